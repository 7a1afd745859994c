package failures

/** Kotlin's NoWhenBranchMatchedException under the name the sheet's callbacks use (A4.d_2 is another). */
typealias UnmatchedBranchException = NoWhenBranchMatchedException
