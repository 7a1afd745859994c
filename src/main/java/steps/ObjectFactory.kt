package steps

/** The signup form's steps: entering the primary field, then the remaining fields. */
enum class ObjectFactory {
    /**
     * Declared first: ordinal 0, so it compares before the remaining fields.
     */
    InputtingPrimaryField,
    InputtingRemainingFields,
}
