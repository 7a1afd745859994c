package app.data

/** The mandate type the mandate content shows: the plugin messages' MandateType. */
typealias MandateType = app.payments.MandateType
