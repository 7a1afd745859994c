package factories

import inject.BindingFactory

class ViewModelFactory(vararg inputs: Any?) : BindingFactory(-1, *inputs)

object DefaultBindings : BindingFactory(-1)

/** The value a module gives where it has no other. */
class FallbackValue
