package deferral

import kotlinx.serialization.json.Json

/** kotlinx.serialization's `Json { ... }` under the name the code uses: the action gets the builder as [Of.h]. */
object DeferredValues {
    @JvmStatic
    fun create(action: (Any?) -> Any?): Json = Json { action(Of.h(this)) }
}
