package f1

/**
 * React Native's lookup of a view's event dispatcher, inlined by R8, under its generated name:
 * built on the react host's UI manager holder, b is that holder (null when there is none); a
 * holder's own v_2 has a_3, the event emitter.
 */
class v_2(@JvmField val b: Any?) {
    @JvmField var a_3: Any? = null
}
