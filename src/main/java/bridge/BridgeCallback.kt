package bridge

/** Marks a screen that sends bridge callbacks to its web page. */
interface BridgeCallback
