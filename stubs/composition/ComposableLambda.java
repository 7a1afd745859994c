package composition;

/** Compose's ComposableLambdaImpl under a third readable name: the same lambda as G0.b_2. */
public final class ComposableLambda extends G0.b_2 {
    public ComposableLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
