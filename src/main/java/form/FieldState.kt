package form

/** The state of a card form field. */
interface FieldState

/**
 * A valid field carries no data, so this one object serves every valid field.
 */
object ValidFieldState : FieldState

class InvalidFieldState(val error: FieldError) : FieldState

/** Why a field is invalid: a string resource id. */
class FieldError(@JvmField val messageId: Int)
