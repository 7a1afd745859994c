package routing

/*
 * Navigation's graph builder and arguments, in the form the code builds them (the served
 * navigation-common keeps its argument constructors internal): the destinations a graph gets, by
 * route, with their arguments and content.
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
