package com.stripe.android.paymentsheet.analytics

import inject.BindingFactory

/** The event reporter's factory: mode, executor, request factory, duration and work context. */
class a_2(mode: Any?, executor: Any?, requests: Any?, duration: Any?, workContext: Any?) :
    BindingFactory(-1, mode, executor, requests, duration, workContext)

/**
 * The five inputs go to BindingFactory in this order, with kind -1, as in a_2.
 */
class AnalyticsFactory(supplier: Any?, config: Any?, state: Any?, reporter: Any?, base: Any?) :
    BindingFactory(-1, supplier, config, state, reporter, base)
