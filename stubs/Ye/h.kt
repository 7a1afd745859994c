package Ye

/** Kotlin's LazyThreadSafetyMode under its generated name. */
typealias h = kotlin.LazyThreadSafetyMode
