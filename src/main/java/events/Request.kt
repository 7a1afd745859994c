package events

/** A request that an event is about. */
class Request
