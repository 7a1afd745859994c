package y0;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose runtime functions under their generated name: U is updateChangedFlags. */
public final class d_2 {
    private d_2() {
    }

    public static int U(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
