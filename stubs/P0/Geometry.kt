package P0

import androidx.compose.ui.geometry.Size

/** A ui-geometry value class boxed under its generated name (the tree names it no further): a is its packed value. */
class c_2(@JvmField val a: Long)

fun unpackSize(packed: Long) = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/** Two floats packed as Compose packs them (Unspecified is two NaNs). */
fun packed(first: Float, second: Float) = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)
