package app.form

/** A form's title. */
class Form(@JvmField val title: String)
