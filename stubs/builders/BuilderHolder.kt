package builders

import specs.ArgumentSpec

/** navArgument's builder lambda as R8 merged it (its kind kept): spec is the argument being built. */
class BuilderHolder(@Suppress("unused") private val kind: Int) {
    val spec = ArgumentSpec()
}
