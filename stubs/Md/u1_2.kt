package Md

import com.stripe.android.uicore.elements.TextFieldState

/**
 * The payment SDK's TextFieldState under its generated name (a class that hands on to a real
 * state): c is shouldShowError for whether the field has focus, d is getError.
 */
class u1_2(state: TextFieldState) : TextFieldState by state {
    fun c(hasFocus: Boolean): Boolean = shouldShowError(hasFocus)
    fun d() = getError()
}
