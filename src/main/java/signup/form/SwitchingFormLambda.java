/*
 * One class serves three composable calls, picked by a caseIndex that each constructor fixes: 1
 * for the FormData constructor, 2 for the ColorScheme one and 0 for the FocusRequester one. The
 * Object-typed fields are reused across cases with different contents. invoke casts each one back
 * to the type its constructor stored, so each case must read the fields exactly as its constructor
 * filled them. Every case sets bit 0 of changedFlags before updateChangedFlags.
 */
package signup.form;

import kotlin.jvm.functions.Function2;
import controls.EmailController;
import controls.FormState;
import controls.InputFieldState;
import controls.MarkerElement;
import controls.ResultHandler;
import controls.ScrollState;
import androidx.compose.ui.focus.FocusRequester;
import messages.ErrorMessage;
import kotlin.Unit;
import theme.ColorScheme;
import steps.ObjectFactory;
import data.FormData;
import androidx.compose.ui.Modifier;
import runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchingFormLambda implements Function2 {
    public final int caseIndex;
    /**
     * Holds FormData in cases 0 and 1 and the second InputFieldState in case 2.
     */
    public final Object form;
    /**
     * Holds a ResultHandler in cases 0 and 1 and a ScrollState in case 2.
     */
    public final Object leadingContent;
    public final EmailController colors;
    /**
     * Holds a ResultHandler in cases 0 and 1 and a FormState in case 2.
     */
    public final Object trailingContent;
    public final boolean isEnabled;
    /**
     * Holds an ObjectFactory step in cases 0 and 1 and a ColorScheme in case 2.
     */
    public final Object step;
    public final boolean isError;
    public final boolean showDivider;
    /**
     * Holds an ErrorMessage in cases 0 and 1 and the first InputFieldState in case 2.
     */
    public final Object errorMessage;
    /**
     * Holds a real Modifier in case 1 and a MarkerElement in case 2.
     */
    public final Object modifier;
    public final int changedFlags;

    /**
     * Case 1. Each argument lands in the field of the same meaning, and modifier holds a real
     * Modifier.
     */
    public SwitchingFormLambda(FormData formData, ResultHandler resultHandler, EmailController emailController, ResultHandler resultHandler2, boolean z, ObjectFactory objectFactory, boolean z2, boolean z10, ErrorMessage errorMessage, Modifier modifier, int i) {
        this.caseIndex = 1;
        this.form = formData;
        this.leadingContent = resultHandler;
        this.colors = emailController;
        this.trailingContent = resultHandler2;
        this.isEnabled = z;
        this.step = objectFactory;
        this.isError = z2;
        this.showDivider = z10;
        this.errorMessage = errorMessage;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    /**
     * Case 2. The slots cross over: the first InputFieldState goes into errorMessage and the
     * second into form, and scrollState and formState take leadingContent and trailingContent.
     */
    public SwitchingFormLambda(boolean z, ColorScheme colorScheme, boolean z2, boolean z10, InputFieldState inputFieldState, InputFieldState inputFieldState2, EmailController emailController, ScrollState scrollState, FormState formState, MarkerElement markerElement, int i) {
        this.caseIndex = 2;
        this.isEnabled = z;
        this.step = colorScheme;
        this.isError = z2;
        this.showDivider = z10;
        this.errorMessage = inputFieldState;
        this.form = inputFieldState2;
        this.colors = emailController;
        this.leadingContent = scrollState;
        this.trailingContent = formState;
        this.modifier = markerElement;
        this.changedFlags = i;
    }

    /**
     * Case 0. Here modifier holds a FocusRequester, not a Modifier.
     */
    public SwitchingFormLambda(boolean z, boolean z2, ObjectFactory objectFactory, boolean z10, ErrorMessage errorMessage, FormData formData, ResultHandler resultHandler, EmailController emailController, ResultHandler resultHandler2, FocusRequester layoutState, int i) {
        this.caseIndex = 0;
        this.isEnabled = z;
        this.isError = z2;
        this.step = objectFactory;
        this.showDivider = z10;
        this.errorMessage = errorMessage;
        this.form = formData;
        this.leadingContent = resultHandler;
        this.colors = emailController;
        this.trailingContent = resultHandler2;
        this.modifier = layoutState;
        this.changedFlags = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the constructors set caseIndex, and only to 0, 1 or 2, so the default branch always
        // runs with case-2 contents.
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Each cast matches what the case-0 constructor stored; the FocusRequester held in
                // modifier is passed as the last field argument.
                com.bumptech.glide.d_2.p(this.isEnabled, this.isError, (ObjectFactory) this.step, this.showDivider, (ErrorMessage) this.errorMessage, (FormData) this.form, (ResultHandler) this.leadingContent, this.colors, (ResultHandler) this.trailingContent, (FocusRequester) this.modifier, composer, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Here modifier is cast to Modifier, which holds only for the case-1 constructor.
                com.bumptech.glide.e_2.e((FormData) this.form, (ResultHandler) this.leadingContent, this.colors, (ResultHandler) this.trailingContent, this.isEnabled, (ObjectFactory) this.step, this.isError, this.showDivider, (ErrorMessage) this.errorMessage, (Modifier) this.modifier, composer2, i2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The InputFieldState casts read errorMessage first and form second, the order the
                // case-2 constructor used, so the two field states reach d_2.f in the order they
                // were given.
                com.bumptech.glide.d_2.f(this.isEnabled, (ColorScheme) this.step, this.isError, this.showDivider, (InputFieldState) this.errorMessage, (InputFieldState) this.form, this.colors, (ScrollState) this.leadingContent, (FormState) this.trailingContent, (MarkerElement) this.modifier, composer3, i3);
                return Unit.INSTANCE;
        }
    }
}
