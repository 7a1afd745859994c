/*
 * Wraps two stateless content functions, CloseButtonContent and SecondaryContentLambda, in
 * ComposableLambda holders once at class load, so every use shares the same objects.
 */
package paymentsheet.compose;

public abstract class ComposableSingletons {
    public static final composable.ComposableLambda ComposableLambdaMain;
    public static final composable.ComposableLambda ComposableLambdaSecondary;

    static {
        CloseButtonContent close = CloseButtonContent.INSTANCE;
        // Each holder gets its own fixed integer key alongside the function it wraps.
        ComposableLambdaMain = new composable.ComposableLambda(-1448355750, close, false);
        SecondaryContentLambda secondary = SecondaryContentLambda.INSTANCE;
        ComposableLambdaSecondary = new composable.ComposableLambda(72907088, secondary, false);
    }
}
