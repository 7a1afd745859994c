package results;

/** Kotlin's ResultKt under the readable name the code uses: check is throwOnFailure (lh.h.T). */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void check(Object result) {
        lh.h.T(result);
    }
}
