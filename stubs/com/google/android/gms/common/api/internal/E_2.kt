package com.google.android.gms.common.api.internal

/** Play services' connection-callbacks owner under its generated name; the code only keeps it. */
class E_2
