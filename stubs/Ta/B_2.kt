package Ta

/** The financial-connections SDK's FinancialConnectionsEvent (not served): its name and metadata. */
class B_2(val name: String, val metadata: Map<String, Any?> = emptyMap())
