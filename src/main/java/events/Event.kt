package events

import trackers.Tracker

/** A request and the response it had, with the tracker of the session they belong to. */
class Event(val request: Request, val response: Response, val tracker: Tracker)
