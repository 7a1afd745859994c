package com.bumptech.glide;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import controls.EmailController;
import controls.FormState;
import controls.InputFieldState;
import controls.MarkerElement;
import controls.ResultHandler;
import controls.ScrollState;
import config.SectionConfig;
import controllers.SectionController;
import data.FormData;
import androidx.compose.ui.focus.FocusRequester;
import form.FormElement;
import androidx.compose.ui.Modifier;
import messages.ErrorMessage;
import signup.form.FormLayout;
import signup.form.SignupUiKt;
import sections.FormSectionsKt;
import steps.ObjectFactory;
import theme.ColorScheme;
import y0.o_2;

import java.util.Set;

/**
 * The app's signup and form composables under a generated (repackaged) name, not the image library
 * the package suggests: each unwraps the composer and calls the composable in signup/form/SignupUi.kt
 * or sections/FormSections.kt;
 * o is the sheet's option row for a plain label (options.OptionRow); l, i and v are the sheet's
 * input, choice and message (unnamed.Inputs).
 */
public final class d_2 {
    /**
     * Static forwarders only; the private constructor keeps it from being made.
     */
    private d_2() {
    }

    public static void p(boolean enabled, boolean isError, ObjectFactory step, boolean showDivider, ErrorMessage error, FormData data, ResultHandler primary, EmailController email, ResultHandler secondary, FocusRequester focus, o_2 composer, int changed) {
        // CompactFields takes enabled and isError first, unlike ExpandedFields; the arguments go
        // through in exactly this order.
        SignupUiKt.CompactFields(enabled, isError, step, showDivider, error, data, primary, email, secondary, focus, composer.real, changed);
    }

    public static void q(FormLayout form, boolean enabled, Function1 onStateChanged, Modifier modifier, o_2 composer, int changed) {
        // Same arguments as the expanded layout's d, in the same order.
        SignupUiKt.CompactSignup(form, enabled, onStateChanged, modifier, composer.real, changed);
    }

    public static void r(String title, FormData data, ResultHandler primary, EmailController email, ResultHandler secondary, ObjectFactory step, boolean enabled, boolean isError, boolean showDivider, ErrorMessage error, Function0 onAction, Modifier modifier, o_2 composer, int changed, int changed1, int defaults) {
        // Both changed words and the defaults mask go through untouched; composer.real goes in
        // place of the wrapper.
        SignupUiKt.TitledFields(title, data, primary, email, secondary, step, enabled, isError, showDivider, error, onAction, modifier, composer.real, changed, changed1, defaults);
    }

    public static void f(boolean enabled, ColorScheme colors, boolean isError, boolean showDivider, InputFieldState first, InputFieldState second, EmailController email, ScrollState scroll, FormState formState, MarkerElement marker, o_2 composer, int changed) {
        // Ten arguments forwarded in order; several share a type, so a swap would still compile.
        SignupUiKt.InputFields(enabled, colors, isError, showDivider, first, second, email, scroll, formState, marker, composer.real, changed);
    }

    /** A form field's row: the same composable as lh.h.b. */
    public static void u(boolean enabled, FormElement element, Set<?> hidden, form.FormState state, o_2 composer, int changed) {
        // hidden is a raw Set here; its element type is left to ElementRow.
        FormSectionsKt.ElementRow(enabled, element, hidden, state, composer.real, changed);
    }

    /** A configured section: its title, then its controller's fields with their values. */
    public static void x(SectionConfig config, SectionController controller, androidx.compose.ui.Modifier modifier, boolean enabled, o_2 composer, int changed) {
        // The modifier comes before enabled here, matching ConfiguredSection's order.
        FormSectionsKt.ConfiguredSection(config, controller, modifier, enabled, composer.real, changed);
    }

    public static void o(String label, boolean isSelected, boolean showLabel, float size, Function0 onSelect, o_2 composer, int changed) {
        // changed is dropped and 0 passed; the sixth argument is always false.
        options.OptionComposablesKt.OptionRow(label, isSelected, showLabel, size, onSelect, false, composer.real, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void l(unnamed.InputModel input, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        // changed is dropped and 0 passed; the plain Composer goes through with no unwrapping.
        unnamed.InputsKt.Input(input, onValueChange, modifier, composer, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void i(unnamed.ChoiceModel choice, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onSelect, androidx.compose.runtime.Composer composer, int changed) {
        // The modifier comes before onSelect here, unlike l, where the callback comes first.
        unnamed.InputsKt.Choice(choice, modifier, onSelect, composer, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void v(int changed, String text, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onClose, androidx.compose.runtime.Composer composer) {
        // v takes changed first, unlike every other method here; it is dropped and 0 passed.
        unnamed.InputsKt.Message(text, onClick, onClose, composer, 0);
    }

    /** The financial-connections native sheet: h is its top bar above its content. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void h(G0.b_2 topBar, G0.b_2 content, o_2 composer, int changed) {
        // Both are cast to Function2, so each must be a composable lambda of that shape or the
        // cast throws ClassCastException.
        SheetContentsKt.NativeSheet((kotlin.jvm.functions.Function2) topBar, (kotlin.jvm.functions.Function2) content, composer.real, 0);
    }

    /** A feature row: k (the modifier defaulted when null). */
    public static void k(unnamed.FeatureItem item, androidx.compose.ui.Modifier modifier, Function0 onPrimary, Function0 onSecondary, Function1 onClick, o_2 composer, int changed) {
        // A null modifier becomes Modifier.Companion, the empty modifier.
        SheetContentsKt.FeatureRow(item, modifier != null ? modifier : androidx.compose.ui.Modifier.Companion, onPrimary, onSecondary, onClick, composer.real, 0);
    }

    /** StripeException.create: the throwable as a payment SDK exception. */
    public static com.stripe.android.core.exception.StripeException G(Throwable throwable) {
        // Returns the wrapped exception; nothing is thrown here.
        return com.stripe.android.core.exception.StripeException.Companion.create(throwable);
    }
}
