package S1

import androidx.core.view.inputmethod.InputContentInfoCompat

/** androidx.core's InputContentInfoCompat by its private impl, b, which hands on to it. */
class b_2(compat: InputContentInfoCompat) {
    @JvmField val b: Any = object : h2.g {
        override val description = compat.description

        override fun i() = compat.requestPermission()

        override fun n(): Any? = compat.unwrap()

        override fun f() = compat.contentUri

        override fun j() = compat.linkUri
    }
}
