package backnav

import android.window.OnBackInvokedDispatcher
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * `ComponentActivity`'s accessor for its private `addObserverForBackInvoker`, which the published
 * class doesn't have in that form; a stand-in under `ComponentActivity`'s own name would replace
 * the activity class the app's activities extend, so the accessor stands here: once the activity
 * is created, the dispatcher is given the activity's back-invoked dispatcher.
 */
object BackInvokerAccess {
    fun `_access$addObserverForBackInvoker`(activity: ComponentActivity?, dispatcher: OnBackPressedDispatcher?) {
        activity!!.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                val invoker: OnBackInvokedDispatcher = (source as ComponentActivity).onBackInvokedDispatcher
                dispatcher!!.setOnBackInvokedDispatcher(invoker)
            }
        })
    }
}
