package Nc

/** The payment sheet's R.string ids the code reads under a generated name (handed on). */
object t1_2 {
    @JvmField
    val stripe_paymentsheet_ach_something_went_wrong = resources.R.string.stripe_paymentsheet_ach_something_went_wrong
}
