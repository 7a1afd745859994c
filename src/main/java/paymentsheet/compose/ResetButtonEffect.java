/*
 * A suspend block that calls reset on the captured Resetter only when it was built with
 * shouldReset true. invoke makes a fresh copy through create, bound to the continuation. It then
 * runs invokeSuspend with Unit on that copy and returns Unit.
 */
package paymentsheet.compose;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ResetButtonEffect extends continuations.SuspendBlock implements Function2<Object, Object, Object> {
    public final controls.Resetter resetter;
    public final boolean shouldReset;

    public ResetButtonEffect(boolean shouldReset, controls.Resetter resetter, coroutines.ScopeInfo scopeInfo) {
        super(2, scopeInfo);
        this.shouldReset = shouldReset;
        this.resetter = resetter;
    }

    @Override
    public final coroutines.ScopeInfo create(Object value, coroutines.ScopeInfo scopeInfo) {
        // Copying both values keeps each run independent of the instance it was created from.
        return new ResetButtonEffect(this.shouldReset, this.resetter, scopeInfo);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResetButtonEffect resetButtonEffect = (ResetButtonEffect) create((concurrency.Scope) scope, (coroutines.ScopeInfo) continuation);
        Unit unitValue = Unit.INSTANCE;
        resetButtonEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows a failed Kotlin Result, so reset is skipped after a failure.
        ResultKt.throwOnFailure(result);
        if (this.shouldReset) {
            this.resetter.reset();
        }
        return Unit.INSTANCE;
    }
}
