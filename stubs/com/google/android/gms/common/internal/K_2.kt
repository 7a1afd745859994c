package com.google.android.gms.common.internal

/** Play services' Preconditions (the real one) under its generated name: h is checkNotNull, e checkNotEmpty. */
object K_2 {
    @JvmStatic fun <T> h(reference: T): T = Preconditions.checkNotNull(reference)

    @JvmStatic fun e(value: String?): String = Preconditions.checkNotEmpty(value)
}
