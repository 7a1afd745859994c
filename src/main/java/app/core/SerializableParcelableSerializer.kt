/*
 * Stores a parcelable value as one Base64 string and reads it back. deserialize reads the same
 * parcel layout that serialize writes.
 */
package app.core

import android.os.Parcel
import android.util.Base64
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes a [SerializableParcelable] as its parcel (class and contents) in Base64, and reads it back. */
object SerializableParcelableSerializer : KSerializer<SerializableParcelable> {
    /**
     * This is declared as a string primitive, so formats see only the Base64 text.
     */
    override val descriptor = PrimitiveSerialDescriptor("app.core.SerializableParcelable", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SerializableParcelable) {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            // NO_WRAP keeps the text on one line, and decoding uses the same flag.
            encoder.encodeString(Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP))
        } finally {
            parcel.recycle()
        }
    }

    override fun deserialize(decoder: Decoder): SerializableParcelable {
        val bytes = Base64.decode(decoder.decodeString(), Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // After unmarshalling, the position must be set back to 0 before reading.
            parcel.setDataPosition(0)
            // This serializer's class loader resolves the parcelable's class, and a null read
            // throws.
            return parcel.readParcelable(javaClass.classLoader)!!
        } finally {
            parcel.recycle()
        }
    }
}
