package asn1

import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.asn1.BERSequence
import org.bouncycastle.asn1.BERTaggedObject
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.DERTaggedObject
import org.bouncycastle.asn1.DLSequence
import org.bouncycastle.asn1.ASN1Primitive as BcPrimitive

// BouncyCastle's ASN.1 objects under the names the code uses, each over the real object.

open class Asn1Primitive(@JvmField val bc: BcPrimitive) {
    fun toAsn1Primitive() = this

    override fun equals(other: Any?) = other is Asn1Primitive && bc == other.bc

    override fun hashCode() = bc.hashCode()

    override fun toString() = bc.toString()

    companion object {
        /** ASN1Primitive.fromByteArray. */
        @JvmStatic fun fromBytes(bytes: ByteArray?) = of(BcPrimitive.fromByteArray(bytes))

        @JvmStatic fun of(primitive: BcPrimitive): Asn1Primitive = when (primitive) {
            is ASN1TaggedObject -> Asn1TaggedObject(primitive)
            is ASN1Sequence -> Asn1Sequence(primitive)
            is ASN1OctetString -> Asn1OctetString(primitive)
            else -> Asn1Primitive(primitive)
        }
    }
}

open class Asn1Sequence(bc: ASN1Sequence) : Asn1Primitive(bc)

class Asn1OctetString(bc: ASN1OctetString) : Asn1Primitive(bc)

/** BERSequence of one element. */
class BerSequence(element: Asn1Primitive) : Asn1Sequence(BERSequence(element.bc))

/** DERSequence (kind 0) or DLSequence (kind 1) of one element; encodedLength stays unset at -1. */
class DefiniteSequence(element: Asn1Primitive, kind: Int) : Asn1Sequence(if (kind == 0) DERSequence(element.bc) else DLSequence(element.bc)) {
    var encodedLength = -1
}

/**
 * ASN1TaggedObject: content is its base object; explicitness as BouncyCastle keeps it (1 declared
 * explicit, 2 declared implicit, 3 parsed explicit, 4 parsed implicit); encoding 0 BER, 1 DER, 2 DL.
 */
class Asn1TaggedObject(@JvmField val tagged: ASN1TaggedObject) : Asn1Primitive(tagged) {
    val content get() = of(tagged.baseObject.toASN1Primitive())

    val explicitness get() = explicitnessField.getInt(tagged)

    val encoding get() = when (tagged) {
        is BERTaggedObject -> 0
        is DERTaggedObject -> 1
        else -> 2
    }

    fun isExplicit() = tagged.isExplicit

    private companion object {
        val explicitnessField = ASN1TaggedObject::class.java.getDeclaredField("explicitness").apply { isAccessible = true }
    }
}
