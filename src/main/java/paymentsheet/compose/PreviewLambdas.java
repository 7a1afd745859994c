/*
 * Wraps PreviewContentLambda's shared instance in one ComposableLambda at class load and exposes
 * it as ComposableContent.
 */
package paymentsheet.compose;

public abstract class PreviewLambdas {
    public static final composable.ComposableLambda ComposableContent;

    static {
        PreviewContentLambda content = PreviewContentLambda.INSTANCE;
        ComposableContent = new composable.ComposableLambda(2125430138, content, false);
    }
}
