package q6

import android.content.Context
import android.content.ContextWrapper
import com.reactnativestripesdk.CardFieldView

/** React Native's ThemedReactContext (not served), with the payment SDK's module (null when none): it keeps the card field view. */
class ViewContext(base: Context, private val module: SdkModule?) : ContextWrapper(base) {
    class SdkModule {
        var cardFieldView: CardFieldView? = null
    }

    fun sdkModule(): SdkModule? = module
}
