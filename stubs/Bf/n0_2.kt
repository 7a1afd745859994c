package Bf

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines' MutableStateFlow under its generated name: a class Java can name, handing on to the real flow; i is compareAndSet. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
open class n0_2(value: Any?) : MutableStateFlow<Any?> by MutableStateFlow(value) {
    fun i(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)
}
