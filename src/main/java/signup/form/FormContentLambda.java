/*
 * Composable body for the signup form content. It first draws a compact or an expanded layout,
 * then an error panel and the rest of the form inside two AnimatedVisibility blocks. The step in
 * inputStep drives most choices: at InputtingRemainingFields it changes the layout argument from 7
 * to 6, hides the error panel and forces the form body to be visible. Every captured value is
 * fixed at construction and passed on to the FormLambdas content and to FormContentBody.
 */
package signup.form;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.animation.AnimatedVisibilityKt;
import composables.ComposableLambda;
import composables.ComposableLambdas;
import androidx.compose.ui.Modifier;
import controls.EmailController;
import controls.ResultHandler;
import androidx.compose.ui.focus.FocusRequester;
import messages.ErrorMessage;
import kotlin.Unit;
import steps.ObjectFactory;
import runtime.Composer;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FormContentLambda implements Function2 {
    public final boolean isCompact;
    public final ObjectFactory inputStep;
    public final boolean isEnabled;
    public final EmailController dialogState;
    public final FocusRequester modifier;
    public final ResultHandler primaryContent;
    public final FocusRequester secondaryModifier;
    public final ErrorMessage errorMessage;
    public final boolean isReadOnly;
    public final Function0 onSubmit;
    public final boolean isAnimated;
    public final ResultHandler secondaryContent;
    public final FocusRequester contentModifier;

    public FormContentLambda(boolean isCompact, ObjectFactory inputStep, boolean isEnabled, EmailController dialogState, FocusRequester modifier, ResultHandler primaryContent, FocusRequester secondaryModifier, ErrorMessage errorMessage, boolean isReadOnly, Function0 onSubmit, boolean isAnimated, ResultHandler secondaryContent, FocusRequester contentModifier) {
        this.isCompact = isCompact;
        this.inputStep = inputStep;
        this.isEnabled = isEnabled;
        this.dialogState = dialogState;
        this.modifier = modifier;
        this.primaryContent = primaryContent;
        this.secondaryModifier = secondaryModifier;
        this.errorMessage = errorMessage;
        this.isReadOnly = isReadOnly;
        this.onSubmit = onSubmit;
        this.isAnimated = isAnimated;
        this.secondaryContent = secondaryContent;
        this.contentModifier = contentModifier;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // whole group is skipped and nothing below runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean z = this.isCompact;
            ObjectFactory objectFactory = this.inputStep;
            if (z) {
                // Each branch opens its own replace group with a distinct key and closes it before
                // the shared part. Switching isCompact therefore swaps the group instead of
                // reusing the slots of the other layout.
                composer.startReplaceGroup(1694424527);
                // At InputtingRemainingFields this gives 6, and at any other step 7. The expanded
                // branch computes the same value with the comparison inverted.
                int i = objectFactory == ObjectFactory.InputtingRemainingFields ? 6 : 7;
                ComposableLambda composableLambda = FormLambdas.compactContent;
                android.support.v4.media.session.h.p(this.isEnabled, this.dialogState, null, null, false, true, this.modifier, composableLambda, i, composer, 12779584, 28);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1694926014);
                com.bumptech.glide.e_2.b(this.isEnabled, this.primaryContent, objectFactory, objectFactory != ObjectFactory.InputtingRemainingFields ? 7 : 6, this.secondaryModifier, FormLambdas.expandedContent, composer, 1572864, 32);
                composer.endGroup(false);
            }
            ObjectFactory objectFactory2 = ObjectFactory.InputtingRemainingFields;
            ErrorMessage errorMessage = this.errorMessage;
            // The error panel shows only when the step is not InputtingRemainingFields and
            // errorMessage is non-null, so a null message keeps it hidden at every step.
            AnimatedVisibilityKt.AnimatedVisibility(objectFactory != objectFactory2 && errorMessage != null, null, null, null, null, (Function3) ComposableLambdas.rememberLambda(-114916987, new AddressMode(errorMessage, 0), composer), composer.real, 196608, 30);
            // The form body is visible when isReadOnly is true or at the InputtingRemainingFields
            // step. For example, isReadOnly false at InputtingPrimaryField hides it.
            boolean z2 = this.isReadOnly || objectFactory == objectFactory2;
            Modifier e10 = androidx.compose.foundation.layout.c_2.e(Modifier.Companion, 1.0f);
            FocusRequester layoutState = this.contentModifier;
            // FormContentBody gets z (the isCompact flag) and the same errorMessage the panel
            // above uses, so both blocks see one consistent message.
            AnimatedVisibilityKt.AnimatedVisibility(z2, e10, null, null, null, (Function3) ComposableLambdas.rememberLambda(-1005263378, new FormContentBody(this.onSubmit, z, this.isEnabled, this.primaryContent, objectFactory, this.isAnimated, this.secondaryModifier, this.dialogState, this.modifier, this.secondaryContent, layoutState, errorMessage), composer), composer.real, 196656, 28);
        }
        return Unit.INSTANCE;
    }
}
