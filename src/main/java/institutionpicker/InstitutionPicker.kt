/*
 * Lets the user pick a bank: the view model keeps the picker's state, and the list builder draws
 * it from that state plus a search-mode flag owned by its caller. Typing in the search input flips
 * search mode and calls onQueryChanged, which stores the query and fills the search results from
 * the component's API. Choosing a row calls onInstitutionSelected, which records the choice in the
 * payload and on the component, logs an event and navigates on. While a selected id is set, every
 * other row is disabled.
 */
package institutionpicker

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.compose.helpers.InstitutionLoadingShimmer
import app.compose.helpers.InstitutionPickerError
import app.compose.helpers.InstitutionRow
import app.compose.helpers.InstitutionSearchInput
import app.compose.helpers.ManualEntryRow
import app.compose.helpers.SearchMoreRow
import app.compose.helpers.SelectBankTitle
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution
import kotlinx.coroutines.CoroutineScope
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

/** The featured institutions, whether details may be entered manually, and the institution being selected. */
data class InstitutionPickerPayload(
    val featuredInstitutions: List<FinancialConnectionsInstitution>,
    val allowManualEntry: Boolean,
    val selectedInstitutionId: String? = null,
)

/** The institution picker: its payload, the search's results and the query typed so far. */
data class InstitutionPickerState(
    val payload: Async<InstitutionPickerPayload> = Uninitialized,
    val searchInstitutions: Async<List<FinancialConnectionsInstitution>> = Uninitialized,
    val previewText: String? = null,
)

class InstitutionPickerViewModel(arguments: Bundle?, private val component: NativeComponent) : ViewModel() {
    private val state = MutableStateFlow(
        InstitutionPickerState(
            payload = Success(InstitutionPickerPayload(component.api.featured.toList(), arguments?.getBoolean(ARG_ALLOW_MANUAL_ENTRY) ?: false))
        )
    )
    val stateFlow: StateFlow<InstitutionPickerState> = state

    /** Searches the institutions whose names hold the query; an empty query clears the results. */
    fun onQueryChanged(query: String) {
        // The query and the Loading mark are stored first; the search then runs on the calling
        // thread, so Loading lasts only until it returns. An empty query gives Uninitialized,
        // which also clears a previous Fail.
        state.update { it.copy(previewText = query, searchInstitutions = if (query.isEmpty()) Uninitialized else Loading()) }
        if (query.isNotEmpty()) {
            // Any exception from the search becomes Fail instead of escaping; a list becomes
            // Success.
            val results = runCatching { component.api.search(query) }
            state.update { it.copy(searchInstitutions = results.fold({ list -> Success(list) }, { error -> Fail(error) })) }
        }
    }

    /** Marks the institution as being selected, keeps it for the session and moves on to its sign-in. */
    fun onInstitutionSelected(institution: FinancialConnectionsInstitution, fromFeatured: Boolean) {
        // The payload starts as Success, and this class only ever replaces it with another
        // Success.
        state.update { it.copy(payload = Success(it.payload()!!.copy(selectedInstitutionId = institution.id))) }
        component.institution = institution
        // For an institution with id "ins_1" picked from search, this logs
        // "institution_selected:ins_1:search".
        component.events += "institution_selected:${institution.id}:" + if (fromFeatured) "featured" else "search"
        // The institution is stored on the component before navigating, so it is already set when
        // the next pane opens.
        component.navigateTo("partner-auth")
    }

    fun onManualEntryClick() = component.navigateTo("manual-entry")

    fun onScrollChanged() {
        // One event is logged for each call.
        component.events += "search_scroll"
    }

    companion object {
        const val ARG_ALLOW_MANUAL_ENTRY = "allow_manual_entry"

        fun create(arguments: Bundle?, parentComponent: NativeComponent) = InstitutionPickerViewModel(arguments, parentComponent)
    }
}

/** Three placeholder rows while the search runs. */
@Composable
fun InstitutionShimmerRows(modifier: Modifier) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Three full-width gray bars, 36dp tall, with rounded 6dp corners and 12dp between them.
        repeat(3) { Box(Modifier.fillMaxWidth().height(36.dp).background(Color.LightGray, RoundedCornerShape(6.dp))) }
    }
}

/**
 * The picker's list: title, search input, then the featured institutions (with "search more") or,
 * while searching, the results, a shimmer while they load or the error; then manual entry when
 * allowed. While one institution is being selected the other rows are disabled.
 */
fun LazyListScope.institutionPickerItems(
    payload: InstitutionPickerPayload,
    previewText: String?,
    onInstitutionSelected: (FinancialConnectionsInstitution, Boolean) -> Unit,
    searchResults: Async<*>,
    onManualEntryClick: () -> Unit,
    focusRequester: FocusRequester,
    searchMode: MutableState<Boolean>,
    onQueryChanged: (String) -> Unit,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
) {
    // A non-null id means a selection is in progress.
    val selectedId = payload.selectedInstitutionId
    fun rows(institutions: List<FinancialConnectionsInstitution>, fromFeatured: Boolean) = institutions.forEach { institution ->
        item(key = institution.id) {
            // Only the selected row shows loading. With no selection every row is enabled; with
            // "b" selected, row "a" is disabled and "b" stays enabled. Rows are keyed by id, so
            // ids within one list must be unique.
            InstitutionRow(
                Modifier.padding(vertical = 8.dp),
                institution,
                loading = institution.id == selectedId,
                enabled = selectedId == null || institution.id == selectedId,
                onInstitutionSelected = { onInstitutionSelected(it, fromFeatured) }
            )
        }
    }
    item { SelectBankTitle(Modifier.padding(vertical = 16.dp)) }
    item {
        InstitutionSearchInput(focusRequester = focusRequester, query = previewText.orEmpty()) {
            // Search mode follows whether the text is non-empty and is set before the query is
            // sent, so clearing the field brings back the featured rows.
            searchMode.value = it.isNotEmpty()
            onQueryChanged(it)
        }
    }
    // The mode comes from the caller's state, not from previewText.
    if (!searchMode.value) {
        rows(payload.featuredInstitutions, fromFeatured = true)
        item {
            // Scrolling suspends, so it runs in the caller's scope; it goes back to the top and
            // then focuses the search input. The row is disabled while a selection is in progress.
            SearchMoreRow(Modifier.padding(vertical = 8.dp), onClick = {
                coroutineScope.launch {
                    listState.scrollToItem(0)
                    focusRequester.requestFocus()
                }
            }, enabled = selectedId == null)
        }
    } else {
        // Uninitialized adds no rows, leaving only the title and the search input.
        when (searchResults) {
            is Loading -> item { InstitutionLoadingShimmer(Modifier.padding(vertical = 8.dp)) }
            is Success -> rows(searchResults.value as List<FinancialConnectionsInstitution>, fromFeatured = false)
            is Fail -> item { InstitutionPickerError(Modifier.padding(vertical = 16.dp), payload.allowManualEntry, onManualEntryClick) }
            is Uninitialized -> Unit
        }
    }
    // After a failed search the error view gets its own manual-entry action, so this row is left
    // out.
    if (payload.allowManualEntry && searchResults !is Fail) {
        item { ManualEntryRow(Modifier.padding(vertical = 8.dp), enabled = selectedId == null, onClick = onManualEntryClick) }
    }
}
