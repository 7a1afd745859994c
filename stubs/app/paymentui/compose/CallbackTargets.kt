package app.paymentui.compose

import address.AutocompleteType

/** A form field's update as the sheet's callback applies it: the new value. */
class FieldUpdate(val value: Any?)

/** The sheet's merged no-argument actions (kind 13: the address search icon opens the autocomplete). */
class TargetedAction(private val target: Any?, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = (target as AutocompleteType).onNavigation()
}
