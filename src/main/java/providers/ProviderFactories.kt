package providers

import android.app.Application
import auth.AuthManager
import authflow.AuthStore
import flow.FlowProvider
import flow.FlowRouter
import inject.BindingFactory
import kotlinx.coroutines.Dispatchers
import scoping.ScopedFactory

/** Kind 1 gives the error reporter that the component's event tracker reads, the logger that its repository logs to. */
class ScopedProviderFactory : BindingFactory {
    constructor(module: Any?, input: Any?, kind: Int) : super(kind, module, input)

    /**
     * This constructor sets kind -1, so get never returns the logger from it.
     */
    constructor(application: Any?, factory: Any?) : super(-1, application, factory)

    /**
     * Every kind other than 1 is handled by BindingFactory.
     */
    override fun get(): Any? = if (kind == 1) logging.Logger else super.get()

    companion object {
        /** A factory over the given application and scoped factory. */
        @JvmStatic
        fun create(application: Application, factory: ScopedFactory) = ScopedProviderFactory(application, factory)
    }
}

/** Kind 2 gives the work context: the IO dispatcher. */
class ProviderFactoryB(module: Any?, kind: Int) : BindingFactory(kind, module) {
    /**
     * Every kind other than 2 is handled by BindingFactory.
     */
    override fun get(): Any? = if (kind == 2) cf.h(Dispatchers.IO) else super.get()
}

/** Kinds 3, 21 and 23 give the flow's router, auth store and auth manager. */
class IndexedProvider : BindingFactory, FlowProvider {
    constructor(kind: Int) : super(kind)

    constructor(input: Any?, kind: Int) : super(kind, input)

    constructor(module: Any?, input: Any?, kind: Int) : super(kind, module, input)

    override fun get(): Any? =
        when (kind) {
            // Each call builds a new instance; nothing is cached here.
            3 -> FlowRouter()
            21 -> AuthStore()
            23 -> AuthManager()
            else -> super.get()
        }
}

class LinkedProvider(first: Any?, second: Any?, kind: Int) : BindingFactory(kind, first, second)
