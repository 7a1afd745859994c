package com.google.android.gms.common.internal

/** Play services' Preconditions (the real one) under its generated name: h is checkNotNull. */
object K_2 {
    @JvmStatic fun <T> h(reference: T): T = Preconditions.checkNotNull(reference)
}
