package yf

/** kotlinx.coroutines' Job as a Kotlin field's type under its generated name. */
typealias z0_2 = kotlinx.coroutines.Job
