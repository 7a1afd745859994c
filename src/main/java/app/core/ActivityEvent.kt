package app.core

import kotlinx.coroutines.flow.Flow

/** The array factory of a combine over [flows]: a fresh array of their size for each combined value. */
open class ActivityEvent(private val flows: Array<Flow<*>>, val variant: Int) : () -> Array<Any?>? {
    /**
     * Every slot starts as null, and the length always equals flows.size.
     */
    override fun invoke(): Array<Any?>? = arrayOfNulls(flows.size)
}
