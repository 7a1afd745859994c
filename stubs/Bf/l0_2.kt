package Bf

import kotlinx.coroutines.flow.StateFlow

/** kotlinx.coroutines.flow.StateFlow under its generated name. */
@OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
interface l0_2<T> : StateFlow<T>
