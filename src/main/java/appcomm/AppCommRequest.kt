package appcomm

/** A request for the payment app, as the text sent to it. */
class AppCommRequest(val data: String)
