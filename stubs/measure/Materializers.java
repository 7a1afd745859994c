package measure;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

/** Compose's modifierMaterializerOf under the name the glue uses. */
public final class Materializers {
    private Materializers() {
    }

    public static Object materializerOf(Modifier modifier) {
        return LayoutKt.modifierMaterializerOf(modifier);
    }
}
