package Df

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job

/**
 * kotlinx.coroutines' ScopeCoroutine (internal) under its generated name: a job under a parent,
 * handing on to a job of its own; in a context it is the element itself.
 */
@OptIn(InternalForInheritanceCoroutinesApi::class)
open class q_2<T>(parent: yf.f0_2?, job: Job = Job()) : yf.f0_2, Job by job {
    val parentHandle = yf.p_2(parent)

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = if (key == Job) this as E else null

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = if (key == Job) EmptyCoroutineContext else this
}
