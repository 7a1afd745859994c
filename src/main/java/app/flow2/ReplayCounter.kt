package app.flow2

import Af.a_2
import Bf.Z_2
import Bf.l0_2

/**
 * Shared flow of an integer whose value is the last buffered element.
 */
class ReplayCounter(replay: Int, capacity: Int, overflow: a_2) : Z_2<Int>(replay, capacity, overflow), l0_2<Int> {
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
