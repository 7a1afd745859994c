package app.paymentui.compose

import androidx.compose.runtime.InternalComposeApi

/** The composer's compoundKeyHash under its generated name. */
@OptIn(InternalComposeApi::class)
val y0.o_2.P: Int
    get() = real.compoundKeyHash

/** The composer's inserting under its generated name. */
val y0.o_2.O: Boolean
    get() = real.inserting
