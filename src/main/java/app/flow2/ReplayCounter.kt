package app.flow2

import Bf.Z_2
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.StateFlow

/**
 * Shared flow of an integer whose value is the last buffered element.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReplayCounter(replay: Int, capacity: Int, overflow: BufferOverflow) : Z_2<Int>(replay, capacity, overflow), StateFlow<Int> {
  override val value: Int
    get() = synchronized(this) {
      val values = h_2!!
      // index of the last buffered element in the ring buffer
      values[((i + (o() + k - i).toInt() - 1).toInt()) and (values.size - 1)] as Int
    }

  /**
   * Locked so concurrent deltas on the newest value are not lost.
   */
  fun addToLatest(delta: Int) {
    synchronized(this) {
      val values = h_2!!
      // Masking with size - 1 assumes a power-of-two buffer length.
      val index = ((i + (o() + k - i).toInt() - 1).toInt()) and (values.size - 1)
      q(values[index] as Int + delta)
    }
  }
}
