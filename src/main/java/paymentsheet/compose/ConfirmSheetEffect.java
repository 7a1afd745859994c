/*
 * A suspend block that, when run, calls Controller.trigger on the captured controller only if it
 * was built with isEnabled true. invoke first makes a fresh copy through create, bound to the
 * given continuation. It then runs that copy's invokeSuspend with Unit and returns Unit.
 */
package paymentsheet.compose;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ConfirmSheetEffect extends continuations.SuspendBlock implements Function2<Object, Object, Object> {
    public final controls.Controller controller;
    public final boolean isEnabled;

    public ConfirmSheetEffect(boolean isEnabled, controls.Controller controller, coroutines.ScopeInfo scopeInfo) {
        super(2, scopeInfo);
        this.isEnabled = isEnabled;
        this.controller = controller;
    }

    @Override
    public final coroutines.ScopeInfo create(Object value, coroutines.ScopeInfo scopeInfo) {
        // create copies both captured values, so each run works on its own instance with the same
        // flag and controller.
        return new ConfirmSheetEffect(this.isEnabled, this.controller, scopeInfo);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ConfirmSheetEffect confirmSheetEffect = (ConfirmSheetEffect) create((concurrency.Scope) scope, (coroutines.ScopeInfo) continuation);
        Unit unitValue = Unit.INSTANCE;
        confirmSheetEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows if the incoming result is a failed Kotlin Result, so trigger is
        // never reached after a failure.
        ResultKt.throwOnFailure(result);
        if (this.isEnabled) {
            controls.Controller.trigger(this.controller);
        }
        return Unit.INSTANCE;
    }
}
