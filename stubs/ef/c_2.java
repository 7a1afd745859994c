package ef;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal) under its generated name; hands on to it. */
public abstract class c_2 extends ContinuationImpl implements cf.c_2 {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
