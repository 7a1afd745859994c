package app.payments.result

/** A payment's result, as its callback gets it. */
class ResultState
