package Bf

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines' MutableStateFlow under its generated name: a class Java can name, handing on to the real flow. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class n0_2(value: Any?) : l0_2<Any?>, MutableStateFlow<Any?> by MutableStateFlow(value)
