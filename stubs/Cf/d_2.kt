package Cf

import kotlin.coroutines.Continuation

/**
 * kotlinx.coroutines' AbstractSharedFlowSlot under its generated name: a is allocateLocked (takes
 * the slot for a collector of [owner]), b is freeLocked (gives the slot back and returns the
 * continuations to resume once the owner's lock is released).
 */
abstract class d_2<F> {
    abstract fun a(owner: F): Boolean
    abstract fun b(owner: F): Array<Continuation<Unit>?>
}
