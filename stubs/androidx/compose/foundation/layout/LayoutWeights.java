package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/** Makes foundation-layout's LayoutWeightElement, which is internal to Kotlin code outside the library. */
public final class LayoutWeights {
    private LayoutWeights() {
    }

    public static Modifier create(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }
}
