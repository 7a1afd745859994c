package jb

// A list item of the payment SDK under generated names.

/** The item's state: d its label. */
class i_2(@JvmField val d: String)

/** A merged click block (kind 0: the item's click calls the callback). */
class h(private val kind: Int, private val item: Cb.e_2<*>, private val onClick: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = onClick.invoke()
}
