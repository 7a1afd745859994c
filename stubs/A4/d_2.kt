package A4

/** Kotlin's NoWhenBranchMatchedException under its generated name. */
typealias d_2 = NoWhenBranchMatchedException
