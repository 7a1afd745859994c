/*
 * Adapts one Listener to several result receivers. onResult casts the delivered value to the type
 * its kind expects and calls the matching receiver. getFunctionDelegate exposes that same receiver
 * as a function, and equals and hashCode compare instances through it. A value or target of the
 * wrong type for the kind fails with a ClassCastException.
 */
package app.callback

import customersheet.CustomerSheetCallback
import customersheet.ResultConverter
import googlepay.AddressMode
import activityresult.Listener
import paymentresult.InternalPaymentResult
import config.ConfigSource
import app.bridge2.DispatchCallback
import app.paymentui.compose.CallbackDispatcher
import com.stripe.android.payments.PaymentFlowResult
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel
import handlers.EventListener
import handlers.GooglePayResultHandler
import kotlin.jvm.internal.FunctionAdapter

/**
 * Forwards a delivered result to [target]; [kind] selects which target type and method receive it.
 */
class DispatchingCallback(
    val target: Any,
    val kind: Int,
) : Listener, FunctionAdapter {
    /**
     * Kind 0 returns the function itself. Other kinds return a reference bound to the target's
     * method, so equality follows both the target and the method.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> target as (Any?) -> Any?
        1 -> (target as CustomerSheetCallback)::onCustomerSheetResult
        2 -> (target as GooglePayResultHandler)::onResult
        3 -> (target as DispatchCallback)::onPaymentResult
        4 -> (target as PaymentLauncherViewModel)::onPaymentFlowResult
        else -> (target as CallbackDispatcher)::invoke
    }

    override fun onResult(p: Any?) {
        when (kind) {
            0 -> (target as (Any?) -> Any?).invoke(p)
            1 -> {
                val h = target as CustomerSheetCallback
                // The handler's source and listener fields are both cast, so either having another
                // type throws before any event is sent.
                val event = (p as ResultConverter).convert(h.source as ConfigSource)
                (h.listener as EventListener).onEvent(event)
            }
            2 -> {
                val googlePayResult = p as AddressMode
                val h = target as GooglePayResultHandler
                // A null callback is reported as an uninitialized lateinit property instead of
                // being skipped.
                val callback = h.state.callback
                    ?: throw UninitializedPropertyAccessException("lateinit property callback has not been initialized")
                // The second argument is always null on this path.
                callback.invoke(googlePayResult, null)
            }
            3 -> (target as DispatchCallback).onPaymentResult(p as InternalPaymentResult)
            4 -> (target as PaymentLauncherViewModel).onPaymentFlowResult(p as PaymentFlowResult.Unvalidated)
            else -> (target as CallbackDispatcher).invoke(p)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Only another Listener that is also a FunctionAdapter can compare equal.
        if (other !is Listener) return false
        if (other !is FunctionAdapter) return false
        return when (kind) {
            // The raw target is compared here because kind 0's delegate is the target itself.
            0 -> target == other.getFunctionDelegate()
            else -> getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    override fun hashCode(): Int = when (kind) {
        // The same split as equals keeps equal instances hashing alike.
        0 -> target.hashCode()
        else -> getFunctionDelegate().hashCode()
    }
}
