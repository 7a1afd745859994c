package mf;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 (a two-argument callback) under its generated name. */
public interface e_2 extends Function2<Object, Object, Object> {
}
