package modules

import core.FlowController
import inject.BindingFactory
import logging.Logger

/** Kind 16 gives the logger (from the logging flag), kind 17 the flow controller. */
class SingleFactory(input: Any?, kind: Int) : BindingFactory(kind, input) {
    override fun get(): Any? =
        when (kind) {
            // The same Logger object every time, while kind 17 gives a new controller on each
            // call.
            16 -> Logger
            17 -> FlowController()
            else -> super.get()
        }
}

class TripleFactory : BindingFactory {
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : super(kind, first, second, third)

    /**
     * Without a kind, -1 is passed as the kind.
     */
    constructor(first: Any?, second: Any?, third: Any?) : super(-1, first, second, third)
}
