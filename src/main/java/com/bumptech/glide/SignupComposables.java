package com.bumptech.glide;

import controls.EmailController;
import controls.ResultHandler;
import data.FormData;
import dialog.LayoutState;
import functions.Callback;
import kotlin.jvm.functions.Function2;
import layout.Modifier;
import messages.ErrorMessage;
import resources.R;
import signup.form.FormLayout;
import signup.form.SignupUiKt;
import steps.ObjectFactory;
import text.FormattedText;
import org.bouncycastle.asn1.ASN1Util;
import org.bouncycastle.asn1.BERTags;
import y0.o_2;

/**
 * The Java half of e_2: the app's signup composables, not the image library the
 * package suggests: each unwraps the composer and calls the composable in signup/form/SignupUi.kt;
 * s is the billing form's mandate text; Q resolves a text in the composition's context; t is
 * BouncyCastle's context tag check.
 */
public final class SignupComposables {
    private SignupComposables() {
    }

    /** The expanded layout's primary field. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(boolean enabled, ResultHandler controller, ObjectFactory step, int imeAction, LayoutState focus, Function2 trailing, o_2 composer, int changed, int defaults) {
        SignupUiKt.primaryField(enabled, controller, step, imeAction, focus, trailing, composer.real, changed, defaults);
    }

    public static void d(FormLayout form, boolean enabled, Callback onStateChanged, Modifier modifier, o_2 composer, int changed) {
        SignupUiKt.ExpandedSignup(form, enabled, onStateChanged, modifier, composer.real, changed);
    }

    public static void e(FormData data, ResultHandler primary, EmailController email, ResultHandler secondary, boolean enabled, ObjectFactory step, boolean isError, boolean showDivider, ErrorMessage error, Modifier modifier, o_2 composer, int changed) {
        SignupUiKt.ExpandedFields(data, primary, email, secondary, enabled, step, isError, showDivider, error, modifier, composer.real, changed);
    }

    /**
     * The bank-account mandate text for the merchant: the saving wording when the account is kept
     * (the save box is checked, or the flow only sets the account up), else the one-payment
     * wording. The event and complete-flow flags don't change the wording.
     */
    public static FormattedText s(String merchantName, boolean isPaymentSelectEvent, boolean saveChecked, boolean isCompleteFlow, boolean isSetupFlow) {
        return new FormattedText(saveChecked || isSetupFlow ? R.string.mandate_save_account : R.string.mandate_pay_once, new Object[] {merchantName});
    }

    public static String Q(Ha.c_2 text, o_2 composer) {
        return text.L((android.content.Context) composer.real.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()));
    }

    /** A tagged object must carry a context-specific tag. */
    public static asn1.Asn1TaggedObject t(asn1.Asn1TaggedObject tagged) {
        if (!tagged.tagged.hasTagClass(BERTags.CONTEXT_SPECIFIC)) {
            throw new IllegalStateException("Expected context tag but found " + ASN1Util.getTagText(tagged.tagged));
        }
        return tagged;
    }
}
