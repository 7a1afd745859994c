package graphs

import routing.Destination
import routing.NamedArgument
import routing.RouteGraphBuilder

/** navigation-compose's composable(route, arguments, deepLinks, content) in its default-argument form. */
object GraphBuilders {
    @JvmStatic
    fun addScreen(graph: RouteGraphBuilder, route: String, arguments: List<NamedArgument>?, deepLinks: List<Any?>?, content: Any?, mask: Int) {
        // deepLinks is dropped here, unlike navigation-compose.
        graph.destinations[route] = Destination(arguments.orEmpty(), content)
    }
}
