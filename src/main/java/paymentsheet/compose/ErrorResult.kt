package paymentsheet.compose

/** The primary button's result, as a callback takes it. */
interface ErrorResult
