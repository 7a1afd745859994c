package form

/** A field of a form: the identifier its value is kept under and the label it shows. */
class FormElement(@JvmField val identifier: String, @JvmField val label: String)
