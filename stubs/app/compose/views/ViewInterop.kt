package app.compose.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewHolder
import runtime.Composer
import y0.compose

// Names this package's compiled glue calls on compose-ui that aren't there under these names.

/** AndroidViewHolder's pending update (its private runUpdate) under its generated name. */
@Suppress("UNCHECKED_CAST")
internal val AndroidViewHolder.n: () -> Unit
    get() = AndroidViewHolder::class.java.getDeclaredField("runUpdate").apply { isAccessible = true }.get(this) as () -> Unit

/**
 * ui-viewbinding's AndroidViewBinding (not served), on AndroidView: the factory makes the view
 * from the layout inflater and the host view, which is shown, and the update runs on it.
 */
object ViewCallbackComposables {
    @JvmStatic
    fun content(factory: (Any?, Any?, Any?) -> Any?, modifier: Modifier, update: ViewCallback, composer: Composer, changed: Int) =
        composer.compose(changed) {
            val parent = LocalView.current as ViewGroup
            AndroidView(factory = { context -> factory(LayoutInflater.from(context), parent, false) as View }, modifier = modifier, update = update)
        }
}
