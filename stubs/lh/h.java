package lh;

import kotlin.ResultKt;

/**
 * Kotlin's ResultKt members under their generated class: T is throwOnFailure; createFailure is
 * the library's own, the failure held as a raw result.
 */
public final class h {
    private h() {
    }

    public static void T(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
