package events

/** A script for the web page to run. */
class BridgeCall(val script: String)
