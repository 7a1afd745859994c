package com.google.android.gms.measurement.internal

import android.app.Service
import android.content.Intent
import v7.o0_2

/** Stand-in for Play services measurement's service (not served): a is its scion, once created. */
class AppMeasurementDynamiteService : Service() {
    @JvmField
    var a: o0_2? = null

    override fun onBind(intent: Intent?) = null
}
