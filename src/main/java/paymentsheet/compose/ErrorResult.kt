package paymentsheet.compose

/** The primary button's result, as a callback takes it: its processing state (StartResult, ResetResult, CompleteResult). */
interface ErrorResult
