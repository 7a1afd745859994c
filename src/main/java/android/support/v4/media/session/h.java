package android.support.v4.media.session;

import androidx.compose.ui.Modifier;
import controls.EmailController;
import dialog.LayoutState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import signup.form.SignupUiKt;
import text.FormattedText;
import y0.o_2;

/**
 * The app's signup composables under a generated (repackaged) name, not the media library the
 * package suggests: each unwraps the composer and calls the composable in signup/form/SignupUi.kt;
 * {@code L} makes a resolvable string of a resource id.
 * k is the sheet's pair of fields (fields.FieldPair).
 */
public final class h {
    private h() {
    }

    /** The email field: p is SignupField. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void p(boolean enabled, EmailController controller, Modifier modifier, Function0 onDone, boolean readOnly, boolean singleLine, LayoutState focus, Function2 trailing, int imeAction, o_2 composer, int changed, int defaults) {
        SignupUiKt.field(enabled, controller, modifier, onDone, readOnly, singleLine, focus, trailing, imeAction, composer.real, changed, defaults);
    }

    public static FormattedText L(int resId) {
        return new FormattedText(resId, new Object[0]);
    }

    public static void k(layouts.ContentScope scope, fieldstate.FieldState first, fieldstate.FieldState second, functions.Callback onFirst, functions.Action onFirstDone, functions.Callback onSecond, functions.Action onSecondDone, elements.ElementState element, o_2 composer, int changed) {
        fields.FieldComposablesKt.FieldPair(scope, first, second, onFirst, onFirstDone, onSecond, onSecondDone, element, composer.real, 0);
    }
}
