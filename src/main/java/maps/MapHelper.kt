package maps

import java.util.Collections

object MapHelper {
    @JvmStatic
    fun singletonMap(key: String, value: String): Map<String, Any?> = Collections.singletonMap(key, value)
}
