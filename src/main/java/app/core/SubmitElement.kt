package app.core

/** A form's submit element: the label it shows. */
class SubmitElement(@JvmField val label: String)
