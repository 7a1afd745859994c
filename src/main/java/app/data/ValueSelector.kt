package app.data

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Lambda

/**
 * classIndex 0 reads f, 1 builds the start value and any other index builds the end value, both
 * from the same tween(700) spec.
 */
class ValueSelector(
	arity: Int,
	@JvmField val classIndex: Int
) : Lambda<Any?>(arity), (Any?) -> Any? {

	companion object {
		@JvmField
		val FIELD_SELECTOR = ValueSelector(1, 0)

		@JvmField
		val ITEM_START = ValueSelector(1, 1)

		@JvmField
		val ITEM_END = ValueSelector(1, 2)
	}

	override fun invoke(linearSystem: Any?): Any? {
		return when (classIndex) {
			0 -> { (linearSystem as i4.j).f }
			1 -> {
				fadeIn(tween(700))
			}
			else -> {
				fadeOut(tween(700))
			}
		}
	}
}
