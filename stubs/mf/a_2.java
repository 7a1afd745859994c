package mf;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 (a callback without arguments) under its generated name. */
public interface a_2 extends Function0<Object> {
}
