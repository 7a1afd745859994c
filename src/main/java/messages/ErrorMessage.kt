package messages

/** An error the signup form shows. */
class ErrorMessage(@JvmField val message: String)
