package Ba

import android.content.Context
import com.stripe.android.PaymentConfiguration

/** The payment SDK's merged providers under a generated name: kind 1 gives the publishable key of the configuration. */
class d_2(private val context: Context, @Suppress("unused") private val kind: Int) : () -> String {
    override fun invoke() = PaymentConfiguration.getInstance(context).publishableKey
}
