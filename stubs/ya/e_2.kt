package ya

import com.stripe.android.core.Logger

/** The payment SDK's Logger.noop() under its generated name. */
object e_2 {
    @JvmField
    val b: Logger = Logger.noop()
}
