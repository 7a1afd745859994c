package ga

import androidx.fragment.app.Fragment
import bridge.PluginContext
import bridge.ResultCallback

/** The bridge host's Google Pay fragment under its generated name: a its context, d the promise it settles. */
class z_2(@JvmField val a: PluginContext, @JvmField val d: ResultCallback) : Fragment()

/** The bridge host's financial-connections module under its generated name: a its context. */
class k_2(@JvmField val a: PluginContext)

/** A bridge host module whose context, b, is set once it is attached. */
class t_2 {
    @JvmField var b: PluginContext? = null
}

/** The bridge host's event sender under its generated name: y sends a named event through the context's emitter. */
object Y {
    @JvmStatic fun y(context: PluginContext, name: String, params: Any?) {
        context.emitted += name to params
    }
}

/**
 * The card form's completion event: the view's tag, the card details (null on a reset), whether the
 * form is complete and whether full details were asked for. dispatch hands it to an event emitter.
 */
class h(val viewTag: Int, val details: Map<String, Any?>?, val complete: Boolean, val fullDetails: Boolean) {
    fun dispatch(emitter: r6.b_2) {
        emitter.events += this
    }
}
