package notice

import android.os.Bundle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sheet.Async
import sheet.NativeComponent
import sheet.Success

/** The notice shown (HTML), if any. */
class NoticePayload(val notice: String?)

class NoticeState(val payload: Async<NoticePayload>)

/** A notice before linking (its text comes in the pane's arguments): continuing goes on to pick a bank, cancelling to the exit modal. */
class NoticeViewModel(private val component: NativeComponent, arguments: Bundle?) : ViewModel() {
    /**
     * Read once at creation. A missing argument gives a success with a null notice, never a
     * loading state.
     */
    val stateFlow: StateFlow<NoticeState> = MutableStateFlow(NoticeState(Success(NoticePayload(arguments?.getString(ARG_NOTICE)))))

    /**
     * Continuing and cancelling only navigate; the state is left as it is.
     */
    fun handleContinue() = component.navigateTo("institution-picker")

    fun handleCancel() = component.navigateTo("exit")

    companion object {
        const val ARG_NOTICE = "notice"

        fun create(parentComponent: NativeComponent, arguments: Bundle?) = NoticeViewModel(parentComponent, arguments)
    }
}
