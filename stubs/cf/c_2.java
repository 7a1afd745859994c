package cf;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.Continuation under its generated name; the continuation classes (ef.*) are ones. */
public interface c_2 extends Continuation<Object> {
}
