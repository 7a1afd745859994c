/*
 * Builds one static G0.b_2 at class load, wrapping the ComposableContent instance with a fixed
 * integer and false.
 */
package app.compose;

public abstract class ComposableLambdaHolder {
    public static final G0.b_2 composableLambda;

    static {
        ComposableContent block = ComposableContent.INSTANCE;
        composableLambda = new G0.b_2(-282873092, block, false);
    }
}
