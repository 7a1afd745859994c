package composables

/** Compose's composable lambda under another name the code uses: the same as ComposableLambda. */
typealias ComposableBlock = ComposableLambda
