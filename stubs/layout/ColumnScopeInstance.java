package layout;

import androidx.compose.foundation.layout.ColumnScope;

/** Foundation's ColumnScope instance under another readable name: the same as ColumnScopeImpl. */
public final class ColumnScopeInstance {
    public static final ColumnScope INSTANCE = ColumnScopeImpl.INSTANCE;

    private ColumnScopeInstance() {
    }
}
