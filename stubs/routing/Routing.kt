package routing

/*
 * Navigation's graph builder and arguments (navigation-compose needs lifecycle-viewmodel-compose,
 * which isn't served): the destinations a graph gets, by route, with their arguments and content.
 */

class RouteGraphBuilder {
    val destinations = LinkedHashMap<String, Destination>()
}

class Destination(val arguments: List<NamedArgument>, val content: Any?)

/** Navigation's NavType. */
class ArgType(val name: String)

object ArgTypes {
    @JvmField
    val stringType = ArgType("string")
}

class Argument(val type: ArgType, val nullable: Boolean)

class NamedArgument(val name: String, val argument: Argument)
