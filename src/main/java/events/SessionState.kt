package events

import trackers.Tracker

/** A session: its tracker and its current value. */
class SessionState(@JvmField val tracker: Tracker, @JvmField val value: Any?)
