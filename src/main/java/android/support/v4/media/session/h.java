package android.support.v4.media.session;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import controls.EmailController;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import signup.form.SignupUiKt;
import text.FormattedText;
import y0.o_2;

/**
 * The app's signup composables under a generated (repackaged) name, not the media library the
 * package suggests: each unwraps the composer and calls the composable in signup/form/SignupUi.kt;
 * {@code L} makes a resolvable string of a resource id.
 * k is the sheet's pair of fields (fields.FieldPair); f, g and d are the CVC recollection screen, its
 * title and its field (cd.CvcScreens); a is the sheet's banner (banners.Banner).
 */
public final class h {
    /**
     * Never instantiated: the class only holds static entry points.
     */
    private h() {
    }

    /** The email field: p is SignupField. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void p(boolean enabled, EmailController controller, Modifier modifier, Function0 onDone, boolean readOnly, boolean singleLine, FocusRequester focus, Function2 trailing, int imeAction, o_2 composer, int changed, int defaults) {
        // composer.real is the runtime composer the composable expects; changed and defaults pass
        // through as given.
        SignupUiKt.field(enabled, controller, modifier, onDone, readOnly, singleLine, focus, trailing, imeAction, composer.real, changed, defaults);
    }

    /**
     * No format arguments are given, so the text is the resource as it stands.
     */
    public static FormattedText L(int resId) {
        return new FormattedText(resId, new Object[0]);
    }

    /**
     * Each of the two fields has its own change and done callbacks, passed in first-then-second
     * order.
     */
    public static void k(layouts.ContentScope scope, fieldstate.FieldState first, fieldstate.FieldState second, Function1 onFirst, Function0 onFirstDone, Function1 onSecond, Function0 onSecondDone, elements.ElementState element, o_2 composer, int changed) {
        fields.FieldComposablesKt.FieldPair(scope, first, second, onFirst, onFirstDone, onSecond, onSecondDone, element, composer.real, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void f(String lastFour, boolean isTestMode, cd.D_2 field, kotlin.jvm.functions.Function1 onAction, o_2 composer, int changed) {
        cd.CvcScreensKt.CvcRecollectionScreen(lastFour, isTestMode, field, onAction, composer.real, 0);
    }

    public static void g(int changed, o_2 composer) {
        cd.CvcScreensKt.CvcTitle(composer.real, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void d(String lastFour, boolean enabled, cd.D_2 field, kotlin.jvm.functions.Function1 onCvcChanged, o_2 composer, int changed) {
        cd.CvcScreensKt.CvcField(lastFour, enabled, field, onCvcChanged, composer.real, 0);
    }

    /**
     * a takes the runtime Composer directly, unlike its neighbours, so there is no real to unwrap.
     */
    public static void a(banners.BannerModel banner, String actionLabel, Function0 onAction, androidx.compose.runtime.Composer composer, int changed) {
        banners.BannersKt.Banner(banner, actionLabel, onAction, composer, 0);
    }

    /** The CVC recollection screen for the handler of its field: e shows its title. */
    public static void e(cd.G_2 handler, o_2 composer, int changed) {
        cd.CvcScreensKt.CvcTitle(composer.real, 0);
    }

    /** A list item: s shows its label, which calls back when clicked. */
    public static void s(Function0 onClick, String label, o_2 composer, int changed) {
        // The row is always enabled and uses the default modifier.
        sections.FormSectionsKt.ActionRow(Modifier.Companion, true, label, onClick, composer.real, 0);
    }

    /** A spacer: n is its height in dp (16 when defaulted, bit 0). */
    public static void n(float height, o_2 composer, int changed, int defaults) {
        // Bit 0 of defaults means the caller left height out. E.g. defaults 1 with height 8 lays
        // out 16 dp; defaults 0 with height 8 lays out 8 dp.
        ScreensKt.Gap((defaults & 1) != 0 ? 16f : height, composer.real, 0);
    }

    /** The bank-account form's state with the collected account's screen. */
    public static Zc.FormScreenState e0(Zc.FormScreenState state, Zc.b_2 screen) {
        return state.withScreen(screen);
    }

    /** A label, or an empty one for none. */
    public static Ha.c_2 P(Ha.c_2 label) {
        // The fallback ignores its context and yields an empty string, so callers get a label
        // rather than null.
        return label != null ? label : context -> "";
    }
}
