package d1;

import androidx.compose.runtime.internal.ComposableLambda;

/** Compose's modifierMaterializerOf under its generated name: h gives the modifier's materializer as a composable lambda. */
public final class Y {
    private Y() {
    }

    public static G0.b_2 h(androidx.compose.ui.Modifier modifier) {
        return new G0.b_2((ComposableLambda) measure.Materializers.materializerOf(modifier)) {
        };
    }
}
