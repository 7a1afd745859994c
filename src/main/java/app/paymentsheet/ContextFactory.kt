package app.paymentsheet

import app.factories.StaticFactory
import inject.BindingFactory
import y0.compose

/** Kind 1 gives its input's value: the application, as the context. */
class ContextFactory(input: Any?, kind: Int) : BindingFactory(kind, input) {
    /**
     * Only kind 1 returns the first input as it is; every other kind uses BindingFactory's get.
     */
    override fun get(): Any? = if (kind == 1) value(0) else super.get()
}

/** The sheet's shared and default factories, and the screen's composables (Screens.kt) under the names the compiled glue calls. */
object ScreenComposables {
    @JvmField val sharedFactory = StaticFactory()
    @JvmField val defaultFactory = StaticFactory()

    @JvmStatic
    fun ScreenHeader(state: ScreenState, composer: y0.o_2, changed: Int) = composer.compose(0) { app.paymentsheet.ScreenHeader(state) }

    @JvmStatic
    fun ScreenBody(state: ScreenState, composer: y0.o_2, changed: Int) = composer.compose(0) { app.paymentsheet.ScreenBody(state) }
}
