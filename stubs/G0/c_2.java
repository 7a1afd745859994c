package G0;

/** Compose's rememberComposableLambda under its generated name: c(key, block, composer), tracked (composable.ComposableLambdas.create); b is the same. */
public final class c_2 {
    private c_2() {
    }

    public static b_2 c(int key, Object block, y0.o_2 composer) {
        return composable.ComposableLambdas.create(key, block, y0.o_2.of(composer));
    }

    public static b_2 b(int key, Object block, y0.o_2 composer) {
        return c(key, block, composer);
    }
}
