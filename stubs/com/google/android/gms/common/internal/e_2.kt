package com.google.android.gms.common.internal

import android.os.Bundle

/** Play services' BaseGmsClient.BaseConnectionCallbacks (a = onConnected, f = onConnectionSuspended) under its generated name. */
interface e_2 {
    fun a(bundle: Bundle?)
    fun f(flags: Int)
}
