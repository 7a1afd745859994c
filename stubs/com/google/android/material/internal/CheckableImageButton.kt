package com.google.android.material.internal

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/** Material's CheckableImageButton (its resources need aapt2, so it can't be had): an image button that can be made unpressable. */
open class CheckableImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageButton(context, attrs) {
    var isPressable = true
        private set

    fun setPressable(pressable: Boolean) {
        isPressable = pressable
    }

    override fun setPressed(pressed: Boolean) {
        if (isPressable) super.setPressed(pressed)
    }
}
