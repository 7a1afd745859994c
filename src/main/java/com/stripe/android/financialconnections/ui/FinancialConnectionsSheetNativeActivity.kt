package com.stripe.android.financialconnections.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.paymentui.compose.ComposeContentLambda
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest

/**
 * The native financial-connections sheet's host: its state from the business name and theme in
 * the intent, shown in its theme (ComposeContentLambda kind 2).
 */
class FinancialConnectionsSheetNativeActivity : ComponentActivity() {
    lateinit var state: vb.n_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = intent.getStringExtra(EXTRA_THEME)?.let { FinancialConnectionsSessionManifest.Theme.valueOf(it) }
        state = vb.n_2(vb.n_2.Session(FinancialConnectionsSessionManifest(theme, intent.getStringExtra(EXTRA_BUSINESS).orEmpty())))
        setContent { ComposeContentLambda(2, state, this).invoke(y0.o_2.of(currentComposer), 0) }
    }

    /** The sheet's pane: the business name, in the theme's colour. */
    @Composable
    fun Content() = BasicText(state.b.a.businessName, style = TextStyle(Color(Ib.n_2.g.current.q.toULong())))

    companion object {
        const val EXTRA_THEME = "extra_theme"
        const val EXTRA_BUSINESS = "extra_business"
    }
}
