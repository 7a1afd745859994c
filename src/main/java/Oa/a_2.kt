package Oa

/** What a top bar tells its screen: edit pressed, or its navigation icon pressed. */
enum class TopBarEvent { EditPressed, NavigationPressed }

/** Callbacks of no arguments that send the screen's callback an event: 5 edit pressed, 6 navigation pressed. */
class a_2(private val callback: (Any?) -> Unit, private val kind: Int) : () -> Any? {
    /**
     * Only kind 5 sends EditPressed; every other kind, not only 6, sends NavigationPressed.
     */
    override fun invoke(): Any? = callback(if (kind == 5) TopBarEvent.EditPressed else TopBarEvent.NavigationPressed)
}
