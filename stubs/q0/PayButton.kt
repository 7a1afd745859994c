package q0

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import app.theme.ButtonStyle
import app.theme.ThemeMode

// Google Pay's compose-pay-button (not served): the pay button view's factory and its update, plain stand-ins.

/** Makes the pay button: a button in the theme's colours with the corner radius given, labelled by its type. */
class PaymentMethodsProvider(
    private val theme: ThemeMode, private val type: ButtonStyle, private val radiusPx: Int, val allowedPaymentMethods: String,
) : (Context) -> View {
    /**
     * allowedPaymentMethods goes unread here, though the real pay button is configured with it.
     */
    override fun invoke(context: Context): View = Button(context).apply {
        val dark = theme == ThemeMode.Dark
        text = type.label
        setTextColor(if (dark) Color.WHITE else Color.BLACK)
        background = GradientDrawable().apply {
            setColor(if (dark) Color.BLACK else Color.WHITE)
            cornerRadius = radiusPx.toFloat()
        }
    }
}

/** Updates the pay button: enabled or not, and a click calls back while enabled. */
class PaymentButtonCallback(private val onClick: () -> Unit, private val enabled: Boolean) : (View) -> Unit {
    override fun invoke(view: View) {
        view.isEnabled = enabled
        view.alpha = if (enabled) 1f else 0.5f
        view.setOnClickListener(if (enabled) View.OnClickListener { onClick() } else null)
    }
}
