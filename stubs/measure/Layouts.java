package measure;

import androidx.compose.ui.Modifier;

/** Compose's modifierMaterializerOf under another name the glue uses: the same as Materializers. */
public final class Layouts {
    private Layouts() {
    }

    public static Object materializerOf(Modifier modifier) {
        return Materializers.materializerOf(modifier);
    }
}
