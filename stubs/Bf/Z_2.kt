package Bf

import kotlinx.coroutines.channels.BufferOverflow
import app.flow2.SlotAllocator
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Stand-in for kotlinx.coroutines' SharedFlowImpl under its generated name, for the members that
 * its subclass (app.flow2.ReplayCounter) reads and the library keeps private: h_2 is the ring
 * buffer (a power-of-two length, indexes masked with size - 1), i the replay index, k the number
 * of values from the head o() (the lower of the slowest collector's index and the replay index),
 * q is tryEmit. Each collector holds a slot of the SlotAllocator it extends, with the index of the
 * next value it reads. Emitters never wait: under SUSPEND, q refuses a value that a slow collector
 * leaves no room for, so a freed slot has no emitter to give back.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
open class Z_2<T>(
    private val replay: Int,
    private val bufferCapacity: Int,
    private val onBufferOverflow: BufferOverflow
) : SlotAllocator(), SharedFlow<T> {
    var h_2: Array<Any?>? = null
    var i: Long = 0
    val k: Int get() = (end - o()).toInt()
    private var minCollectorIndex = 0L
    private var end = 0L

    fun o(): Long = minOf(minCollectorIndex, i)

    override val replayCache: List<T>
        get() = synchronized(this) { (i until end).map { h_2!![index(it)] as T } }

    fun q(value: T): Boolean {
        val ready = synchronized(this) {
            if (count == 0) {
                if (replay == 0) return true
            } else if (k >= bufferCapacity && minCollectorIndex <= i) {
                when (onBufferOverflow) {
                    BufferOverflow.SUSPEND -> return false
                    BufferOverflow.DROP_LATEST -> return true
                    BufferOverflow.DROP_OLDEST -> {}
                }
            }
            enqueue(value)
            if (k > (if (count == 0) replay else bufferCapacity)) dropOldest()
            moveHead(maxOf(i, end - replay), if (count == 0) end else minCollectorIndex)
            val waiting = ArrayList<Continuation<Unit>>()
            forEachSlot { slot ->
                slot.cont?.let { if (slot.index in 0 until end) waiting.add(it).also { slot.cont = null } }
            }
            waiting
        }
        for (collector in ready) collector.resume(Unit)
        return true
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = acquireSlot() as Slot
        try {
            // The library's collect checks the collector's job after every value. This loop does
            // not, so cancellation is seen only where emit or take suspends.
            while (true) collector.emit(take(slot) as T)
        } finally {
            releaseSlot(slot)
        }
    }

    private suspend fun take(slot: Slot): Any? {
        while (true) {
            synchronized(this) {
                if (slot.index < end) {
                    val value = h_2!![index(slot.index)]
                    slot.index++
                    collectorsMoved()
                    return value
                }
            }
            suspendCancellableCoroutine { cont ->
                synchronized(this) { if (slot.index < end) cont.resume(Unit) else slot.cont = cont }
            }
        }
    }

    private fun index(at: Long) = at.toInt() and (h_2!!.size - 1)

    private fun enqueue(value: Any?) {
        val buffer = h_2 ?: arrayOfNulls<Any?>(2).also { h_2 = it }
        if (k >= buffer.size) {
            val grown = arrayOfNulls<Any?>(buffer.size * 2)
            for (at in o() until end) grown[at.toInt() and (grown.size - 1)] = buffer[index(at)]
            h_2 = grown
        }
        h_2!![index(end)] = value
        end++
    }

    private fun dropOldest() {
        val head = o()
        h_2!![index(head)] = null
        if (i <= head) i = head + 1
        if (minCollectorIndex <= head) {
            forEachSlot { if (it.index in 0..head) it.index = head + 1 }
            minCollectorIndex = head + 1
        }
    }

    /** Moves the replay and slowest-collector indexes and clears the values no one needs any more. */
    private fun moveHead(replayIndex: Long, collectorIndex: Long) {
        val head = o()
        i = replayIndex
        minCollectorIndex = collectorIndex
        for (at in head until o()) h_2!![index(at)] = null
    }

    private fun collectorsMoved() {
        var slowest = end
        forEachSlot { if (it.index in 0 until slowest) slowest = it.index }
        moveHead(i, slowest)
    }

    private inline fun forEachSlot(block: (Slot) -> Unit) {
        slots?.forEach { if (it != null) block(it as Slot) }
    }

    override fun createSlot(): Cf.d_2<Any> = Slot()

    override fun createSlotArray(): Array<Cf.d_2<Any>?> = arrayOfNulls(2)

    private class Slot : Cf.d_2<Any>() {
        var index = -1L
        var cont: Continuation<Unit>? = null

        override fun a(owner: Any): Boolean {
            if (index >= 0) return false
            owner as Z_2<*>
            index = owner.i
            if (index < owner.minCollectorIndex) owner.minCollectorIndex = index
            return true
        }

        override fun b(owner: Any): Array<Continuation<Unit>?> {
            index = -1
            cont = null
            (owner as Z_2<*>).collectorsMoved()
            return arrayOfNulls(0)
        }
    }
}
