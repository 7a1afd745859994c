/*
 * Hands out reusable slots from a growable array under a lock on this and tracks how many are in
 * use. Once a ReplayCounter is created, that count is mirrored in it. Counter updates and
 * continuation resumes happen after the lock is released.
 */
package app.flow2

import kotlinx.coroutines.channels.BufferOverflow

abstract class SlotAllocator {
  var slots: Array<Cf.d_2<Any>?>? = null
  var count: Int = 0
  var nextIndex: Int = 0
  var counter: ReplayCounter? = null

  fun acquireSlot(): Cf.d_2<Any> {
    val slot: Cf.d_2<Any>
    val currentCounter: ReplayCounter?
    synchronized(this) {
      val arr: Array<Cf.d_2<Any>?>
      val existing = slots
      if (existing == null) {
        arr = createSlotArray()
        slots = arr
      } else if (count >= existing.size) {
        // A full array doubles: 4 in use of 4 gives 8 entries, and the new entries stay null until
        // the search fills them with createSlot.
        arr = existing.copyOf(existing.size * 2)
        slots = arr
      } else {
        arr = existing
      }

      // search for a free slot, starting after the last one handed out
      var index = nextIndex
      var candidate: Cf.d_2<Any>
      do {
        candidate = arr[index] ?: createSlot().also { arr[index] = it }
        index++
        if (index >= arr.size) {
          index = 0
        }
      } while (!candidate.a(this))

      nextIndex = index
      count++
      currentCounter = counter
      slot = candidate
    }
    currentCounter?.addToLatest(1)
    return slot
  }

  fun releaseSlot(slot: Cf.d_2<Any>) {
    val currentCounter: ReplayCounter?
    val toResume = synchronized(this) {
      count--
      currentCounter = counter
      // With no slots in use, the next search starts again at index 0.
      if (count == 0) {
        nextIndex = 0
      }
      slot.b(this)
    }

    for (continuation in toResume) {
      continuation?.resumeWith(Result.success(Unit))
    }

    currentCounter?.addToLatest(-1)
  }

  fun getOrCreateCounter(): ReplayCounter = synchronized(this) {
    var current = counter
    if (current == null) {
      current = ReplayCounter(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST)
      // The new counter starts at the current count, so the later +1 and -1 updates keep the two
      // equal.
      current.q(count)
      counter = current
    }
    current
  }

  abstract fun createSlot(): Cf.d_2<Any>
  abstract fun createSlotArray(): Array<Cf.d_2<Any>?>
}
