package app.state

/** A content to show: its message. */
class Content(@JvmField val message: String)
