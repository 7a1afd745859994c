package input

import androidx.compose.ui.text.input.VisualTransformation

/** Compose ui-text's VisualTransformation.None under the name the code uses. */
object VisualTransforms {
    val NONE = VisualTransformation.None
}
