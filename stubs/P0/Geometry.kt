package P0

import androidx.compose.ui.geometry.Size

/** A ui-geometry value class boxed under its generated name (the tree names it no further): a is its packed value. */
class c_2(@JvmField val a: Long)

/** ui-geometry's Size (the real one) under its generated name; a is its packed value, two floats in a long. */
typealias f_2 = androidx.compose.ui.geometry.Size

fun unpackSize(packed: Long) = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/** Two floats packed as Compose packs them (Unspecified is two NaNs). */
fun packed(first: Float, second: Float) = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)
