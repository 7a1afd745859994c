/*
 * Runs a one-shot coroutine that reads the signup form state and, only at the
 * InputtingPrimaryField step with a non-null error message, makes the dialog visible through
 * DialogController and hides the software keyboard. invoke builds a fresh instance bound to the
 * given ScopeInfo through create and runs its body at once with Unit. The body never suspends and
 * always returns Unit.
 */
package signup.form;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import dialog.DialogController;
import dialog.DialogHost;
import steps.ObjectFactory;
import coroutines.SuspendLambda;
import continuations.ScopeInfo;
import kotlin.ResultKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;

public final class FocusFieldCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DialogHost dialogHost;
    public final SoftwareKeyboardController keyboardController;
    public final MutableState stateHolder;

    public FocusFieldCoroutine(DialogHost dialogHost, SoftwareKeyboardController keyboardController, MutableState mutableState, ScopeInfo scopeInfo) {
        super(2, scopeInfo);
        this.dialogHost = dialogHost;
        this.keyboardController = keyboardController;
        this.stateHolder = mutableState;
    }

    @Override
    public final ScopeInfo create(Object obj, ScopeInfo scopeInfo) {
        return new FocusFieldCoroutine(this.dialogHost, this.keyboardController, this.stateHolder, scopeInfo);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // create ignores its first argument and copies the three captured values into a new
        // instance, so the copy starts with no leftover state.
        FocusFieldCoroutine focusFieldCoroutine = (FocusFieldCoroutine) create((CoroutineScope) obj, (ScopeInfo) obj2);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is dropped and Unit is returned instead. This works
        // because the body finishes without suspending.
        focusFieldCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed Result; invoke passes Unit, which is not a
        // failure.
        ResultKt.throwOnFailure(obj);
        State stateValue = this.stateHolder;
        // Both conditions must hold. An error message at any other step, or a null message at the
        // primary step, leaves the dialog and the keyboard unchanged.
        if (((SignupFormState) stateValue.getValue()).step == ObjectFactory.InputtingPrimaryField && ((SignupFormState) stateValue.getValue()).errorMessage != null) {
            ((DialogController) this.dialogHost).setVisible(true, true);
            // The keyboard controller is optional; a null controller skips only hiding the
            // keyboard, and the dialog is still shown.
            SoftwareKeyboardController keyboardController = this.keyboardController;
            if (keyboardController != null) {
                keyboardController.hide();
            }
        }
        return Unit.INSTANCE;
    }
}
