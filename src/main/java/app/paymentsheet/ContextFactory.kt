package app.paymentsheet

import app.factories.StaticFactory
import inject.BindingFactory

/** Kind 1 gives its input's value: the application, as the context. */
class ContextFactory(input: Any?, kind: Int) : BindingFactory(kind, input) {
    override fun get(): Any? = if (kind == 1) value(0) else super.get()
}

/** The sheet's shared and default factories. */
object ScreenComposables {
    @JvmField val sharedFactory = StaticFactory()
    @JvmField val defaultFactory = StaticFactory()
}
