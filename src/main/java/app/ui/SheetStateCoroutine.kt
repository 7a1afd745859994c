package app.ui

import kotlinx.coroutines.CoroutineScope

/** Shows the sheet once the sheet's composition starts. */
class SheetStateCoroutine(private val state: Nd.BottomSheetState) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope passed in goes unused; only show is called on the sheet state.
     */
    override suspend fun invoke(scope: CoroutineScope) = state.sheetState.show()
}
