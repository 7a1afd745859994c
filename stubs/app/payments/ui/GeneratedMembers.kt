package app.payments.ui

import android.app.Activity
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.window.layout.FoldingFeature
import app.payments.googlepay.GooglePayLauncherResult
import app.payments.googlepay.GooglePayResult
import app.payments.launcher.PaymentConfirmationResult
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity

// Real members that FlowEventCollector reaches though they are not public there.

private val foldingFeatureField = SlidingPaneLayout::class.java.getDeclaredField("mFoldingFeature").apply { isAccessible = true }

/** SlidingPaneLayout's folding feature (its package-private mFoldingFeature). */
var SlidingPaneLayout.foldingFeature: FoldingFeature?
    get() = foldingFeatureField.get(this) as FoldingFeature?
    set(value) = foldingFeatureField.set(this, value)

/** The activities' private finishWithResult: the result goes back to the caller and the activity finishes. */
internal fun GooglePayLauncherActivity.finishWithResult(result: GooglePayLauncherResult) = finishWithResult(result, GooglePayLauncherResult::class.java)

internal fun GooglePayPaymentMethodLauncherActivity.finishWithResult(result: GooglePayResult) = finishWithResult(result, GooglePayResult::class.java)

internal fun PaymentLauncherConfirmationActivity.finishWithResult(result: PaymentConfirmationResult) = finishWithResult(result, PaymentConfirmationResult::class.java)

/** Looked up on its own: listing the activities' methods would load Play services wallet, which is not in the build. */
private fun Activity.finishWithResult(result: Any, type: Class<*>) {
    MethodHandles.privateLookupIn(javaClass, MethodHandles.lookup())
        .findVirtual(javaClass, "finishWithResult", MethodType.methodType(Void.TYPE, type))
        .invoke(this, result)
}
