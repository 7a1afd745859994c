package androidx.compose.animation;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import y0.o_2;

/** AnimatedVisibility under a generated name: d hands on to the real one. */
public final class a_2 {
    private a_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void d(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label, Object content, o_2 composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, (Function3) content, composer.real, changed, defaults);
    }
}
