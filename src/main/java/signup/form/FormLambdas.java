package signup.form;

import kotlin.jvm.functions.Function2;
import composables.ComposableLambda;
import kotlin.Unit;

/**
 * The form's composable singletons: the content the compact and the expanded layout put after
 * their primary field. Nothing tells what either shows, so each shows nothing.
 */
public final class FormLambdas {
    /**
     * Each lambda returns Unit without drawing, so a layout's trailing slot stays empty by
     * default.
     */
    public static final ComposableLambda compactContent = new ComposableLambda(-1320406781, (Function2) (composer, changed) -> Unit.INSTANCE, false);
    public static final ComposableLambda expandedContent = new ComposableLambda(1457220404, (Function2) (composer, changed) -> Unit.INSTANCE, false);

    private FormLambdas() {
    }
}
