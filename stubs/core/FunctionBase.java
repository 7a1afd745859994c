package core;

import kotlin.Function;

/** Kotlin's Function (the marker of every function type) under the name the code uses. */
public interface FunctionBase extends Function<Object> {
}
