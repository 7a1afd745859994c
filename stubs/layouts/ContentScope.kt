package layouts

import androidx.compose.foundation.layout.ColumnScope

/** Compose's ColumnScope under the name the compiled glue casts to: of gives the scope or one that hands on to it. */
interface ContentScope : ColumnScope {
    companion object {
        @JvmStatic
        fun of(scope: ColumnScope): ContentScope = scope as? ContentScope ?: ScopeOf(scope)
    }
}

private class ScopeOf(scope: ColumnScope) : ContentScope, ColumnScope by scope
