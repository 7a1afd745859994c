@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package platform

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.platform.UriHandler
import composable.ComposableLambda
import runtime.Composer
import y0.compose

/** compose-ui's Provide(Android|Common)CompositionLocals under the names the glue uses. */
object CompositionLocals {
    /** The view's tree owners are given too; the real function reads them from the view itself. */
    @JvmStatic
    internal fun provideAndroid(view: AndroidComposeView, owners: AndroidComposeView.ViewTreeOwners, content: ComposableLambda, composer: Composer, changed: Int) =
        composer.compose(changed) { ProvideAndroidCompositionLocals(view) { content.invoke(currentComposer, 0) } }

    @JvmStatic
    internal fun provideCommon(owner: Owner, uriHandler: UriHandler, content: ComposableLambda, composer: Composer, changed: Int) =
        composer.compose(changed) { ProvideCommonCompositionLocals(owner, uriHandler) { content.invoke(currentComposer, 0) } }
}
