package app.launcher

import modules.ContextModule

/** An input of the sheet graph; the context repository takes it as its context module. */
class EnumCompanionB : ContextModule
