package app.lambdas

import androidx.compose.ui.layout.LayoutCoordinates
import app.render.compose.packedValue

// Generated member names on real classes, as app.lambdas' files call them.

/** LayoutCoordinates.size as its packed value (width high, height low). */
fun LayoutCoordinates.packedSize(): Long = size.packedValue
