package paymentsheet.compose

/** The primary button's processing state under its generated name: the sheet's ErrorResult. */
typealias C0_2 = ErrorResult
