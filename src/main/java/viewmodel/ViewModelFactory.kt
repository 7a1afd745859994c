/*
 * A binding factory that hands its six dependencies to the base with kind -1.
 */
package viewmodel

import inject.BindingFactory

class ViewModelFactory(repository: Any?, scoped: Any?, provider: Any?, pair: Any?, config: Any?, set: Any?) :
    BindingFactory(-1, repository, scoped, provider, pair, config, set)
