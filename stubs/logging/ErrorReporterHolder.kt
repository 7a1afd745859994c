package logging

/** The SDK's error reporter, one for the process: instance. */
class ErrorReporterHolder private constructor() {
    companion object {
        @JvmField
        val instance = ErrorReporterHolder()
    }
}
