package controllers

import tracking.EventTracker

/** A controller with its event tracker and its factory. */
class ViewController(val tracker: EventTracker, val factory: Any?)
