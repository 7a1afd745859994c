package app.paymentui.compose

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Colors
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.compose.click
import app.compose.idle
import app.compose.node
import app.compose.nodes
import app.compose.show
import app.compose.textLambda
import app.compose.textLayout
import app.compose.texts
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.link.LinkActivity
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.stripe.android.paymentsheet.ui.PrimaryButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paymentsheet.compose.y0_2
import resources.R
import text.FormattedText
import y0.compose
import y0.o_2

@RunWith(RobolectricTestRunner::class)
class ContentKindsTest {
    private val calls = mutableListOf<Any?>()
    private fun action(name: String) = object : mf.a_2 {
        override fun invoke(): Any? = calls.add(name)
    }
    private val callback: (Any?) -> Unit = { calls.add(it) }
    private fun state(value: Any?) = y0.U_2(mutableStateOf(value))

    @Test
    fun kindsShowTheirPiecesWithTheCapturedValuesAndCallBack() {
        val field = Md.r0_2(R.string.stripe_cvc, true)
        val cvc = object : cd.G_2 {
            override fun onCvcChanged(cvc: String) { calls.add("cvc $cvc") }
        }
        val destination = object : mf.g {
            override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? =
                (composer as o_2).compose(0) { BasicText("sheet " + ((entry as i4.j).b.route)) }
        }
        val activity = show {
            val context: Context = LocalContext.current
            Column {
                listOf(
                    ComposeContentLambda(1, action("dismiss"), "Dismiss"),
                    ComposeContentLambda(4, field, state(R.string.stripe_cvc)),
                    ComposeContentLambda(5, Ka.F0_2(true, "Country", "US", listOf("US", "CA"), Yc.a_2("Required"), Zc.p_2("Choose")), callback),
                    ComposeContentLambda(6, Ka.J0_2("Cards", true, false), callback),
                    ComposeContentLambda(7, FocusRequester(), Oc.F_2(field)),
                    ComposeContentLambda(10, Wb.b_2(Colors(Color.Blue, Color.White, Color.Black)), textLambda("Themed")),
                    ComposeContentLambda(11, Md.o1_2("In a sheet"), bc.d_2(Nd.r_2())),
                    ComposeContentLambda(12, "Pay" to action("pay"), "Cancel" to action("cancel")),
                    ComposeContentLambda(14, cvc, state(cd.C_2("4242", false, cd.D_2("", CardBrand.Visa), true))),
                    ComposeContentLambda(15, action("ok"), context),
                    ComposeContentLambda(16, FormattedText(R.string.stripe_form_label_optional, arrayOf("Name")), context),
                    ComposeContentLambda(19, FormattedText(R.string.stripe_confirm), PrimaryButton(context)),
                    ComposeContentLambda(20, Color.Red.toArgb(), "Centered"),
                    ComposeContentLambda(21, "Title", "Text"),
                    ComposeContentLambda(22, "Add", K0.l_2(Modifier)),
                    ComposeContentLambda(23, yb.y_2(), i4.j(i4.v_2("home"))),
                    ComposeContentLambda(24, i4.j(zb.c_2("cards", destination)), this),
                    ComposeContentLambda(8, LocalFocusManager.current, action("back")),
                ).forEach { it.invoke(o_2.of(currentComposer), 0) }
            }
        }
        assertEquals(
            listOf("Dismiss", "CVC (optional)", "Country", "US", "CA", "Required", "Cards", "Edit", "CVC (optional)", "Themed", "In a sheet", "Pay",
                "Cancel", "Confirm your CVC", "Visa •••• 4242", "OK", "Name (optional)", "Confirm", "Centered", "Title", "Text", "home", "sheet cards"),
            activity.texts(),
        )
        assertEquals("simple_dialog_dismiss_button", activity.node("Dismiss").config[SemanticsProperties.TestTag])
        assertEquals(listOf(listOf("Back"), listOf("CVC"), listOf("Add")), activity.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription) })
        assertEquals(true, SemanticsProperties.LiveRegion in activity.node("Centered").config)
        listOf("Dismiss", "CA", "Edit", "Pay", "Cancel", "OK").forEach { activity.node(it).click() }
        activity.described("Back").click()
        val fields = activity.nodes().filter { SemanticsActions.SetText in it.config }
        fields.forEach { it.config[SemanticsActions.SetText].action!!(AnnotatedString("123")) }
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(listOf("dismiss", "CA", Oa.TopBarEvent.EditPressed, "pay", "cancel", "ok", Oa.TopBarEvent.NavigationPressed, "cvc 123", "back"), calls)
        assertEquals(listOf(2, "123"), listOf(fields.size, field.value))
    }

    @Test
    fun hostsShowTheirContentAndTheSheetScreenItsTopBar() {
        val native = open(FinancialConnectionsSheetNativeActivity::class.java, "extra_theme" to "LINK_LIGHT", "extra_business" to "Shop")
        assertEquals(Color(0xFF00A34F), native.node("Shop").textLayout().layoutInput.style.color)
        val link = open(LinkActivity::class.java, "extra_email" to "a@b.c")
        assertEquals(listOf("a@b.c"), link.texts())
        link.described("Back").click()
        val sheet = open(FinancialConnectionsSheetActivity::class.java, "extra_url" to "https://auth.example/s")
        assertEquals(listOf("https://auth.example/s"), sheet.texts())
        sheet.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(listOf(true, true, android.app.Activity.RESULT_CANCELED), listOf(link.isFinishing, sheet.isFinishing, sheet.result().first))

        val viewModel = PaymentOptionsViewModel(Xc.s_2("Add card", y0_2("Payment")))
        val screen = show { ComposeContentLambda(17, viewModel, h0.y0_2(rememberScrollState())).invoke(o_2.of(currentComposer), 0) }
        assertEquals(listOf("Payment", "Add card"), screen.texts())
        viewModel.k.transitionTo(Xc.s_2("Saved", y0_2("Saved cards", action("edit"))))
        idle()
        assertEquals(listOf("Saved cards", "Edit", "Saved"), screen.texts())
        screen.node("Edit").click()
        screen.described("Back").click()
        assertEquals(listOf("Payment", "Add card"), screen.texts())
        viewModel.processing.value = true
        idle()
        assertEquals(true, SemanticsProperties.Disabled in screen.described("Close").config)
        viewModel.processing.value = false
        idle()
        screen.described("Close").click()
        assertEquals(listOf(listOf("edit"), true), listOf(calls, viewModel.closed.value))
    }
}
