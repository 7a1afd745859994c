/*
 * Holds the bank module's bindings and factories in mutable fields that start null; each stays
 * null until assigned, so any reader must cope with an unset slot.
 */
package holders

import di.Binding
import modules.SingleFactory
import modules.TripleFactory
import providers.LinkedProvider
import tasks.TaskFactory

/** The bank module's providers, set one by one. */
class ProviderBundle {
    @JvmField var defaultBindings: Binding? = null
    @JvmField var providerY: Binding? = null
    @JvmField var featureE0: TaskFactory? = null
    @JvmField var sessionStore: Binding? = null
    @JvmField var featureJ0: LinkedProvider? = null
    @JvmField var logger: Binding? = null
    @JvmField var sessionService: TripleFactory? = null
    @JvmField var flagLogger: Binding? = null
    @JvmField var providerB0: SingleFactory? = null
}
