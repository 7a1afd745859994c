package sources

import inject.BindingFactory
import intents.IntentFactory
import linking.LinkSource

/** Kind 0 gives the intent factory. */
class SourceFactory(first: Any?, second: Any?, third: Any?, kind: Int) : BindingFactory(kind, first, second, third) {
    /**
     * Any other kind falls back to the base factory's binding.
     */
    override fun get(): Any? = if (kind == 0) IntentFactory() else super.get()
}

/** Picks a link source by a flag. */
interface SourceSelector {
    fun select(flag: Boolean): LinkSource
}
