package errors

/** Kotlin's NoWhenBranchMatchedException under the name the code uses. */
class IllegalStateFailure : NoWhenBranchMatchedException()
