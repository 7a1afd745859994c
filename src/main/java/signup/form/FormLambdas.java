package signup.form;

import composables.ComposableLambda;
import kotlin.Unit;
import functions.ComposeFunction;

/**
 * The form's composable singletons: the content the compact and the expanded layout put after
 * their primary field. Nothing tells what either shows, so each shows nothing.
 */
public final class FormLambdas {
    public static final ComposableLambda compactContent = new ComposableLambda(-1320406781, (ComposeFunction) (composer, changed) -> Unit.INSTANCE, false);
    public static final ComposableLambda expandedContent = new ComposableLambda(1457220404, (ComposeFunction) (composer, changed) -> Unit.INSTANCE, false);

    private FormLambdas() {
    }
}
