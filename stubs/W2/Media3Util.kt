package W2

/** Media3's ListenerSet.Event (whose listener may not be null there) under its generated name. */
interface g {
    fun invoke(listener: Any?)
}
