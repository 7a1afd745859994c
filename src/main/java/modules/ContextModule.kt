package modules

/** The module that gives the application context. */
interface ContextModule
