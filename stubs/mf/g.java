package mf;

import kotlin.jvm.functions.Function4;

/** Kotlin's Function4 under its generated name: d is invoke. */
public interface g extends Function4<Object, Object, Object, Object, Object> {
    default Object d(Object a, Object b, Object c, Object e) {
        return invoke(a, b, c, e);
    }
}
