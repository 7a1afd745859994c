package app.data

import g0.j0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class StaleEntryPruner(
	@JvmField val transition: j0_2,
	@JvmField val zIndices: MutableMap<Any?, Any?>,
	@JvmField val visibleEntries: State<*>,
	@JvmField val composeNavigator: ComposeNavigator
) : suspend (CoroutineScope) -> Unit {

	// Acts only once the current value has caught up with the target value.
	override suspend fun invoke(scope: CoroutineScope) {
		val currentState = transition.b()
		val targetState: MutableState<Any?> = transition.c
		if (currentState == targetState.value) {
			@Suppress("UNCHECKED_CAST")
			for (item in visibleEntries.value as List<i4.j>) {
				composeNavigator.state().onTransitionComplete(item)
			}
			val staleEntries = LinkedHashMap<Any?, Any?>()
			// Keys are collected first and removed afterwards, so zIndices is not changed
			// while its entries are being iterated.
			for (item in zIndices.entries) {
				// Only the entry whose key equals the target value's f is kept.
				if (item.key != (targetState.value as i4.j).f) {
					staleEntries[item.key] = item.value
				}
			}
			for (item in staleEntries.entries) {
				zIndices.remove(item.key)
			}
		}
	}
}
