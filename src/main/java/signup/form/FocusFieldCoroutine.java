package signup.form;

import core.UnitValue;
import dialog.DialogController;
import dialog.DialogHost;
import steps.ObjectFactory;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import continuations.ScopeInfo;
import kotlin.ResultKt;
import functions.ComposeFunction;
import input.FocusListener;
import runtime.MutableState;
import runtime.StateValue;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that opens the dialog and requests input focus when the form is on the primary
 * field with an error pending.
 */
public final class FocusFieldCoroutine extends SuspendLambda implements ComposeFunction {
    public final DialogHost dialogHost;
    public final FocusListener onInputFocus;
    public final MutableState stateHolder;

    public FocusFieldCoroutine(DialogHost dialogHost, FocusListener focusListener, MutableState mutableState, ScopeInfo scopeInfo) {
        super(2, scopeInfo);
        this.dialogHost = dialogHost;
        this.onInputFocus = focusListener;
        this.stateHolder = mutableState;
    }

    @Override
    public final ScopeInfo create(Object obj, ScopeInfo scopeInfo) {
        MutableState mutableState = this.stateHolder;
        return new FocusFieldCoroutine(this.dialogHost, this.onInputFocus, mutableState, scopeInfo);
    }

    @Override // functions.ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        FocusFieldCoroutine focusFieldCoroutine = (FocusFieldCoroutine) create((CoroutineScope) obj, (ScopeInfo) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        focusFieldCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StateValue stateValue = this.stateHolder;
        // Both conditions must hold: an error on any other step, or the primary step with no
        // error, does nothing.
        if (((SignupFormState) stateValue.getValue()).step == ObjectFactory.InputtingPrimaryField && ((SignupFormState) stateValue.getValue()).errorMessage != null) {
            ((DialogController) this.dialogHost).setVisible(true, true);
            // The focus listener is optional; a null listener skips only the focus call, and the
            // dialog is still shown.
            FocusListener focusListener = this.onInputFocus;
            if (focusListener != null) {
                focusListener.onFocus();
            }
        }
        return UnitValue.INSTANCE;
    }
}
