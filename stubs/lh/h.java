package lh;

import form.FormElement;
import form.FormState;
import java.util.Set;
import kotlin.ResultKt;
import sections.FormSectionsKt;

/**
 * Kotlin's ResultKt members under their generated class: T is throwOnFailure; createFailure is
 * the library's own, the failure held as a raw result. R8 merged an app composable into it too: b
 * is a form field's row (sections/FormSections.kt), reached with the composer unwrapped.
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

    public static void b(boolean enabled, FormElement element, Set<?> hidden, FormState state, y0.o_2 composer, int changed) {
        FormSectionsKt.ElementRow(enabled, element, hidden, state, composer.real, changed);
    }
}
