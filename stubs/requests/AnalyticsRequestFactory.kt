package requests

import android.content.Context

/** The SDK's PaymentAnalyticsRequestFactory: the context, key provider and product tags of its requests. */
class AnalyticsRequestFactory(val context: Context, val keyProvider: providers.ContextValueProvider, val productUsage: Set<String>)
