package forms

/** The form's values by field name, as the sheet host shows them. */
class FormValues(@JvmField val values: Map<String, String>)
