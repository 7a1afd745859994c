package ib

/** A form field's state under its generated name: a to f; a(...) is copy's default-argument form. */
data class l_2(val a: Any?, val b: String?, val c: Any?, val d: Any?, val e: Cb.e_2<*>?, val f: Any?) {
    companion object {
        /** The values a and f are dropped (always kept); bits 1 to 4 of mask keep b to e. */
        @JvmStatic
        fun a(state: l_2, b: String?, c: Any?, d: Any?, e: Cb.e_2<*>?, mask: Int) = state.copy(
            b = if (mask and 2 != 0) state.b else b, c = if (mask and 4 != 0) state.c else c,
            d = if (mask and 8 != 0) state.d else d, e = if (mask and 16 != 0) state.e else e,
        )
    }
}
