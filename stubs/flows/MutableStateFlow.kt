package flows

/**
 * kotlinx.coroutines' MutableStateFlow under the readable name the code uses (Bf.n0_2 under the
 * generated one). update is StateFlowImpl's updateState: a null expect sets the value, else it is
 * compare-and-set.
 */
class MutableStateFlow(value: Any?) : Bf.n0_2(value) {
    fun update(expect: Any?, value: Any?): Boolean =
        if (expect == null) true.also { this.value = value } else compareAndSet(expect, value)
}
