package loader

// Glide's model loading as the code names it (its shrunk build's own names and members): plain
// stand-ins for the factory, the loader it builds and what that loader reads from.

interface LoaderFactory {
    fun build(factory: MultiLoaderFactory): ModelLoader
}

class MultiLoaderFactory

open class ModelLoader

/** What a loader turns models into data with (a converter). */
open class LoaderSource

/** A loader that hands each model to its source; kind 2 of the merged loaders. */
class DelegatingLoader(@JvmField val source: LoaderSource, private val kind: Int) : ModelLoader()
