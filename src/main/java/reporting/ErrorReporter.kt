package reporting

/** The graphs' error reporter; the SDK's logger (logging.Logger) is the one the scoped provider gives. */
open class ErrorReporter : errors.ErrorReporter
