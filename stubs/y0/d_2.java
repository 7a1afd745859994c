package y0;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function2;

/**
 * Compose runtime functions under their generated name: U is updateChangedFlags, I mutableStateOf,
 * Q the node Updater's set, e LaunchedEffect(key, block).
 */
public final class d_2 {
    private d_2() {
    }

    public static int U(int flags) {
        return runtime.ComposeUtils.updateChangedFlags(flags);
    }

    public static MutableState<Object> I(Object value, N_2 policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void Q(Object value, Function2 setter, o_2 composer) {
        runtime.ComposeUtils.set(value, setter, composer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void e(Object key, Function2 block, o_2 composer) {
        EffectsKt.LaunchedEffect(key, block, composer.real, 0);
    }
}
