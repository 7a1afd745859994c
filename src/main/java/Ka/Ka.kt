package Ka

/**
 * A dropdown or text field's state: enabled (j_2), its label (c), the value chosen or typed (d),
 * the options to choose from (f; none for a text field), its error (g) and its placeholder (h).
 */
class F0_2(
    @JvmField val j_2: Boolean, @JvmField val c: String, @JvmField val d: String?, @JvmField val f: List<String>,
    @JvmField val g: Yc.a_2, @JvmField val h: Zc.p_2,
)

/**
 * A screen's navigation for its top bar: the screen's title, whether it can go back (b) and
 * whether it is processing (a); b(onEdit) is its top bar's state, with the edit action given.
 */
class J0_2(private val title: String, @JvmField val b: Boolean, private val processing: Boolean) {
    /**
     * Reports processing only; b says separately whether the screen can go back.
     */
    fun a(): Boolean = processing

    /**
     * The top bar state carries only the title and the edit action; b and processing are not part
     * of it.
     */
    fun b(onEdit: () -> Any?) = paymentsheet.compose.TopBarState(title, onEdit)
}
