package androidx.lifecycle

/** LifecycleOwner under its generated name. */
typealias C_2 = LifecycleOwner

/** lifecycleScope under its generated name: h(owner). */
object f0_2 {
    @JvmStatic
    fun h(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
