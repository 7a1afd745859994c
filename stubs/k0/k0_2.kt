package k0

import android.view.View

/** foundation-layout's WindowInsetsHolder under its generated name: s counts its users, t is its attach listener. */
class k0_2(@JvmField val t: View.OnAttachStateChangeListener) {
    @JvmField
    var s = 0
}
