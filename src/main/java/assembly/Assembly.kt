package assembly

import app.paymentui.compose.SheetLauncherProvider
import flow.FlowState
import inject.BindingFactory
import sheet.SheetLauncher

/** Gives the flow's state. */
class GraphFactory(vararg inputs: Any?) : BindingFactory(-1, *inputs) {
    /**
     * Every get makes a new FlowState; nothing is kept.
     */
    override fun get(): Any? = FlowState()
}

/** Kind 9 gives its input's value. */
class IndexedFactory(input: Any?, kind: Int) : BindingFactory(kind, input) {
    /**
     * Any kind but 9 falls back to BindingFactory's own get.
     */
    override fun get(): Any? = if (kind == 9) value(0) else super.get()
}

/** Kind 9 gives the sheet's launcher. */
class ModuleBinding(factory: Any?, input: Any?, kind: Int) : BindingFactory(kind, factory, input), SheetLauncherProvider {
    override fun get(): Any? = if (kind == 9) SheetLauncher() else super.get()
}
