/*
 * Holds and drives the account picker of the native financial-connections flow.
 * AccountPickerViewModel keeps a single AccountPickerState in a state flow. Creation loads the
 * institution's accounts, clicks toggle ids in selectedIds, and submit writes the selection to the
 * shared NativeComponent and moves to the success pane. accountPickerItems and
 * AccountPickerButtonLabel draw that state as checkbox rows and a label that depends on the
 * selection count.
 */
package accountpicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.stripe.android.financialconnections.model.PartnerAccount
import errors.AccountLoadError
import errors.NoEligibleAccountsError
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sheet.Async
import sheet.Fail
import sheet.Loading
import sheet.NativeComponent
import sheet.Success
import sheet.Uninitialized
import ui.FinancialConnectionsTheme

/** The account picker: the chosen institution's accounts, the ones selected, and the submit's progress. */
data class AccountPickerState(
    val payload: Async<Payload> = Uninitialized,
    val viewEffect: ViewEffect? = null,
    val submitLoading: Boolean = false,
    val selectedIds: Set<String> = emptySet(),
) {
    /**
     * Submit is enabled once any account is selected; toggling the last selected account off
     * disables it again.
     */
    val submitEnabled: Boolean get() = selectedIds.isNotEmpty()

    class Payload(
        val accounts: List<PartnerAccount>,
        val skipAccountSelection: Boolean,
        val userSelectedSingleAccount: Boolean,
        val consentText: String?,
    )

    sealed class ViewEffect {
        class OpenUrl(val url: String) : ViewEffect()
    }
}

class AccountPickerViewModel(private val component: NativeComponent) : ViewModel() {
    private val state = MutableStateFlow(AccountPickerState())
    val stateFlow: StateFlow<AccountPickerState> = state

    init {
        // Loading starts as soon as the view model is built, so the component needs its
        // institution set before create, or the load fails at once.
        onLoadAccountsAgain()
    }

    /**
     * Loads the chosen institution's accounts: an unavailable institution is an account load error,
     * no accounts is a no-eligible-accounts error. A single account is selected for the user and
     * submitted, as is every account when the session skips the selection.
     */
    fun onLoadAccountsAgain() {
        state.update { it.copy(payload = Loading()) }
        viewModelScope.launch {
            val payload: Async<AccountPickerState.Payload> = try {
                val institution = checkNotNull(component.institution) { "no institution selected" }
                // Only an IOException from the accounts call is wrapped as an AccountLoadError
                // carrying the institution; other exceptions, the checkNotNull one included, reach
                // the outer catch unchanged.
                val accounts = try {
                    component.api.accounts(institution.id)
                } catch (e: IOException) {
                    throw AccountLoadError(institution, e)
                }
                if (accounts.isEmpty()) throw NoEligibleAccountsError(institution)
                Success(
                    AccountPickerState.Payload(accounts, component.api.skipAccountSelection, accounts.size == 1, component.api.consentText)
                )
            } catch (e: Exception) {
                // Every failure is also stored on the shared component before the state becomes
                // Fail.
                component.lastError = e
                Fail(e)
            }
            val accounts = payload()
            state.update { it.copy(payload = payload) }
            // With exactly one account, or when the session skips selection, all account ids
            // replace the selection and onSubmit runs without a click.
            if (accounts != null && (accounts.skipAccountSelection || accounts.userSelectedSingleAccount)) {
                state.update { it.copy(selectedIds = accounts.accounts.map { account -> account.id }.toSet()) }
                onSubmit()
            }
        }
    }

    /**
     * An id already selected is removed and any other is added, so repeated clicks on one row
     * alternate.
     */
    fun onAccountClicked(account: PartnerAccount) = state.update {
        it.copy(selectedIds = if (account.id in it.selectedIds) it.selectedIds - account.id else it.selectedIds + account.id)
    }

    /**
     * The URL stays in viewEffect until onViewEffectLaunched clears it; a second click before then
     * replaces it.
     */
    fun onClickableTextClick(url: String) = state.update { it.copy(viewEffect = AccountPickerState.ViewEffect.OpenUrl(url)) }

    fun onViewEffectLaunched() = state.update { it.copy(viewEffect = null) }

    /** Links the selected accounts and moves on to the success pane. */
    fun onSubmit() {
        // The selection is handed to the component before navigating, so the success pane can read
        // the ids; this method never resets submitLoading.
        state.update { it.copy(submitLoading = true) }
        component.selectedAccountIds = state.value.selectedIds
        component.navigateTo("success")
    }

    fun selectAnotherBank() = component.navigateTo("institution-picker")

    fun onEnterDetailsManually() = component.navigateTo("manual-entry")

    companion object {
        fun create(parentComponent: NativeComponent) = AccountPickerViewModel(parentComponent)
    }
}

/** The submit button's label, by how many accounts are selected. */
@Composable
fun AccountPickerButtonLabel(selectedIds: Set<String>) {
    // Zero and one selected accounts both give the singular label.
    Text(if (selectedIds.size > 1) "Link accounts" else "Link account", color = Color.White)
}

/** The accounts, each a checkbox row that toggles its selection; nothing while no accounts are to be picked. */
fun LazyListScope.accountPickerItems(
    state: AccountPickerState,
    payload: AccountPickerState.Payload?,
    onAccountClicked: (PartnerAccount) -> Unit,
) {
    // Without a payload nothing is drawn, not even the heading.
    if (payload == null) return
    item {
        Text(
            "Select accounts",
            color = FinancialConnectionsTheme.colors.textPrimary,
            style = FinancialConnectionsTheme.typography.subtitle
        )
    }
    // Rows are keyed by account id, so ids must be unique, as lazy list keys require.
    items(payload.accounts, key = { it.id }) { account ->
        Column(
            Modifier.fillMaxWidth()
                .toggleable(account.id in state.selectedIds, role = Role.Checkbox) { onAccountClicked(account) }
                .padding(vertical = 12.dp)
        ) {
            Text(account.name, color = FinancialConnectionsTheme.colors.textPrimary, style = FinancialConnectionsTheme.typography.bodyEmphasized)
            account.displayableAccountNumbers?.let {
                Text("••••$it", color = FinancialConnectionsTheme.colors.textSecondary, style = FinancialConnectionsTheme.typography.caption)
            }
        }
    }
}
