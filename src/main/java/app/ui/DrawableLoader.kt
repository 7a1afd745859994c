package app.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A drawable that draws the one its loader gives, loaded off the main thread when it is made
 * (by DrawableLoadCoroutine); until then it draws nothing.
 */
class DrawableLoader(private val loader: suspend () -> Drawable) : Drawable() {
    /**
     * An empty ColorDrawable, so drawing and alpha or filter calls have a target before the load
     * ends.
     */
    var drawable: Drawable = ColorDrawable()

    init {
        CoroutineScope(Dispatchers.IO).launch { DrawableLoadCoroutine(this@DrawableLoader).run() }
    }

    suspend fun load(): Drawable = loader()

    fun onDrawableLoaded() {
        // The loaded drawable takes this one's bounds first, or it would draw at its own; then the
        // host is asked to redraw.
        drawable.bounds = bounds
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) = drawable.draw(canvas)

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
