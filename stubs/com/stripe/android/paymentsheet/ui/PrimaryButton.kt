package com.stripe.android.paymentsheet.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.PrimaryButtonContent
import paymentsheet.compose.ButtonUiState
import paymentsheet.compose.CompleteResult
import paymentsheet.compose.ErrorResult
import paymentsheet.compose.StartResult

/**
 * The payment SDK's PrimaryButton, whose served class has no b and c (the generated names the
 * sheet calls) and whose layout needs the SDK's resources: a stand-in under its name. The sheet's
 * primary button: a view showing PrimaryButtonContent's button with the UI state it
 * is handed (c: label, click, enabled; none shows nothing) and its processing state (b: in
 * progress once started, completed once complete, which then runs the completion); e is the
 * label's colour (ARGB).
 */
class PrimaryButton(context: Context) : FrameLayout(context) {
    @JvmField var e: Int = Color.White.toArgb()
    private var uiState by mutableStateOf<ButtonUiState?>(null)
    private var state by mutableStateOf<ErrorResult?>(null)

    init {
        addView(ComposeView(context).apply {
            setContent {
                uiState?.let { ui ->
                    PrimaryButtonContent(
                        Modifier, ui.onClick, ui.enabled, p0.e_2(RoundedCornerShape(6.dp)), BorderStroke(0.dp, Color.Transparent),
                        Color(0xFF0074D4), ui.label, Color(e), TextStyle.Default, state === StartResult, state is CompleteResult,
                    )
                }
            }
        })
    }

    fun c(uiState: ButtonUiState?) {
        this.uiState = uiState
    }

    fun b(state: ErrorResult?) {
        this.state = state
        (state as? CompleteResult)?.payload?.invoke()
    }
}
