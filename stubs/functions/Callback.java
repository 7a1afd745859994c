package functions;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 (a one-argument callback) under a readable name. */
public interface Callback extends Function1<Object, Object>, core.FunctionBase {
}
