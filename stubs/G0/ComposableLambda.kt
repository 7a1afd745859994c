package G0

/** Compose's ComposableLambda (the composable lambda class, G0.b_2) under its readable name in this package. */
typealias ComposableLambda = b_2
