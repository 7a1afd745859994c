package functions;

import kotlin.jvm.functions.Function3;

/** Kotlin's {@code Function3} under the name the code uses. */
public interface ContentFunction extends Function3<Object, Object, Object, Object> {
}
