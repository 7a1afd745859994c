package elements

/** The state of a form element of two fields: its error, if any. */
class ElementState(@JvmField val error: String?)
