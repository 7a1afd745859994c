package encoding

import kotlinx.serialization.descriptors.SerialDescriptor

/*
 * kotlinx.serialization's pieces under the names the sheet's callbacks use.
 */

/** An object's serializer (the library's ObjectSerializer is internal) as its descriptor reads it: its annotations. */
class EnumCodec(val metadata: List<Annotation>)

/** A class descriptor as its toString reads it: its element names and each element's descriptor. */
class ClassDescriptor(private val descriptor: SerialDescriptor) {
    val elementNames = Array(descriptor.elementsCount, descriptor::getElementName)

    fun elementDescriptor(index: Int) = descriptor.getElementDescriptor(index)
}
