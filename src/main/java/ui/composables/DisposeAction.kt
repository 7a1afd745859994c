package ui.composables

import Gb.y_2

import android.content.ComponentCallbacks
import android.content.Context
import android.view.View

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver

import f2.O_2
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

import y0.L0_2
import y0.U_2

/**
 * Cleanup run when a disposable effect leaves composition; [kind] selects the action.
 */
class DisposeAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val listener: Any?
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            // Removes only the listener that was registered, so other listeners on the same
            // collection are not affected.
            0 -> {
                val view = target as i4.A_2
                val callbackListener = listener as y_2
                view.q.remove(callbackListener)
            }

            1 -> {
                val tapCount = (target as View).viewTreeObserver
                val handler = listener as Jb.e_2
                tapCount.removeOnGlobalLayoutListener(handler)
            }

            2 -> {
                // A job is built and launched on the given scope with null as its second argument,
                // so the cleanup work runs asynchronously rather than inside dispose.
                val job = Xb.n_2(listener as f1_2, null)
                yf.D_2.w(target as kotlinx.coroutines.CoroutineScope, null, job, 3)
            }

            3 -> {
                val viewBindingProvider = target as Zc.p_2
                viewBindingProvider.o.invoke(Zc.o_2.a)
                val decoratorView = listener as Zc.z_2
                // The reset is done only when the stored flag is exactly true; a missing or false
                // flag skips it.
                if (decoratorView.e.b("should_reset") == true) {
                    decoratorView.m(null)
                }
                val panelHeight = decoratorView.Z
                panelHeight?.m()
                // The field is cleared after the call on it so a second dispose finds null and
                // does nothing.
                decoratorView.Z = null
            }

            4 -> {
                val content = target as androidx.lifecycle.C_2
                content.lifecycle.removeObserver(listener as LifecycleEventObserver)
            }

            5 -> {
                val topLeftCorner = target as K_2
                topLeftCorner.a.l(listener as g0.H_2)
            }

            6 -> {
                val recorderCanvas = target as j0_2
                recorderCanvas.i.remove(listener as j0_2)
            }

            7 -> {
                val buttonContainer = target as j0_2
                val buttonGroup = (listener as c0_2).b.value as b0_2?
                if (buttonGroup != null) {
                    val button = buttonGroup.a
                    buttonContainer.h.remove(button)
                }
            }

            8 -> {
                val recorderCanvas = target as j0_2
                recorderCanvas.h.remove(listener as f0_2)
            }

            9 -> {
                val ltr = (target as Context).applicationContext
                val recorderButton = listener as ComponentCallbacks
                // Unregistered on the application context, because that is where component
                // callbacks are expected to have been registered.
                ltr.unregisterComponentCallbacks(recorderButton)
            }

            10 -> {
                val lifeCycleOwner = target as i4.j
                lifeCycleOwner.h.removeObserver(listener as LifecycleEventObserver)
            }

            11 -> {
                val buttonsContainer = target as L0_2<*>
                val colors = buttonsContainer.value as List<i4.j>
                val touchSlop = listener as app.data.i_2
                for (element in colors) {
                    val touchTarget = touchSlop.b()
                    touchTarget.b(element)
                }
            }

            12 -> {
                val holder = target as k0_2
                // only the last user detaches the view
                if (--holder.s == 0) {
                    val viewMap: WeakHashMap<*, *> = Y.a
                    val view = listener as View
                    O_2.c(view, null)
                    Y.q(view, null)
                    // Removing the holder's attach listener last means it stops reacting only
                    // after the view's references have been cleared.
                    view.removeOnAttachStateChangeListener(holder.t)
                }
            }

            13 -> {
                val snapshotState = target as N_2
                snapshotState.c.add(listener)
            }

            14 -> {
                val recorderCanvas = target as U_2
                val callableRef = recorderCanvas.value as j0.n_2?
                if (callableRef != null) {
                    val pressKey = j0.m_2(callableRef)
                    val activity = listener as j0.l_2?
                    activity?.b(pressKey)
                    // The value is nulled only when it was set, so a repeated dispose does
                    // nothing.
                    recorderCanvas.value = null
                }
            }

            else -> {
                val buttonsContainer = target as i4.j
                val colors = buttonsContainer.h
                val androidContext = listener as LifecycleEventObserver
                colors.removeObserver(androidContext)
            }
        }
    }
}
