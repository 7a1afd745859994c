package errors

/** Reports errors; [reporting.ErrorReporter] is the one the graphs build. */
interface ErrorReporter
