package composable;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import runtime.Composer;

/** Compose's rememberComposableLambda under its readable names: create(key, block, composer), tracked; composableLambda is the same. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda create(int key, Object block, Composer composer) {
        return new ComposableLambda(ComposableLambdaKt.rememberComposableLambda(key, true, G0.b_2.glue(block), composer.real, 0));
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return create(key, block, composer);
    }
}
