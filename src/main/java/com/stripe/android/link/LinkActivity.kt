package com.stripe.android.link

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import activity.LinkActivityViewModel
import activity.LinkComponent
import androidx.lifecycle.ViewModelProvider
import app.paymentui.compose.CallbackDispatcher
import app.paymentui.compose.ComposeContentLambda

/**
 * The Link screen's host: its view model for the account email in the intent, and the Link content
 * (ComposeContentLambda kind 3); the panes' view model, made only when it is started with an email.
 * The view model dismisses it through C (CallbackDispatcher kind 7), which ends it cancelled or
 * done, with the result in the result intent (EXTRA_RESULT); P, once registered, launches Link on
 * the web. EXTRA_START_WITH_VERIFICATION_DIALOG asks for the account's verification first.
 */
class LinkActivity : ComponentActivity() {
    /**
     * The view model is built on first read. An intent without the email still builds it, with an
     * empty email, so this never fails on a missing extra.
     */
    private val viewModel: Mb.x_2 by viewModels { viewModelFactory { initializer { Mb.x_2(intent.getStringExtra(EXTRA_EMAIL).orEmpty()) } } }
    var activityViewModel: LinkActivityViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the email extra this stays null and no panes' view model is made. The provider
        // keeps one instance across configuration changes.
        activityViewModel = intent.getStringExtra(EXTRA_EMAIL)?.let { email ->
            ViewModelProvider(this, viewModelFactory { initializer { LinkActivityViewModel(LinkComponent(email)) } })[LinkActivityViewModel::class.java]
        }
        // This is set on every onCreate, so a recreated activity replaces the dispatcher that held
        // the previous instance in the surviving view model.
        viewModel.t = CallbackDispatcher(1, this, LinkActivity::class.java, "C", "C(LMb/m_2;)V", 0, 7)
        setContent { ComposeContentLambda(3, viewModel, this).invoke(y0.o_2.of(currentComposer), 0) }
    }

    var P: ActivityResultLauncher<Mb.g>? = null

    fun C(result: Mb.m_2) {
        // Only an Mb.i_2 result ends cancelled; any other result is RESULT_OK. The result goes in
        // the intent either way.
        setResult(if (result is Mb.i_2) Activity.RESULT_CANCELED else Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT, result))
        finish()
    }

    companion object {
        const val EXTRA_EMAIL = "extra_email"
        const val EXTRA_START_WITH_VERIFICATION_DIALOG = "extra_start_with_verification_dialog"
        const val EXTRA_RESULT = "extra_result"
    }
}
