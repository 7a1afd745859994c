package la

import android.content.Context

/**
 * Stand-in for the audio plugin's player (not served): it keeps what it is made with, and H()
 * disposes it. c0 is the static the handler reads (to no effect).
 */
class b_2(
    val context: Context,
    val messenger: Ce.f_2,
    val id: String,
    val audioLoadConfiguration: Map<String, Any>?,
    val audioEffects: List<MutableMap<String, Any>>?,
    val offloadSchedulingEnabled: Boolean?,
) {
    var disposed = false

    fun H() {
        disposed = true
    }

    companion object {
        @JvmField var c0: Any? = null
    }
}
