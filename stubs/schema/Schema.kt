package schema

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/*
 * kotlinx.serialization's descriptor pieces under the names the sheet's callbacks use.
 */

/** ClassSerialDescriptorBuilder: elements are added through the real builder; metadata is its annotations. */
class DescriptorBuilder(@JvmField val builder: ClassSerialDescriptorBuilder) {
    var metadata: List<Annotation>
        get() = builder.annotations
        set(value) {
            builder.annotations = value
        }

    companion object {
        @JvmStatic
        fun addElement(builder: DescriptorBuilder, name: String, descriptor: SerialDescriptor) = builder.builder.element(name, descriptor)
    }
}

object SerialKinds {
    @JvmField
    val contextual: SerialKind = SerialKind.CONTEXTUAL
}

/** The plugin-generated descriptor as its toString reads it: its element names and descriptors. */
class GeneratedDescriptor(descriptor: SerialDescriptor) {
    val elementNames = Array(descriptor.elementsCount, descriptor::getElementName)
    val elementDescriptors = Array(descriptor.elementsCount, descriptor::getElementDescriptor)
}
