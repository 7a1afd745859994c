package polymorphism

import kotlin.reflect.KClass

/** kotlinx.serialization's PolymorphicSerializer as its descriptor reads it: the base class and its annotations. */
class PolymorphicCodec(val baseClass: KClass<*>, val metadata: List<Annotation>)
