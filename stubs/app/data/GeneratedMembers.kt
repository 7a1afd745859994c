package app.data

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.platform.style.ShaderBrushSpan

// Real Compose members that DispatchThunk reads by generated names (R8 reads some fields in place
// of their getters; those the library keeps private are read the same way here).

private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

private val paragraphLayout = field(AndroidParagraph::class.java, "layout")
private val spanSize = field(ShaderBrushSpan::class.java, "size\$delegate")

internal val AndroidParagraph.d: TextLayout get() = paragraphLayout.get(this) as TextLayout

@Suppress("UNCHECKED_CAST")
internal val ShaderBrushSpan.c get() = spanSize.get(this) as MutableState<Any?>

/** createShader for a size given as its packed value. */
internal fun ShaderBrush.b(size: Long) = createShader(P0.unpackSize(size))

/** A size's packed value; Unspecified's; isEmpty of a packed size. */
internal val Size.a get() = if (isUnspecified) Size.c else P0.packed(width, height)
internal val Size.Companion.c get() = P0.packed(Float.NaN, Float.NaN)
internal fun Size.Companion.e(size: Long) = P0.unpackSize(size).isEmpty()
