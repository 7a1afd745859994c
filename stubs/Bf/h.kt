package Bf

import kotlinx.coroutines.flow.Flow

/** kotlinx.coroutines.flow.Flow under its generated name: hands on to the flow it wraps; h is collect. */
class h<T>(flow: Flow<T>) : Flow<T> by flow {
    suspend fun h(collector: i_2<T>) = collect(collector)
}
