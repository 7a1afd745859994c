package reporting

/** The graphs' error reporter. */
class ErrorReporter : errors.ErrorReporter
