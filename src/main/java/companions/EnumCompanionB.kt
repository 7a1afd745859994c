package companions

import modules.ContextModule

/** An input of the payment graph; the context repository takes it as its context module. */
class EnumCompanionB : ContextModule
