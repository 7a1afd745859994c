package i2

import androidx.core.graphics.Insets

/** androidx.core's system-bar state monitor: b its callbacks, c and d the last insets and those ignoring visibility. */
class d_2 {
    @JvmField val b = ArrayList<Any?>()
    @JvmField var c: Insets = Insets.NONE
    @JvmField var d: Insets = Insets.NONE
}

/** A monitor callback: a, the items it dispatches to. */
class a_2(@JvmField val a: List<Any?>)
