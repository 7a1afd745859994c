package controls

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** A signup text field's controller: its label and the text entered, which the field shows and sets. */
open class ResultHandler(@JvmField val label: String) {
    /**
     * Backed by Compose state, so anything reading value recomposes when it is set; it starts
     * empty.
     */
    var value by mutableStateOf("")
}

/** The email field's controller. */
class EmailController(label: String) : ResultHandler(label)

/** The controller of an input field of the third layout (com.bumptech.glide.d_2.f). */
class InputFieldState(label: String) : ResultHandler(label)

/** Handed to the third layout beside its fields; nothing reads a member of these. */
class ScrollState

class FormState

class MarkerElement

/** What the sheet's confirm effect triggers: the action it was made with. */
class Controller(private val action: () -> Unit) {
    /**
     * trigger runs the controller's action on every call, so triggering twice runs it twice.
     */
    companion object {
        @JvmStatic
        fun trigger(controller: Controller) = controller.action()
    }
}

/** What the sheet's reset effect resets: the action it was made with. */
class Resetter(private val action: () -> Unit) {
    /**
     * Runs the action on every call, with no guard against repeats.
     */
    fun reset() = action()
}
