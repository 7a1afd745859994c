package Md

import kotlinx.coroutines.flow.MutableStateFlow

/** A form field's one-way flag and its state under generated names: b once set stays set, c is the checked state. */
class s_2 {
    @JvmField
    var b = false

    @JvmField
    val c = MutableStateFlow(false)
}

/** A text field's controller under its generated name: a takes the text its bound callback hands it. */
class a0_2 {
    var text: String? = null

    fun a(text: String) {
        this.text = text
    }
}

/** A value a form element's bound callback hands on (o1_2.r). */
class p1_2
