package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import y0.o_2;

/** The composable body held by ComposableLambdaHolder: an empty content, skipped when nothing changed. */
public final class ComposableContent implements Function2<Object, Object, Object> {
    public static final ComposableContent INSTANCE = new ComposableContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        o_2 composer = (o_2) o;
        // Skips only when changed & 11 equals 2, which marks the inputs as unchanged, and the
        // composer allows skipping.
        if ((((Integer) o1) & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
