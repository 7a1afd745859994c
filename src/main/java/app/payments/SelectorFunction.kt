package app.payments

import strings.PaymentSheetStrings
import cards.Brand
import cards.FormEvent
import core.ScopeEvent
import core.UnitValue
import Of.h
import l1.j
import l1.q_2
import l1.s_2
import lists.ListUtils2
import state.PaymentState
import events.EventSink
import country.CountryEvent
import country.CountryState
import Za.l_2
import functions.Callback
import functions.ContentFunction
import Rd.a_2
import account.AccountFormField
import paymentsheet.compose.ErrorResult

/**
 * One callback type whose behaviour is chosen by caseId; each case casts its argument to a fixed
 * type, so passing any other type throws ClassCastException.
 */
class SelectorFunction(
    val caseId: Int
) : Callback {
    override fun invoke(value: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (caseId) {
            // Case 0 returns null while the other no-op cases return the unit value, so callers
            // can tell them apart.
            0 -> {
                val it = value as ScopeEvent
                return null
            }
            1 -> {
                val it = value as h
                it.a = true
                return unit
            }
            2 -> {
                val it = value as h
                it.a = true
                it.c = true
                it.d = true
                it.f = true
                return unit
            }
            3 -> {
                val it = value as ContentFunction
                return unit
            }
            4 -> {
                val it = value as j
                it.d(q_2.m, unit)
                return unit
            }
            5 -> {
                val it = value as j
                s_2.g(it, "CircularProgressIndicator")
                return unit
            }
            6 -> {
                val it = value as j
                s_2.g(it, "CompletedIcon")
                return unit
            }
            7 -> {
                val it = value as List<*>
                return ListUtils2.lastOrNull(it)
            }
            8 -> {
                val it = value as List<*>
                // Second-to-last entry, if there is one
                return if (it.isNotEmpty() && it.size != 1) it[it.size - 2] else null
            }
            9 -> {
                val it = value as PaymentState
                return android.support.v4.media.session.h.L(
                    if (it.isEditing) {
                        PaymentSheetStrings.stripe_paymentsheet_manage_payment_methods
                    } else {
                        PaymentSheetStrings.stripe_paymentsheet_select_your_payment_method
                    }
                )
            }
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
                val it = value as a_2
                // Yields a only when flag b is set; otherwise null, so callers must handle the
                // missing value.
                return (if (it.b) it else null)?.a
            }
            19 -> {
                val it = value as a_2
                return (if (it.b) it else null)?.a
            }
            20 -> {
                val it = value as a_2
                return (if (it.b) it else null)?.a
            }
            21 -> {
                val it = value as j
                s_2.g(it, "LinkLogoIcon")
                return unit
            }
            22 -> {
                val it = value as j
                s_2.g(it, "CircularProgressIndicator")
                return unit
            }
            23 -> {
                val it = value as AccountFormField
                return it.value
            }
            24 -> {
                val it = value as l_2
                // Returns a copy, so the caller gets an l_2 separate from the one passed in.
                return it.copy()
            }
            25 -> {
                val it = value as ErrorResult
                return unit
            }
            26 -> {
                val it = value as a_2
                // Same as the cases above but never null: a missing value becomes an empty string.
                return (if (it.b) it else null)?.a ?: ""
            }
            27 -> {
                val it = value as a_2
                val b = it.b
                return b
            }
            28 -> {
                val it = value as a_2
                val b = it.b
                return b
            }
            else -> {
                val it = value as a_2
                val b = it.b
                return b
            }
        }
    }
}
