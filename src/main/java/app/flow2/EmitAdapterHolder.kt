package app.flow2

/**
 * Holder for the shared emit adapter instance.
 */
object EmitAdapterHolder {
    /**
     * Aliases the singleton, so every caller shares one adapter instance.
     */
    val emitAdapter: EmitFunctionAdapter = EmitFunctionAdapter
}
