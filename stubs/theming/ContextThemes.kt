package theming

import android.content.Context
import android.view.ContextThemeWrapper

/** Gives a context wrapped in another's theme (how the sheet's launchers theme the contexts they are handed). */
object ContextThemes {
    @JvmStatic
    fun apply(themed: Context, context: Context): Context = ContextThemeWrapper(context, themed.theme)
}
