package composables;

/** Compose's ComposableLambdaImpl under the signup files' readable name: the same lambda as G0.b_2. */
public final class ComposableLambda extends G0.b_2 {
    public ComposableLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }

    ComposableLambda(androidx.compose.runtime.internal.ComposableLambda lambda) {
        super(lambda);
    }
}
