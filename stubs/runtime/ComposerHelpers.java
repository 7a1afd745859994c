package runtime;

/** Compose runtime functions under the readable names of the signup, sheet and render files: the same as ComposeUtils. */
public final class ComposerHelpers {
    private ComposerHelpers() {
    }

    public static int updateChangedFlags(int flags) {
        return ComposeUtils.updateChangedFlags(flags);
    }

    /** The node Updater's set: the same as ComposeUtils.set. */
    public static <T, V> void setNodeValue(V value, kotlin.jvm.functions.Function2<? super T, ? super V, kotlin.Unit> setter, y0.o_2 composer) {
        ComposeUtils.set(value, setter, composer);
    }

    /** Throws the runtime's ComposeRuntimeError. */
    public static Void runtimeError(String message) {
        return androidx.compose.runtime.ComposerKt.composeRuntimeError(message);
    }
}
