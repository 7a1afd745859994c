package m9

import com.google.gson.internal.reflect.ReflectionHelper
import java.lang.reflect.Constructor

/** Gson's ReflectionHelper under its generated name: b is constructorToString. */
object c_2 {
    @JvmStatic fun b(constructor: Constructor<*>): String = ReflectionHelper.constructorToString(constructor)
}
