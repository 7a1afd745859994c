/*
 * Drives the bank-linking panes of the native sheet activity under Robolectric. Each test builds
 * the activity, seeds its retained component (the fake api's lists, the chosen institution or the
 * last error) through host, shows a screen and clicks semantics nodes. Assertions read back the
 * component's pane, selected account ids, recorded events and close error, and whether the
 * activity is finishing. layout, spinners and links cover lazy lists that place their items only
 * in a layout pass, progress indicators and inline links.
 */
package app.compose.helpers

import accountpicker.AccountPickerState
import accountpicker.AccountPickerViewModel
import com.stripe.android.link.LinkActivity
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import app.compose.*
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution
import com.stripe.android.financialconnections.model.PartnerAccount
import elements.MandateTextElement
import errors.InstitutionDowntimeError
import exit.ExitViewModel
import institutionpicker.InstitutionPickerPayload
import institutionpicker.InstitutionPickerViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import networking.VerificationArgs
import notice.NoticeViewModel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import savedpayments.SavedPaymentMethod
import sheet.Async
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import sheet.Loading
import sheet.Success
import stripetheme.StripeTheme

@RunWith(RobolectricTestRunner::class)
class BankPanesTest {
    /**
     * The three URLs give the picker different domains to show: the tests expect bank-a.co.uk for
     * A, example.com for B despite its user info, port and subdomain, and intranet unchanged for
     * C.
     */
    private val bankA = FinancialConnectionsInstitution("a", "Bank A", "https://www.bank-a.co.uk/login")
    private val bankB = FinancialConnectionsInstitution("b", "Bank B", "http://user@b.example.com:80/")
    private val bankC = FinancialConnectionsInstitution("c", "Bank C", "intranet")

    /**
     * setUp runs on the retained component before any screen is shown, so seeded data is in place
     * when a screen's view model first reads it.
     */
    private fun host(setUp: sheet.NativeComponent.() -> Unit = {}) =
        Robolectric.buildActivity(FinancialConnectionsSheetNativeActivity::class.java).setup().get().also { it.component.setUp() }

    private val FinancialConnectionsSheetNativeActivity.component get() = viewModel.activityRetainedComponent
    /**
     * The current route name, compared against strings such as account-picker.
     */
    private val FinancialConnectionsSheetNativeActivity.pane get() = component.pane.value
    /**
     * A Bundle keeps the last write per key, so a Boolean first stored as a null string is
     * replaced by the boolean, while any other non-string value stays a null string.
     */
    private fun entry(host: FinancialConnectionsSheetNativeActivity, key: String, value: Any?) =
        NavBackStackEntry.create(host, NavDestination("pane"), Bundle().apply { putString(key, value as? String); if (value is Boolean) putBoolean(key, value) })
    private fun SemanticsNode.has(property: androidx.compose.ui.semantics.SemanticsPropertyKey<*>) = config.getOrNull(property) != null
    /**
     * Counts nodes that carry progress range info, which progress indicators set.
     */
    private fun androidx.activity.ComponentActivity.spinners() = nodes().count { it.has(SemanticsProperties.ProgressBarRangeInfo) }

    /** Lays the composition out (a list places its new items in a layout pass) between idles. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun androidx.activity.ComponentActivity.layout() {
        // Idle first so pending state changes are composed before the layout pass, and again after
        // it so work that layout started has run.
        idle()
        root().measureAndLayoutForTest()
        idle()
    }

    /**
     * Inline links show up as nodes that are clickable yet hidden from the user; the consent text
     * holds the only one in the account picker test.
     */
    private fun androidx.activity.ComponentActivity.links() =
        nodes().filter { it.has(SemanticsProperties.InvisibleToUser) && it.has(SemanticsActions.OnClick) }

    @Test
    fun theSheetStartsAtThePickerAndLinksTheChosenBanksAccounts() {
        // The business name in the intent extra must later appear among the account picker's
        // texts.
        val activity = Robolectric.buildActivity(FinancialConnectionsSheetNativeActivity::class.java, Intent().putExtra(FinancialConnectionsSheetNativeActivity.EXTRA_BUSINESS, "Shop")).setup().get()
        // The activity is already set up, but nothing has been searched yet, so these lists are
        // what the search below gets.
        activity.component.api.institutions += listOf(bankA, bankB)
        activity.component.api.accounts["b"] = listOf(PartnerAccount("1", "Checking"), PartnerAccount("2", "Savings"))
        // The first node that accepts text is the search field; the lowercase query still has to
        // find Bank B.
        activity.nodes().first { it.has(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!(AnnotatedString("bank b"))
        // Without this layout pass the new result row would not be placed and node would not find
        // it.
        activity.layout()
        activity.node("Bank B").click()
        activity.layout()
        assertEquals("account-picker", activity.pane)
        assertTrue(activity.texts().containsAll(listOf("Shop", "Checking", "Savings")))
        // Only Savings is selected, so the button reads Link account in the singular and the
        // submitted set holds just its id.
        activity.node("Savings").click()
        activity.node("Link account").click()
        idle()
        assertEquals(setOf("2"), activity.component.selectedAccountIds)
        // This flow ends by finishing the activity with no close error recorded.
        assertTrue(activity.isFinishing)
        assertNull(activity.component.closeError)
    }

    @Test
    fun accountPickerLoadsAccountsSelectsThemOpensLinksAndSubmits() {
        val activity = host {
            institution = bankA
            api.accounts["a"] = listOf(PartnerAccount("1", "Checking", "1234"), PartnerAccount("2", "Savings"))
            api.consentText = "I agree to the <a href=\"https://example.com/terms\">terms</a>"
        }.showing { AccountPickerScreen() }
        // The account number shows only its last digits behind dots, and the consent HTML shows as
        // plain text with the anchor's words only.
        assertTrue(activity.texts().containsAll(listOf("Checking", "••••1234", "Savings", "I agree to the terms", "Link account")))
        activity.node("Checking").click()
        activity.node("Savings").click()
        // Clicking the consent link starts an activity whose data is the anchor's href.
        activity.links().single().click()
        assertEquals("https://example.com/terms", shadowOf(activity).nextStartedActivity.dataString)
        // Opening the link leaves no pending view effect in the account picker's state.
        assertNull(ViewModelProvider(activity)[AccountPickerViewModel::class.java].stateFlow.value.viewEffect)
        // With both accounts selected the button text is plural.
        activity.node("Link accounts").click()
        assertEquals(setOf("1", "2"), activity.component.selectedAccountIds)
        assertEquals("success", activity.pane)
    }

    @Test
    fun accountPickerLoadingSkippedSelectionAndErrors() {
        // With exactly one account there is no Link account button and the pane has already moved
        // to success without any click.
        val picked = host { institution = bankA; api.accounts["a"] = listOf(PartnerAccount("1", "Only")) }.showing { AccountPickerScreen() }
        assertFalse("Link account" in picked.texts())
        assertEquals("success", picked.pane)
        // The Loading state shows exactly one progress indicator; the seven callbacks are no-ops
        // here.
        assertEquals(1, show { AccountPickerContent(AccountPickerState(Loading()), {}, {}, {}, {}, {}, {}, {}) }.spinners())

        // No accounts are seeded for bank A, which gives the no-eligible-accounts message with a
        // way back to the institution picker.
        val none = host { institution = bankA }.showing { AccountPickerScreen() }
        none.node("No eligible accounts")
        none.node("Select another bank").click()
        assertEquals("institution-picker", none.pane)
        // Listing the institution in api.down makes the load fail and offers manual entry instead.
        val down = host { institution = bankA; api.down += "a" }.showing { AccountPickerScreen() }
        down.node("Accounts could not be loaded")
        down.node("Enter details manually").click()
        assertEquals("manual-entry", down.pane)
        // With no institution set, Close records an IllegalStateException as the close error and
        // finishes the activity.
        val unclassified = host().showing { AccountPickerScreen() }
        unclassified.node("Close").click()
        assertTrue(unclassified.component.closeError is IllegalStateException)
        assertTrue(unclassified.isFinishing)
    }

    @Test
    fun institutionPickerSearchesSelectsAndShowsDomains() {
        // The featured list is shown before any search, and the full list is what a search looks
        // through.
        val activity = host { api.featured += listOf(bankA, bankC); api.institutions += listOf(bankA, bankB, bankC) }
        // The boolean argument turns on the manual entry row.
        activity.showing { InstitutionPickerScreen(entry(activity, InstitutionPickerViewModel.ARG_ALLOW_MANUAL_ENTRY, true)) }
        assertTrue(activity.texts().containsAll(listOf("Select your bank", "Bank A", "bank-a.co.uk", "Bank C", "intranet", "Search for more banks", "Enter account details manually")))
        fun field() = activity.nodes().first { it.has(SemanticsActions.SetText) }
        // In touch mode, as on a device, a view that clears its focus does not hand it to the first focusable.
        ReflectionHelpers.setField(ReflectionHelpers.getField(activity.window.decorView, "mAttachInfo"), "mInTouchMode", true)
        field().config[SemanticsActions.SetText].action!!(AnnotatedString("bank b"))
        activity.layout()
        // The search result shows Bank B with its URL reduced to example.com.
        assertTrue(activity.texts().containsAll(listOf("Bank B", "example.com")))
        // Clearing the search brings the featured banks back.
        activity.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Clear search") }.click()
        activity.layout()
        assertTrue("Bank A" in activity.texts())
        // The field is focused on purpose, so the assertion below shows that choosing a bank takes
        // the focus away.
        field().config[SemanticsActions.RequestFocus].action!!()
        activity.layout()
        activity.node("Bank A").click()
        activity.layout()
        assertEquals(false, field().config[SemanticsProperties.Focused])
        assertEquals(bankA, activity.component.institution)
        // One event records the bank id and that it came from the featured list.
        assertEquals(listOf("institution_selected:a:featured"), activity.component.events)
        assertEquals("partner-auth", activity.pane)
        // While partner authorisation starts, one spinner shows and every other row is disabled.
        assertEquals(1, activity.spinners())
        assertTrue(listOf("Bank C", "Search for more banks", "Enter account details manually").all { activity.node(it).has(SemanticsProperties.Disabled) })
    }

    @Test
    fun institutionPickerReportsTheFirstScrollOfEachResultSet() {
        // The test owns the list state so it can start scrolls itself.
        val listState = LazyListState()
        // results is snapshot state, so reassigning it recomposes the picker with a new result
        // set.
        var results by mutableStateOf<Async<*>>(Success(listOf(bankB)))
        var scrolls = 0
        val activity = show {
            // The last callback is the scroll report being counted.
            InstitutionPickerLoaded(listState, null, {}, results, { _, _ -> }, InstitutionPickerPayload(listOf(bankA), false), {}, { scrolls++ })
        }
        fun scroll() {
            // The gate keeps the scroll running across one idle, so the list sees a scroll in
            // progress before it ends.
            val gate = CompletableDeferred<Unit>()
            activity.lifecycleScope.launch { listState.scroll { gate.await() } }
            idle()
            gate.complete(Unit)
            idle()
        }
        scroll()
        scroll()
        // Two scrolls of the same result set are reported once.
        assertEquals(1, scrolls)
        // A new result set makes the next scroll count again.
        results = Success(listOf(bankA))
        idle()
        scroll()
        assertEquals(2, scrolls)
        // While results are loading, a scroll is not reported.
        results = Loading<Any>()
        idle()
        scroll()
        assertEquals(2, scrolls)
    }

    @Test
    fun institutionErrorNoticeExitAndVerificationPanes() {
        // A downtime error names the bank and offers manual entry.
        val downtime = host { lastError = InstitutionDowntimeError(bankA, null) }.showing { InstitutionErrorScreen() }
        downtime.node("Bank A is unavailable")
        downtime.node("Enter details manually").click()
        assertEquals("manual-entry", downtime.pane)
        // Any other error only offers Close, which finishes the activity.
        val other = host { lastError = RuntimeException() }.showing { InstitutionErrorScreen() }
        other.node("Close").click()
        assertTrue(other.isFinishing)

        val notice = host()
        // The notice argument is HTML; the screen shows it as plain text with the anchor's words.
        notice.showing { NoticeScreen(entry(notice, NoticeViewModel.ARG_NOTICE, "Read <a href=\"https://example.com/data\">how we use data</a>")) }
        notice.node("Read how we use data")
        // Cancel and Continue are clicked on the same screen, moving the pane to exit and then to
        // the institution picker.
        notice.node("Cancel").click()
        assertEquals("exit", notice.pane)
        notice.node("Continue").click()
        assertEquals("institution-picker", notice.pane)
        val noNotice = host()
        // Without the notice argument the screen shows no text at all.
        assertTrue(noNotice.showing { NoticeScreen(entry(noNotice, "other", null)) }.texts().isEmpty())

        val exit = host()
        // The from argument is the route that Stay returns to.
        exit.showing { ExitModalScreen(entry(exit, ExitViewModel.ARG_FROM, "account-picker")) }
        exit.node("Your bank account will not be linked if you leave now.")
        exit.node("Stay").click()
        assertEquals("account-picker", exit.pane)
        exit.node("Yes, leave").click()
        assertTrue(exit.isFinishing)

        var dismissed = 0
        // The email extra is needed here; without it composing fails, as the last check shows.
        Robolectric.buildActivity(LinkActivity::class.java, Intent().putExtra(LinkActivity.EXTRA_EMAIL, "a@b.c")).setup().get()
            .showing { VerificationScreen(Modifier, VerificationArgs("a@b.c"), {}, { dismissed++ }) }
        // The verification UI lives in a dialog window, so its nodes come from the dialog's decor
        // view, not the activity's.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView.composeRoot().semanticsOwner.getAllSemanticsNodes(true)
        // A node's text parts are joined so it can be compared as one string.
        fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString()
        assertTrue(dialog.any { text(it) == "Enter the code sent to a@b.c" })
        dialog.first { text(it) == "Cancel" }.click()
        assertEquals(1, dismissed)
        val noViewModel = Robolectric.buildActivity(LinkActivity::class.java).setup().get()
        // Without the extra, composing the verification screen throws this IllegalStateException.
        val error = assertThrows(IllegalStateException::class.java) {
            noViewModel.setContentView(androidx.compose.ui.platform.ComposeView(noViewModel).apply { setContent { VerificationScreen(Modifier, VerificationArgs("a@b.c"), {}, {}) } })
        }
        assertEquals("no viewmodel in parent activity", error.message)
        idle()
    }

    @Test
    fun mandateSectionHeaderAndRemovableItem() {
        var enabled by mutableStateOf(true)
        var removed = 0
        // The multiplier is global, so finally puts it back to 1 even if showing fails and other
        // tests keep normal sizes.
        StripeTheme.typographyMutable.fontSizeMultiplier = 1.5f
        val activity = try {
            show {
                Column {
                    MandateText(null, Modifier)
                    MandateText("By paying you accept the <a href=\"https://example.com/t\">terms</a>", Modifier)
                    MandateElementText(MandateTextElement(resources.R.string.stripe_sepa_mandate, listOf("Shop")), Modifier)
                    SectionHeader("Saved cards")
                    RemovableItem(SavedPaymentMethod("Visa 4242"), Color.Gray, true, enabled) { removed++ }
                }
            }
        } finally {
            StripeTheme.typographyMutable.fontSizeMultiplier = 1f
        }
        val mandates = activity.nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "mandate_test_tag" }
        // Two of the three mandate calls produce a node with the mandate test tag.
        assertEquals(2, mandates.size)
        // The expected 16.5sp font size and 15sp line height are those laid out while the 1.5
        // multiplier was in force.
        assertEquals(listOf(16.5.sp, 15.sp), mandates[0].textLayout().layoutInput.style.let { listOf(it.fontSize, it.lineHeight) })
        // The element's string resource is formatted with the business name Shop.
        activity.node("By providing your account details, you authorise Shop to debit your account.")
        assertEquals(Color(0xFF6D7380), activity.node("Saved cards").textLayout().layoutInput.style.color)
        activity.node("Remove").click()
        assertEquals(1, removed)
        // Disabling the item recomposes it: Remove becomes disabled and the label is drawn at 0.38
        // alpha.
        enabled = false
        idle()
        assertTrue(activity.node("Remove").has(SemanticsProperties.Disabled))
        assertEquals(0.38f, activity.node("Visa 4242").textLayout().layoutInput.style.color.alpha, 0.001f)
    }
}
