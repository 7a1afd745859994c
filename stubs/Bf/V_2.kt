package Bf

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/** kotlinx.coroutines' ReadonlyStateFlow under its generated name: a read-only view of a state flow. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class V_2(flow: StateFlow<Any?>) : StateFlow<Any?> by flow
