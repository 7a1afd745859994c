package payment.web

import android.content.Intent

/** What an app started for a payment intent returned. */
data class PackageResolveCallBackResult(val resultCode: Int, val data: Intent?)
