package functions;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 (a callback without arguments) under a readable name. */
public interface Action extends Function0<Object> {
}
