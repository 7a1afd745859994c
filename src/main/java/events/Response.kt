package events

/** The response to a request. */
class Response
