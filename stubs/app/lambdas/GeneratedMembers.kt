package app.lambdas

import androidx.compose.ui.layout.LayoutCoordinates

// Generated member names on real classes, as app.lambdas' files call them.

/** LayoutCoordinates.size as its packed value (width high, height low). */
fun LayoutCoordinates.packedSize(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
