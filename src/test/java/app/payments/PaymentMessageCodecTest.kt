/*
 * Round-trips values through the two PaymentMessageCodec variants: enum types through variant 0
 * and toggle and flag values through variant 1. It also covers plain values and leading tags that
 * read back as null.
 */
package app.payments

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.FlagValue
import unnamed.ToggleValue

class PaymentMessageCodecTest {
    private val enums = PaymentMessageCodec(0)
    private val flags = PaymentMessageCodec(1)

    /**
     * When a tag is given, that byte is written ahead of the encoded value, so the reader meets it
     * first.
     */
    private fun bytes(codec: PaymentMessageCodec, value: Any?, tag: Int? = null) =
        ByteArrayOutputStream().apply { tag?.let { write(it) }; codec.writeValue(this, value) }.toByteArray()

    private fun read(codec: PaymentMessageCodec, bytes: ByteArray) = codec.readValue(ByteBuffer.wrap(bytes))

    @Test
    fun writesTaggedValuesAndReadsThemBack() {
        // The byte is signed, so masking with 0xff turns -127 back into 129.
        assertEquals(129, bytes(enums, AddressMode.FULL)[0].toInt() and 0xff)
        listOf(AddressMode.FULL, PaymentMethodType.BANK_ACCOUNT, MandateType.MULTI_USE, CollectionMode.NEVER, ButtonSize.LARGE)
            .forEach { assertEquals(it, read(enums, bytes(enums, it))) }
        listOf(ToggleValue(true), FlagValue(false), FlagValue(null)).forEach { assertEquals(it, read(flags, bytes(flags, it))) }
        val plain = listOf(null, false, 7, 1L shl 40, "é", listOf("a", 2))
        // Ints read back as Long, so 7 becomes 7L and the 2 in the nested list becomes 2L.
        assertEquals(listOf(null, false, 7L, 1L shl 40, "é", listOf("a", 2L)), read(enums, bytes(enums, plain)))
        assertNull(read(enums, bytes(enums, 99, tag = 133)))
        assertNull(read(flags, bytes(flags, "x", tag = 130)))
    }
}
