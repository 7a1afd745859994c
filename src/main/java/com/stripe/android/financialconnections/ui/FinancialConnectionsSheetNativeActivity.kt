package com.stripe.android.financialconnections.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import app.compose.helpers.AccountPickerScreen
import app.compose.helpers.ExitModalScreen
import app.compose.helpers.InstitutionErrorScreen
import app.compose.helpers.InstitutionPickerScreen
import app.compose.helpers.NoticeScreen
import app.payments.ui.ViewEffect
import app.paymentui.compose.CallbackLambda
import app.paymentui.compose.ComposeContentLambda
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import exit.ExitViewModel
import fcserver.FinancialConnectionsServer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import sheet.NativeComponent

/**
 * The native financial-connections sheet's host: its state from the business name and theme in
 * the intent, shown in its theme (ComposeContentLambda kind 2). Its browser manager opens links,
 * and G() is its view model, whose state holds the view effect waiting to run (FlowEventCollector
 * case 1), and which holds what its panes share (the activity-retained component). It finishes
 * once the session closes; back closes its auth flow, and so the session (CallbackLambda kind 9).
 * Content shows the pane the component names, each in a back stack entry of its own.
 */
class FinancialConnectionsSheetNativeActivity : ComponentActivity() {
    /**
     * Set in onCreate before setContent; reading it earlier throws.
     */
    lateinit var state: vb.n_2
    val browserManager = BrowserManager()
    /**
     * A plain object made with the activity, so a recreated activity gets a new one and a new
     * component.
     */
    val viewModel = NativeViewModel()

    fun G() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this activity, so it is removed when the activity is destroyed; back runs
        // CallbackLambda kind 9 rather than finishing.
        onBackPressedDispatcher.addCallback(this) { CallbackLambda(this@FinancialConnectionsSheetNativeActivity, 9).invoke(this) }
        // A missing extra gives a null theme, the default; an unknown name makes valueOf throw
        // IllegalArgumentException.
        val theme = intent.getStringExtra(EXTRA_THEME)?.let { FinancialConnectionsSessionManifest.Theme.valueOf(it) }
        // A missing business name becomes an empty string.
        state = vb.n_2(vb.n_2.Session(FinancialConnectionsSessionManifest(theme, intent.getStringExtra(EXTRA_BUSINESS).orEmpty())))
        setContent { ComposeContentLambda(2, state, this).invoke(y0.o_2.of(currentComposer), 0) }
        lifecycleScope.launch {
            // Finishes on the first true from closed; earlier false values are skipped.
            viewModel.activityRetainedComponent.closed.first { it }
            finish()
        }
    }

    /** The pane shown last: the one the exit modal goes back to. */
    private var shownPane: String? = null

    /**
     * The sheet: the business name, in the theme's colour, over the pane that the component names.
     * The bank's own sign-in (partner-auth) is not rebuilt, so it goes straight on to the accounts;
     * success and manual entry, which have no pane here, end the session.
     */
    @Composable
    fun Content() {
        val component = viewModel.activityRetainedComponent
        val pane by component.pane.collectAsState()
        // A new entry on each pane change. shownPane is read before it is updated, so the entry
        // records the pane before it: exit opened from account-picker gets from = account-picker.
        val entry = remember(pane) { paneEntry(pane, shownPane).also { shownPane = pane } }
        // When the entry changes or leaves, its view models are cleared, so one pane's never
        // outlive it.
        DisposableEffect(entry) { onDispose { entry.viewModelStore.clear() } }
        // Runs once per pane value; partner-auth moves on to account-picker, success and
        // manual-entry close with no error, others do nothing.
        LaunchedEffect(pane) {
            when (pane) {
                "partner-auth" -> component.navigateTo("account-picker")
                "success", "manual-entry" -> component.close(null)
            }
        }
        Column {
            BasicText(state.b.a.businessName, style = TextStyle(Color(Ib.n_2.g.current.q.toULong())))
            // View models the panes ask for come from this entry's own store.
            CompositionLocalProvider(LocalViewModelStoreOwner provides entry) {
                // Any other pane, partner-auth and success included, shows nothing under the
                // business name.
                when (pane) {
                    "institution-picker" -> InstitutionPickerScreen(entry)
                    "account-picker" -> AccountPickerScreen()
                    "institution-error" -> InstitutionErrorScreen()
                    "notice" -> NoticeScreen(entry)
                    "exit" -> ExitModalScreen(entry)
                }
            }
        }
    }

    /** A pane's back stack entry: its route, the pane it was opened from (ExitViewModel.ARG_FROM), and view models of its own. */
    private fun paneEntry(route: String, from: String?) = NavBackStackEntry.create(
        this, NavDestination(route), bundleOf(ExitViewModel.ARG_FROM to from),
        viewModelStoreProvider = object : NavViewModelStoreProvider {
            // One store per entry; the entry id passed in is ignored.
            val store = ViewModelStore()

            override fun getViewModelStore(backStackEntryId: String) = store
        },
    ).apply { updateState() }

    /** Opens links in the device's browser. */
    class BrowserManager {
        /**
         * Only builds the intent; starting it is left to the caller.
         */
        fun createLaunchIntent(uri: Uri) = Intent(Intent.ACTION_VIEW, uri)
    }

    class NativeViewModel {
        val state = MutableStateFlow(NativeState())
        val activityRetainedComponent = NativeComponent(FinancialConnectionsServer())

        /** Closing from an error ends the session with that error. */
        fun onCloseFromErrorClick(error: Throwable) = activityRetainedComponent.close(error)

        /** Closing the auth flow (back closes it with no error) ends the session. */
        fun closeAuthFlow(error: Throwable?) = activityRetainedComponent.close(error)
    }

    /**
     * A null viewEffect means no effect is waiting.
     */
    data class NativeState(val viewEffect: ViewEffect? = null)

    companion object {
        /**
         * Must hold a Theme name exactly, such as LINK_LIGHT.
         */
        const val EXTRA_THEME = "extra_theme"
        const val EXTRA_BUSINESS = "extra_business"
    }
}
