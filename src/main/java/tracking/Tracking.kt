package tracking

import inject.BindingFactory
import reporting.ErrorReporter

/** Kind 1 gives the error reporter that the context repository reads. */
class PairFactory(first: Any?, second: Any?, kind: Int) : BindingFactory(kind, first, second) {
    /**
     * Each call builds a new reporter; other kinds go to the base factory.
     */
    override fun get(): Any? = if (kind == 1) ErrorReporter() else super.get()
}

/** Tracks events through an error reporter on a work context. */
class EventTracker(val errorReporter: ErrorReporter, val workContext: cf.h)
