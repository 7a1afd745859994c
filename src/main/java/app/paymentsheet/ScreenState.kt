package app.paymentsheet

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the sheet's screen shows: the title in its header, and in its body the message and error
 * while the sheet is visible; closed once the sheet was closed. Java reads the fields and copies
 * it as compiled (copy with a mask).
 */
class ScreenState(
    @JvmField val title: String?,
    @JvmField val visible: Boolean,
    @JvmField val message: String?,
    @JvmField val closed: Boolean,
    @JvmField val payLabel: String?,
    @JvmField val error: String?,
) {
    /**
     * Example: mask 5 sets bits 1 and 4, so title and message come from state and the other four
     * fields from the arguments.
     */
    companion object {
        /** A copy in which each field whose bit is set in mask keeps the state's value. */
        @JvmStatic
        fun copy(state: ScreenState, title: String?, visible: Boolean, message: String?, closed: Boolean, payLabel: String?, error: String?, mask: Int) =
            ScreenState(
                if (mask and 1 != 0) state.title else title,
                if (mask and 2 != 0) state.visible else visible,
                if (mask and 4 != 0) state.message else message,
                if (mask and 8 != 0) state.closed else closed,
                if (mask and 16 != 0) state.payLabel else payLabel,
                if (mask and 32 != 0) state.error else error,
            )
    }
}

/** The sheet's state holder: the screen state flow (of ScreenState) and the state pending, if any. */
open class SheetStateHolder(@JvmField val state: MutableStateFlow<Any?>) {
    /**
     * Null while no state is pending.
     */
    @JvmField
    var pending: app.pending.PendingState? = null
}
