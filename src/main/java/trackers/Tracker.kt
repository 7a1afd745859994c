package trackers

/** The tracker of a session, carried by the events published for it. */
class Tracker
