package Bf

import kotlinx.coroutines.flow.StateFlow

/** kotlinx.coroutines.flow.StateFlow under its generated name. */
@OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
interface l0_2<T> : StateFlow<T>

/** A StateFlow of any value: l0_2 as the files that name it without a type argument import it. */
typealias AnyStateFlow = l0_2<*>
