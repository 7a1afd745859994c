package androidx.lifecycle

/** androidx.lifecycle's viewModelScope under its generated name (j). */
object f0_2 {
    @JvmStatic
    fun j(viewModel: ViewModel) = viewModel.viewModelScope
}
