package logging

import inject.BindingFactory

/** Gives the logger. */
object LoggerFactory : BindingFactory(-1) {
    /**
     * Always the same Logger object, never a new instance.
     */
    override fun get(): Any? = Logger
}
