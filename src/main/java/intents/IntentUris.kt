package intents

import android.net.Uri

object IntentUris {
    /** The UPI payment intent URI that the payment apps resolve. */
    @JvmStatic
    val defaultUri: Uri = Uri.parse("upi://pay")
}
