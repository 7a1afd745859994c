package runtime;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.Objects;
import kotlin.jvm.functions.Function2;

/**
 * Compose runtime functions under readable names: updateChangedFlags, the node Updater's set, and
 * CompositionLocalProvider.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Sets a value on the current node when inserting or when it differs from the remembered one. */
    public static <T, V> void set(V value, Function2<? super T, ? super V, kotlin.Unit> setter, y0.o_2 composer) {
        androidx.compose.runtime.Composer real = composer.real;
        if (real.getInserting() || !Objects.equals(real.rememberedValue(), value)) {
            real.updateRememberedValue(value);
            real.apply(value, setter);
        }
    }

    public static void provide(ProvidedValue<?> value, Function2<Object, Object, Object> content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, (Function2) content, composer.real, changed);
    }
}
