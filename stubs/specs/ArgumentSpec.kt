package specs

import routing.ArgType

/** Navigation's NavArgumentBuilder: the argument's type and whether it may be null. */
class ArgumentSpec {
    var type: ArgType? = null
    var nullable = false
}
