package fonts

import android.graphics.Typeface

/** Material's CancelableFontCallback.ApplyFont under the names the code uses. */
interface TypefaceCallback {
    fun onTypefaceRetrieved(typeface: Typeface)
}
