package Xb

import kotlinx.coroutines.CoroutineScope

/** The suspend block { sheetState.hide() } under its generated name. */
open class n_2(private val state: t0.f1_2, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.hide()
}
