package com.bumptech.glide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import controls.EmailController
import controls.ResultHandler
import data.FormData
import androidx.compose.ui.focus.FocusRequester
import messages.ErrorMessage
import org.bouncycastle.asn1.ASN1Util
import org.bouncycastle.asn1.BERTags
import resources.R
import signup.form.FormLayout
import steps.ObjectFactory
import text.FormattedText
import y0.o_2

/**
 * App composables under a generated (repackaged) name, not the image library the package
 * suggests: the signup ones (b, d, e) are in SignupComposables, which Kotlin can't write (they call
 * composables by their compiled form); `s` is the billing form's mandate text, `Q` resolves a text,
 * `t` is BouncyCastle's context tag check; `a` is Compose's Dialog and `v` raises a pane's top bar
 * once it is scrolled; `L` is Composer.materialize.
 */
object e_2 {
    /**
     * Forwards to the Java class; changed and defaults go through as given.
     */
    @JvmStatic
    fun b(enabled: Boolean, controller: ResultHandler, step: ObjectFactory, imeAction: Int, focus: FocusRequester, trailing: Function2<*, *, *>, composer: o_2, changed: Int, defaults: Int) =
        SignupComposables.b(enabled, controller, step, imeAction, focus, trailing, composer, changed, defaults)

    /**
     * onStateChanged goes on as a Kotlin function; the Java side takes it as a raw Function1.
     */
    @JvmStatic
    fun d(form: FormLayout, enabled: Boolean, onStateChanged: (Any?) -> Any?, modifier: androidx.compose.ui.Modifier, composer: o_2, changed: Int) =
        SignupComposables.d(form, enabled, onStateChanged, modifier, composer, changed)

    /**
     * Twelve arguments forwarded in order; swapping same-typed ones (primary and secondary, or the
     * booleans) would compile without warning.
     */
    @JvmStatic
    fun e(data: FormData, primary: ResultHandler, email: EmailController, secondary: ResultHandler, enabled: Boolean, step: ObjectFactory, isError: Boolean, showDivider: Boolean, error: ErrorMessage, modifier: androidx.compose.ui.Modifier, composer: o_2, changed: Int) =
        SignupComposables.e(data, primary, email, secondary, enabled, step, isError, showDivider, error, modifier, composer, changed)

    /**
     * The bank-account mandate text for the merchant: the saving wording when the account is kept
     * (the save box is checked, or the flow only sets the account up), else the one-payment
     * wording. The event and complete-flow flags don't change the wording.
     */
    @JvmStatic
    fun s(merchantName: String, isPaymentSelectEvent: Boolean, saveChecked: Boolean, isCompleteFlow: Boolean, isSetupFlow: Boolean) =
        FormattedText(if (saveChecked || isSetupFlow) R.string.mandate_save_account else R.string.mandate_pay_once, arrayOf(merchantName))

    /** Resolves a text in the composition's context. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun Q(text: Ha.c_2, composer: o_2): String = text.L(composer.real.consume(LocalContext))

    /** BouncyCastle's context tag check: a tagged object must carry a context-specific tag. */
    @JvmStatic
    fun t(tagged: asn1.Asn1TaggedObject): asn1.Asn1TaggedObject {
        // check throws IllegalStateException, naming the tag found, when its class isn't
        // context-specific.
        check(tagged.tagged.hasTagClass(BERTags.CONTEXT_SPECIFIC)) { "Expected context tag but found " + ASN1Util.getTagText(tagged.tagged) }
        // The same object comes back, so calls can chain; only the check can throw.
        return tagged
    }

    /** A dialog over the content, with its default properties when none are given. */
    @Composable
    fun a(onDismissRequest: () -> Unit, properties: DialogProperties?, content: @Composable () -> Unit) =
        Dialog(onDismissRequest, properties ?: DialogProperties(), content)

    /** Raises the content (a pane's top bar) with a shadow once its scroll value is past the top. */
    fun v(modifier: androidx.compose.ui.Modifier, scrollValue: () -> Int): androidx.compose.ui.Modifier =
        modifier.graphicsLayer { shadowElevation = if (scrollValue() > 0) 4.dp.toPx() else 0f }

    /**
     * materialize resolves composed modifiers against this composition, so it must run during
     * composition.
     */
    @JvmStatic
    fun L(modifier: androidx.compose.ui.Modifier, composer: o_2): androidx.compose.ui.Modifier = composer.real.materialize(modifier)
}
