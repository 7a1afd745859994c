package composables;

import runtime.Composer;

/** Compose's rememberComposableLambda under the signup files' readable name: hands on to composable.ComposableLambdas. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return new ComposableLambda(composable.ComposableLambdas.create(key, block, composer).lambda);
    }
}
