package com.stripe.android.financialconnections

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import app.paymentui.compose.ComposeContentLambda
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import y0.compose

/**
 * The financial-connections sheet's host: the session's URL from the intent in a bottom sheet
 * (ComposeContentLambda kind 9); once the sheet is dismissed it finishes cancelled.
 */
class FinancialConnectionsSheetActivity : ComponentActivity() {
    private val viewModel: Sa.N_2 by viewModels()

    fun G(): Sa.N_2 = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sheet = Nd.r_2()
        setContent { ComposeContentLambda(9, sheet, this).invoke(y0.o_2.of(currentComposer), 0) }
        lifecycleScope.launch {
            // Suspends until dismissed gives true, skipping false values; on lifecycleScope, it is
            // cancelled if the activity is destroyed first.
            viewModel.dismissed.first { it }
            // A dismissed sheet is always reported as cancelled, never as a result.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /** The sheet's content: the session's URL. */
    fun E(changed: Int, composer: y0.o_2) = composer.compose(0) { BasicText(intent.getStringExtra(EXTRA_URL).orEmpty()) }

    companion object {
        /**
         * The session URL's key; when it is missing, the sheet shows empty text.
         */
        const val EXTRA_URL = "extra_url"
    }
}
