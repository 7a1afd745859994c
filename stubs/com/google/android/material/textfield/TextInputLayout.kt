package com.google.android.material.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Material's TextInputLayout (its resources need aapt2, so it can't be had): a plain layout that keeps its error. */
open class TextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var error: CharSequence? = null
    private var errorEnabled = false

    fun setError(error: CharSequence?) {
        // Only kept here; Material shows it.
        this.error = error
    }

    fun setErrorEnabled(enabled: Boolean) {
        errorEnabled = enabled
    }
}
