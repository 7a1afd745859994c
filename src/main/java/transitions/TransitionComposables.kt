package transitions

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import steps.StepState
import y0.compose

/** The sheet's transitions: each label fades into the next when it changes. */
object TransitionComposables {
    /** The two screens' labels. */
    @JvmStatic
    fun animatedPair(first: states.ScreenState, second: states.ScreenState, modifier: Modifier, composer: Composer, changed: Int) = composer.compose(0) {
        Column(modifier) {
            // Each Crossfade keys on its label: a changed string fades in, an equal one shows no
            // animation.
            Crossfade(first.label) { BasicText(it) }
            Crossfade(second.label) { BasicText(it) }
        }
    }

    /** The two steps' labels; tapping them calls onClick. */
    @JvmStatic
    fun animatedPairWithCallback(first: StepState, second: StepState, onClick: () -> Unit, composer: Composer, changed: Int) = composer.compose(0) {
        // The column is one click target, so tapping either label calls onClick once.
        Column(Modifier.clickable { onClick() }) {
            Crossfade(first.label) { BasicText(it) }
            Crossfade(second.label) { BasicText(it) }
        }
    }
}
