package app.core

import form.FormElement

/** A section of a form: its title and its fields. */
class SectionSpec(@JvmField val title: String, @JvmField val elements: List<FormElement>)
