package ha

// The React Native payment SDK's address sheet event (not served) under generated names.

enum class c_2 { OnSubmit, OnError }

/** The address sheet's event: the view id, its type and payload; dispatch sends it through an emitter. */
class d_2(@JvmField val viewId: Int, @JvmField val type: c_2, @JvmField val payload: o6.i_2) {
    fun dispatch(emitter: r6.b_2) {
        emitter.events.add(this)
    }
}
