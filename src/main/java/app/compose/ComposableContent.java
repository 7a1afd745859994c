package app.compose;

import Ye.z_2;
import y0.o_2;

/** The composable body held by ComposableLambdaHolder: an empty content, skipped when nothing changed. */
public final class ComposableContent implements mf.e_2 {
    public static final ComposableContent INSTANCE = new ComposableContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        o_2 composer = (o_2) o;
        if ((((Integer) o1) & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return z_2.a;
    }
}
