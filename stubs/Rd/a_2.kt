package Rd

/** The payment SDK's FormFieldEntry (a form field's value and whether it is complete) under its generated name. */
typealias a_2 = com.stripe.android.uicore.forms.FormFieldEntry
