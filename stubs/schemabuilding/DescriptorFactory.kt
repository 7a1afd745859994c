package schemabuilding

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** kotlinx.serialization's buildSerialDescriptor (with no elements) under the name the sheet's callbacks use. */
object DescriptorFactory {
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun build(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>) =
        buildSerialDescriptor(serialName, kind, *typeParameters)
}
