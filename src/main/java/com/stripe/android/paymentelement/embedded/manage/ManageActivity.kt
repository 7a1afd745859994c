package com.stripe.android.paymentelement.embedded.manage

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModelProvider
import app.paymentui.compose.CallbackLambda
import app.paymentui.compose.ComposeContentLambda
import app.paymentui.compose.ManageActivityArgs
import app.paymentui.compose.ManageActivityThunk
import app.paymentui.compose.ManageEvent
import paymentsheet.compose.HeaderIconButton
import sections.ActionRow
import y0.compose

/**
 * The manage screen's host: it reads its args from the intent (N), builds the manage view model
 * from them and shows the manage content (ComposeContentLambda kind 0) until it is dismissed; back
 * goes to the interactor unless the screen blocks it (CallbackLambda kind 0).
 */
class ManageActivity : ComponentActivity() {
    /**
     * This runs at most once, on first access, and may yield null.
     */
    val N: Lazy<ManageActivityArgs?> = lazy { ManageActivityThunk(this, 0).invoke() as ManageActivityArgs? }
    /**
     * The factory is only asked for when the view model is first read; G() in the content is that
     * first read.
     */
    private val viewModel: Ac.M_2 by viewModels { ManageActivityThunk(this, 1).invoke() as ViewModelProvider.Factory }

    fun G(): Ac.M_2 = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this activity's lifecycle, so the callback is removed when it is destroyed.
        // While registered, it takes back in place of the default finish.
        onBackPressedDispatcher.addCallback(this) { CallbackLambda(this@ManageActivity, 0).invoke(this) }
        setContent { ComposeContentLambda(0, this, G().screen).invoke(y0.o_2.of(currentComposer), 0) }
    }

    /** The screen's content: back (past the first screen), its title and close, then its items; close runs ManageActivityThunk kind 3. */
    fun E(interactor: Ac.M_2, screen: Ac.L_2, composer: Any, changed: Int) = y0.o_2.of(composer).compose(0) {
        ManageContent(interactor, screen, ManageActivityThunk(this, 3))
    }

    companion object {
        /** Sets the result the screen ends with. */
        @JvmStatic
        fun F(activity: ManageActivity) = activity.setResult(Activity.RESULT_OK)
    }
}

@Composable
private fun ManageContent(interactor: Ac.M_2, screen: Ac.L_2, onClose: () -> Any?) {
    Column {
        Row {
            // Only a screen with a parent shows back, so the first screen has none and cannot send
            // Back from here.
            if (screen.parent != null) HeaderIconButton(false) { interactor.handleEvent(ManageEvent.Back) }
            BasicText(screen.title, Modifier.semantics { heading() })
            HeaderIconButton(true, onClick = onClose)
        }
        // Each row sends Select with its own item. Rows keep the order of screen.items.
        screen.items.forEach { item -> ActionRow(Modifier, true, item) { interactor.handleEvent(ManageEvent.Select(item)) } }
    }
}
