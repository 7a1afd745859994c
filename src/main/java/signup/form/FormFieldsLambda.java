/*
 * Holds a full set of arguments for d_2.r and replays that call whenever invoked with a Composer.
 * invoke checks only that the second argument is a non-null Integer and ignores its value. Every
 * captured field is forwarded in order. Only the first flag word is changed on the way.
 */
package signup.form;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import controls.EmailController;
import controls.ResultHandler;
import messages.ErrorMessage;
import kotlin.Unit;
import steps.ObjectFactory;
import data.FormData;
import runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FormFieldsLambda implements Function2 {
    public final String title;
    public final FormData form;
    public final ResultHandler leadingContent;
    public final EmailController colors;
    public final ResultHandler trailingContent;
    public final ObjectFactory step;
    public final boolean isFocused;
    public final boolean isError;
    public final boolean showDivider;
    public final ErrorMessage errorMessage;
    public final Function0 onAction;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * The three booleans z, z2 and z10 are stored as isFocused, isError and showDivider, in that
     * order, and are passed to d_2.r in the same order.
     */
    public FormFieldsLambda(String str, FormData formData, ResultHandler resultHandler, EmailController emailController, ResultHandler resultHandler2, ObjectFactory objectFactory, boolean z, boolean z2, boolean z10, ErrorMessage errorMessage, Function0 action, Modifier modifier, int i, int i2, int i8) {
        this.title = str;
        this.form = formData;
        this.leadingContent = resultHandler;
        this.colors = emailController;
        this.trailingContent = resultHandler2;
        this.step = objectFactory;
        this.isFocused = z;
        this.isError = z2;
        this.showDivider = z10;
        this.errorMessage = errorMessage;
        this.onAction = action;
        this.modifier = modifier;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.defaultFlags = i8;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changedFlags | 1 sets the lowest bit, so a flags value of 4 becomes 5 before
        // updateChangedFlags. changedFlags2 goes through updateChangedFlags without that bit, and
        // defaultFlags is passed raw.
        com.bumptech.glide.d_2.r(this.title, this.form, this.leadingContent, this.colors, this.trailingContent, this.step, this.isFocused, this.isError, this.showDivider, this.errorMessage, this.onAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
