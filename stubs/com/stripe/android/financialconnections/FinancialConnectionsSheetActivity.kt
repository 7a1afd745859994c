package com.stripe.android.financialconnections

import androidx.activity.ComponentActivity
import androidx.compose.foundation.text.BasicText
import y0.compose

/** The financial-connections sheet activity (not served) under its own name: E is its content, its title. */
class FinancialConnectionsSheetActivity : ComponentActivity() {
    fun E(changed: Int, composer: y0.o_2) = composer.compose(0) { BasicText(title.toString()) }
}
