package forms

/** A form field's key; Primary is the form's primary field. */
data class FieldKey(val name: String) {
    companion object {
        @JvmField val Primary = FieldKey("primary")
    }
}

/** A form's values by field key, and whether they are valid. */
class FormStore {
    /**
     * linkedMapOf keeps insertion order, so iteration follows the order fields were added. A key
     * may map to null.
     */
    @JvmField val fields = linkedMapOf<FieldKey, String?>()
    /**
     * Starts false and is not derived from fields, so whoever fills fields must set it.
     */
    @JvmField var isValid = false
}

/** The controller of a marker element: the value it was last given. */
class MarkerController {
    var value: String? = null
        /**
         * It stays null until the first updateValue, which is the only way to change it.
         */
        private set

    fun updateValue(value: String) {
        this.value = value
    }
}

/** An element that marks a form's state by its key: its controller takes the value. */
class MarkerElement(@JvmField val key: FieldKey, @JvmField val controller: MarkerController)

/** A form's result: its message. */
class ResultHandler(@JvmField val message: String)
