package ui;

import androidx.compose.ui.Modifier;

/** Compose's empty Modifier (Modifier.Companion) under the name the glue uses. */
public final class EmptyModifier {
    public static final Modifier INSTANCE = Modifier.Companion;

    private EmptyModifier() {
    }
}
