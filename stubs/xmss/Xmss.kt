package xmss

import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.pqc.crypto.xmss.XMSSUtil
import org.bouncycastle.util.Arrays
import org.bouncycastle.util.Pack

// BouncyCastle's XMSS internals, package-private in the served library and called here by other
// names and forms (mutable address builders, coreDigest(key, fixedValue, in), XmssNode(value,
// height)): plain stand-ins that hand on to the served digest and array helpers.

/** XMSSUtil.cloneArray, served. */
object ArrayUtil {
    fun cloneArray(value: ByteArray): ByteArray = XMSSUtil.cloneArray(value)

    fun cloneArray(value: Array<ByteArray>): Array<ByteArray> = XMSSUtil.cloneArray(value)
}

/** BouncyCastle's Arrays.clone, served. */
object ByteArrays {
    fun clone(value: ByteArray): ByteArray = Arrays.clone(value)
}

/** A tree node: its hash value and its height in the tree. */
class XmssNode(value: ByteArray, val height: Int) {
    val value: ByteArray = value.clone()
}

/** An XMSS address: 32 bytes of layer, tree, type, three type-specific words and the key-and-mask word. */
abstract class XmssAddress(val type: Int, val layerAddress: Int, val treeAddress: Long, val keyAndMask: Int) {
    protected abstract fun words(): IntArray

    fun toByteArray(): ByteArray {
        val out = ByteArray(32)
        Pack.intToBigEndian(layerAddress, out, 0)
        XMSSUtil.longToBigEndian(treeAddress, out, 4)
        Pack.intToBigEndian(type, out, 12)
        words().forEachIndexed { i, word -> Pack.intToBigEndian(word, out, 16 + 4 * i) }
        Pack.intToBigEndian(keyAndMask, out, 28)
        return out
    }
}

class LTreeAddress(builder: Builder) :
    XmssAddress(1, builder.layerAddress, builder.treeAddress, builder.keyAndMask) {
    val lTreeAddress = builder.lTreeAddress
    val treeHeight = builder.treeHeight
    val treeIndex = builder.treeIndex

    override fun words() = intArrayOf(lTreeAddress, treeHeight, treeIndex)

    class Builder {
        var layerAddress = 0
        var treeAddress = 0L
        var lTreeAddress = 0
        var treeHeight = 0
        var treeIndex = 0
        var keyAndMask = 0
    }
}

class HashTreeAddress(builder: Builder) :
    XmssAddress(2, builder.layerAddress, builder.treeAddress, builder.keyAndMask) {
    val treeHeight = builder.treeHeight
    val treeIndex = builder.treeIndex

    override fun words() = intArrayOf(0, treeHeight, treeIndex)

    class Builder {
        var layerAddress = 0
        var treeAddress = 0L
        var treeHeight = 0
        var treeIndex = 0
        var keyAndMask = 0
    }
}

/** The keyed hashes over a served digest: each hashes the fixed value's n bytes, the key and the input. */
class KeyedHashFunctions(private val digest: Digest) {
    val digestSize = digest.digestSize

    fun coreDigest(key: ByteArray, fixedValue: Int, input: ByteArray): ByteArray {
        val out = ByteArray(digestSize)
        for (part in arrayOf(XMSSUtil.toBytesBigEndian(fixedValue.toLong(), digestSize), key, input)) {
            digest.update(part, 0, part.size)
        }
        digest.doFinal(out, 0)
        return out
    }

    /**
     * Unlike BouncyCastle's PRF, this checks neither that the key is digestSize bytes nor that the
     * address is 32 bytes, so wrong lengths are hashed as given.
     */
    fun prf(key: ByteArray, address: ByteArray): ByteArray = coreDigest(key, 3, address)
}

/** WOTS+ parameters: the chain count of a key and the tree digest's size. */
class WotsPlusParameters(val len: Int, val treeDigestSize: Int)

/** A WOTS+ instance as the node helpers read it: its parameters, public seed and keyed hashes (SHA-256). */
class WotsPlus(val params: WotsPlusParameters, publicSeed: ByteArray) {
    val publicSeed: ByteArray = publicSeed.clone()
    /**
     * Always SHA-256 here, whatever the parameters say; BouncyCastle's WOTS+ takes its digest from
     * its parameters.
     */
    val keyedHashFunctions = KeyedHashFunctions(SHA256Digest())
}

class WotsPlusPublicKey(val key: Array<ByteArray>)
