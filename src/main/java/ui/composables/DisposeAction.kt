/*
 * Undoes a registration when a disposable effect leaves composition, with kind choosing which
 * target and listener pair to handle. Most kinds remove a listener or observer from the target's
 * collection or lifecycle. Kind 13 instead adds the listener to a collection, kind 11 completes
 * pending transitions, and kind 12 tears down view hooks only when a counter reaches zero. target
 * and listener must have the types that the chosen kind casts to, or dispose throws
 * ClassCastException.
 */
package ui.composables

import Gb.y_2

import android.content.ComponentCallbacks
import android.content.Context
import android.view.View

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleEventObserver

import f2.Y

import g0.K_2
import g0.b0_2
import g0.c0_2
import g0.f0_2
import g0.j0_2

import java.util.WeakHashMap

import k0.k0_2

import m0.N_2

import t0.f1_2


/**
 * Cleanup run when a disposable effect leaves composition; [kind] selects the action.
 */
class DisposeAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val listener: Any?
) : DisposableEffectResult {
    override fun dispose() {
        // Kind 10 and any kind outside 0 to 14 run the same removal from entry.h.
        when (kind) {
            0 -> {
                val navController = target as i4.A_2
                val callbackListener = listener as y_2
                navController.q.remove(callbackListener)
            }

            1 -> {
                val viewTreeObserver = (target as View).viewTreeObserver
                val handler = listener as Jb.e_2
                viewTreeObserver.removeOnGlobalLayoutListener(handler)
            }

            2 -> {
                // The listener is wrapped by Xb.n_2 and passed with the target scope to yf.D_2.w.
                // The trailing 3 is passed as given.
                val job = Xb.n_2(listener as f1_2, null)
                yf.D_2.w(target as kotlinx.coroutines.CoroutineScope, null, job, 3)
            }

            3 -> {
                val viewBindingProvider = target as Zc.p_2
                viewBindingProvider.o.invoke(Zc.o_2.a)
                val decoratorView = listener as Zc.z_2
                // The comparison with == true means a null or false should_reset entry leaves the
                // view unreset.
                if (decoratorView.e.b("should_reset") == true) {
                    decoratorView.m(null)
                }
                // Z is read into a local, m() is called on it if present, and the field is then
                // cleared, so a second dispose finds null and skips that call.
                val collecting = decoratorView.Z
                collecting?.m()
                decoratorView.Z = null
            }

            4 -> {
                val content = target as androidx.lifecycle.C_2
                content.lifecycle.removeObserver(listener as LifecycleEventObserver)
            }

            5 -> {
                val infiniteTransition = target as K_2
                infiniteTransition.a.l(listener as g0.H_2)
            }

            6 -> {
                val transition = target as j0_2
                transition.i.remove(listener as j0_2)
            }

            7 -> {
                val transition = target as j0_2
                // If the state holds null there is nothing to remove, and transition.h is left
                // unchanged.
                val animationData = (listener as c0_2).b.value as b0_2?
                if (animationData != null) {
                    val animation = animationData.a
                    transition.h.remove(animation)
                }
            }

            8 -> {
                val transition = target as j0_2
                transition.h.remove(listener as f0_2)
            }

            9 -> {
                val appContext = (target as Context).applicationContext
                val callbacks = listener as ComponentCallbacks
                appContext.unregisterComponentCallbacks(callbacks)
            }

            10 -> {
                val entry = target as i4.j
                entry.h.removeObserver(listener as LifecycleEventObserver)
            }

            11 -> {
                val entriesState = target as State<*>
                val entries = entriesState.value as List<i4.j>
                val navigator = listener as app.data.ComposeNavigator
                // navigator.state() is fetched again for each entry, and an empty list does
                // nothing.
                for (entry in entries) {
                    val navigatorState = navigator.state()
                    navigatorState.onTransitionComplete(entry)
                }
            }

            12 -> {
                // holder.s is decremented on every dispose. Going from 2 to 1 leaves the hooks in
                // place; going from 1 to 0 clears the insets listener, calls Y.q with null and
                // removes holder.t.
                val holder = target as k0_2
                // only the last user detaches the view
                if (--holder.s == 0) {
                    val viewMap: WeakHashMap<*, *> = Y.a
                    val view = listener as View
                    ViewCompat.setOnApplyWindowInsetsListener(view, null)
                    Y.q(view, null)
                    view.removeOnAttachStateChangeListener(holder.t)
                }
            }

            13 -> {
                val snapshotState = target as N_2
                // Unlike the other kinds, this adds listener to snapshotState.c rather than
                // removing anything.
                snapshotState.c.add(listener)
            }

            14 -> {
                val pressState = target as androidx.compose.runtime.MutableState<Any?>
                // A press still recorded at dispose is ended by sending a Cancel to the
                // interaction source, when one is given, and the state is then cleared so the same
                // press is not cancelled twice. A null press does nothing.
                val press = pressState.value as PressInteraction.Press?
                if (press != null) {
                    val cancel = PressInteraction.Cancel(press)
                    val interactionSource = listener as j0.l_2?
                    interactionSource?.b(cancel)
                    pressState.value = null
                }
            }

            else -> {
                val entry = target as i4.j
                val lifecycle = entry.h
                val observer = listener as LifecycleEventObserver
                lifecycle.removeObserver(observer)
            }
        }
    }
}
