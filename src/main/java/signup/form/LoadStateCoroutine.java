/*
 * One-shot coroutine that reads the current SignupFormState from a MutableState and hands it to
 * the onResult callback. invoke builds a copy through create with the same callback and state and
 * runs it at once with Unit.
 */
package signup.form;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import coroutines.SuspendLambda;
import continuations.ScopeInfo;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class LoadStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onResult;
    public final MutableState stateHolder;

    public LoadStateCoroutine(ScopeInfo scopeInfo, Function1 callback, MutableState mutableState) {
        super(2, scopeInfo);
        this.onResult = callback;
        this.stateHolder = mutableState;
    }

    @Override
    public final ScopeInfo create(Object obj, ScopeInfo scopeInfo) {
        return new LoadStateCoroutine(scopeInfo, this.onResult, this.stateHolder);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; create keeps nothing from it but the ScopeInfo.
        LoadStateCoroutine loadStateCoroutine = (LoadStateCoroutine) create((CoroutineScope) obj, (ScopeInfo) obj2);
        Unit unit = Unit.INSTANCE;
        loadStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The value is read when the coroutine runs, not when it is built, so the callback sees
        // the state current at that moment. The cast fails if the state holds anything other than
        // a SignupFormState.
        this.onResult.invoke((SignupFormState) this.stateHolder.getValue());
        return Unit.INSTANCE;
    }
}
