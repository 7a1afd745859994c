/*
 * Acts as one function object whose behavior is chosen by caseId, so a single class serves as many
 * different one-argument functions. Each case first casts the argument to the type it expects,
 * which throws ClassCastException if the caller passes anything else. It then returns a value
 * derived from the argument, mutates the argument and returns Unit, or ignores it and returns
 * Unit. Any caseId not listed, including negatives and numbers above 28, takes the last branch.
 */
package app.payments

import strings.PaymentSheetStrings
import cards.Brand
import cards.FormEvent
import core.ScopeEvent
import Of.h
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import lists.ListUtils2
import state.PaymentState
import events.EventSink
import country.CountryEvent
import country.CountryState
import Za.l_2
import com.stripe.android.uicore.forms.FormFieldEntry
import account.AccountFormField
import paymentsheet.compose.ErrorResult

/**
 * caseId is fixed at construction, so each instance always runs the same branch on every call.
 */
class SelectorFunction(
    val caseId: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Returned by the cases that only act on or ignore their argument, so callers get Unit
        // rather than null. Case 0 returns null instead, even though it also ignores its argument.
        val unit = Unit
        when (caseId) {
            0 -> {
                val it = value as ScopeEvent
                return null
            }
            1 -> {
                val it = value as h
                it.a = true
                return unit
            }
            // Unlike case 1, which sets only a, this case sets a, c, d and f to true on the same
            // object it was given.
            2 -> {
                val it = value as h
                it.a = true
                it.c = true
                it.d = true
                it.f = true
                return unit
            }
            3 -> {
                val it = value as Function3<*, *, *, *>
                return unit
            }
            4 -> {
                val it = value as SemanticsPropertyReceiver
                // Heading carries no data, so Unit is the value assigned to mark the node as a
                // heading.
                it[SemanticsProperties.Heading] = Unit
                return unit
            }
            5 -> {
                val it = value as SemanticsPropertyReceiver
                it.testTag = "CircularProgressIndicator"
                return unit
            }
            6 -> {
                val it = value as SemanticsPropertyReceiver
                it.testTag = "CompletedIcon"
                return unit
            }
            7 -> {
                val it = value as List<*>
                return ListUtils2.lastOrNull(it)
            }
            // For example, a list of three entries returns the entry at index 1. Lists of size 0
            // or 1 both give null, and a null element at that index also comes back as null.
            8 -> {
                val it = value as List<*>
                // Second-to-last entry, if there is one
                return if (it.isNotEmpty() && it.size != 1) it[it.size - 2] else null
            }
            9 -> {
                val it = value as PaymentState
                // The choice depends only on isEditing: true picks the manage-payment-methods
                // string, false the select-your-payment-method string, and the result of h.L on
                // that id is returned.
                return android.support.v4.media.session.h.L(
                    if (it.isEditing) {
                        PaymentSheetStrings.stripe_paymentsheet_manage_payment_methods
                    } else {
                        PaymentSheetStrings.stripe_paymentsheet_select_your_payment_method
                    }
                )
            }
            // Cases 10 through 17 use the argument only for the cast, which still throws on a
            // wrong type, and return Unit.
            10 -> {
                val it = value as EventSink
                return unit
            }
            11 -> {
                val it = value as Brand
                return unit
            }
            12 -> {
                val it = value as Brand
                return unit
            }
            13 -> {
                val it = value as List<*>
                return unit
            }
            14 -> {
                val it = value as Boolean
                return unit
            }
            15 -> {
                val it = value as CountryEvent
                return unit
            }
            16 -> {
                val it = value as CountryState
                return unit
            }
            17 -> {
                val it = value as FormEvent
                return unit
            }
            18 -> {
                val it = value as FormFieldEntry
                // Yields the value only when the entry is complete; otherwise null, so callers must
                // handle the missing value.
                return (if (it.isComplete) it else null)?.value
            }
            // Cases 19 and 20 repeat case 18 exactly: the value of a complete entry, otherwise
            // null.
            19 -> {
                val it = value as FormFieldEntry
                return (if (it.isComplete) it else null)?.value
            }
            20 -> {
                val it = value as FormFieldEntry
                return (if (it.isComplete) it else null)?.value
            }
            21 -> {
                val it = value as SemanticsPropertyReceiver
                it.testTag = "LinkLogoIcon"
                return unit
            }
            22 -> {
                val it = value as SemanticsPropertyReceiver
                it.testTag = "CircularProgressIndicator"
                return unit
            }
            // Returns the field's value with no completeness check, unlike the FormFieldEntry
            // cases.
            23 -> {
                val it = value as AccountFormField
                return it.value
            }
            24 -> {
                val it = value as l_2
                return it.copy()
            }
            25 -> {
                val it = value as ErrorResult
                return unit
            }
            // Like case 18, except that an incomplete entry, or a complete entry whose value is
            // null, gives an empty string, so this case never returns null.
            26 -> {
                val it = value as FormFieldEntry
                return (if (it.isComplete) it else null)?.value ?: ""
            }
            // Cases 27, 28 and the fallback all return isComplete as a Boolean, so any unlisted
            // caseId expects a FormFieldEntry argument.
            27 -> {
                val it = value as FormFieldEntry
                return it.isComplete
            }
            28 -> {
                val it = value as FormFieldEntry
                return it.isComplete
            }
            else -> {
                val it = value as FormFieldEntry
                return it.isComplete
            }
        }
    }
}
