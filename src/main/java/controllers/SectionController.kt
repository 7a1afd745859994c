package controllers

import form.FormElement
import form.FormState

/** A form section's fields and the values entered in them. */
class SectionController(@JvmField val elements: List<FormElement>, @JvmField val state: FormState)
