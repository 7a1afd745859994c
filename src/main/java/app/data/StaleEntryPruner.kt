package app.data

import g0.j0_2
import app.data.i_2
import y0.L0_2
import y0.b0_2
import yf.B_2

class StaleEntryPruner(
	@JvmField val storeId: j0_2,
	@JvmField val catalogStore: MutableMap<Any?, Any?>,
	@JvmField val downloadRecordRef: L0_2<*>,
	@JvmField val catalogProxyFactory: i_2
) : suspend (B_2) -> Unit {

	// Acts only once the current value has caught up with the target value.
	override suspend fun invoke(scope: B_2) {
		val currentMediaId = storeId.b()
		val observed: b0_2 = storeId.c
		if (currentMediaId == observed.value) {
			@Suppress("UNCHECKED_CAST")
			for (item in downloadRecordRef.value as List<i4.j>) {
				catalogProxyFactory.b().b(item)
			}
			val clientId_ = LinkedHashMap<Any?, Any?>()
			// Keys are collected first and removed afterwards, so catalogStore is not changed
			// while its entries are being iterated.
			for (item in catalogStore.entries) {
				// Only the entry whose key equals the observed value's f is kept.
				if (item.key != (observed.value as i4.j).f) {
					clientId_[item.key] = item.value
				}
			}
			for (item in clientId_.entries) {
				catalogStore.remove(item.key)
			}
		}
	}
}
