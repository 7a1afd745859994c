/*
 * Java bridges to the signup composables: each static method takes the o_2 wrapper, unwraps its
 * real composer, and passes every other argument to the matching SignupUiKt function unchanged and
 * in the same order. No state is kept between calls, so the methods can be called in any order.
 */
package com.bumptech.glide;

import kotlin.jvm.functions.Function1;
import controls.EmailController;
import controls.ResultHandler;
import data.FormData;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import messages.ErrorMessage;
import signup.form.FormLayout;
import signup.form.SignupUiKt;
import steps.ObjectFactory;
import y0.o_2;

/**
 * The Java half of e_2: the app's signup composables, not the image library the
 * package suggests: each unwraps the composer and calls the composable in signup/form/SignupUi.kt.
 */
public final class SignupComposables {
    /**
     * Private so the class serves only as a holder of its static methods.
     */
    private SignupComposables() {
    }

    /** The expanded layout's primary field. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(boolean enabled, ResultHandler controller, ObjectFactory step, int imeAction, FocusRequester focus, Function2 trailing, o_2 composer, int changed, int defaults) {
        // changed and defaults pass through as given, for SignupUiKt.primaryField to read itself.
        SignupUiKt.primaryField(enabled, controller, step, imeAction, focus, trailing, composer.real, changed, defaults);
    }

    public static void d(FormLayout form, boolean enabled, Function1 onStateChanged, Modifier modifier, o_2 composer, int changed) {
        // Same unwrap for the expanded signup form; onStateChanged is handed on as given.
        SignupUiKt.ExpandedSignup(form, enabled, onStateChanged, modifier, composer.real, changed);
    }

    public static void e(FormData data, ResultHandler primary, EmailController email, ResultHandler secondary, boolean enabled, ObjectFactory step, boolean isError, boolean showDivider, ErrorMessage error, Modifier modifier, o_2 composer, int changed) {
        // Arguments go on in the order ExpandedFields declares them, with none reordered.
        SignupUiKt.ExpandedFields(data, primary, email, secondary, enabled, step, isError, showDivider, error, modifier, composer.real, changed);
    }
}
