package com.stripe.android.link

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import activity.LinkActivityViewModel
import activity.LinkComponent
import androidx.lifecycle.ViewModelProvider
import app.paymentui.compose.ComposeContentLambda

/**
 * The Link screen's host: its view model for the account email in the intent, and the Link content
 * (ComposeContentLambda kind 3); the panes' view model, made only when it is started with an email.
 */
class LinkActivity : ComponentActivity() {
    private val viewModel: Mb.x_2 by viewModels { viewModelFactory { initializer { Mb.x_2(intent.getStringExtra(EXTRA_EMAIL).orEmpty()) } } }
    var activityViewModel: LinkActivityViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityViewModel = intent.getStringExtra(EXTRA_EMAIL)?.let { email ->
            ViewModelProvider(this, viewModelFactory { initializer { LinkActivityViewModel(LinkComponent(email)) } })[LinkActivityViewModel::class.java]
        }
        setContent { ComposeContentLambda(3, viewModel, this).invoke(y0.o_2.of(currentComposer), 0) }
    }

    companion object {
        const val EXTRA_EMAIL = "extra_email"
    }
}
