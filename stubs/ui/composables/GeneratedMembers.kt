package ui.composables

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

// Generated member names on real classes, as ui.composables' files call them.

/** Lifecycle.removeObserver. */
fun Lifecycle.b(observer: LifecycleObserver) = removeObserver(observer)

/** LifecycleOwner.lifecycle by its Java getter's name. */
fun LifecycleOwner.getLifecycle(): Lifecycle = lifecycle

/** The composer's compound key hash and inserting, by their generated names. */
val y0.o_2.P: Int get() = getCompoundKeyHash()

val y0.o_2.O: Boolean get() = real.inserting
