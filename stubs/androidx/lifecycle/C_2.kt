package androidx.lifecycle

/** LifecycleOwner under its generated name. */
typealias C_2 = LifecycleOwner

/** lifecycleScope and viewModelScope under their generated names: h(owner), j(viewModel). */
object f0_2 {
    @JvmStatic
    fun h(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun j(viewModel: ViewModel) = viewModel.viewModelScope
}
