/*
 * Encodes and decodes payment values in a byte stream by extending StandardCodec with extra tag
 * bytes, and typeID picks which set of custom types those tags stand for. With typeID 0, five enum
 * types are written as a tag byte followed by their numeric code. They are read back by matching
 * that code against each enum's values. With any other typeID, ToggleValue and FlagValue are
 * written as a tag followed by a one-element list holding their flag. Everything else goes to
 * StandardCodec, and the writer and reader must share the same typeID because tags 129 and 130
 * mean different types in each mode.
 */
package app.payments

import codec.StandardCodec
import unnamed.FlagValue
import unnamed.ToggleValue
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * typeID is fixed at construction and checked on every read and write: 0 selects the enum mode,
 * and every other value, negatives included, selects the flag-wrapper mode.
 */
open class PaymentMessageCodec(
    val typeID: Int
) : StandardCodec() {
    // Custom types are tagged with the bytes 129 and up
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (typeID) {
            0 -> {
                when (value) {
                    is AddressMode -> {
                        // The tag byte is written first so readValueOfType can choose the enum
                        // before the code is read. The code itself goes back through writeValue,
                        // so it is encoded by whichever branch matches its type.
                        stream.write(129)
                        writeValue(stream, value.code)
                    }
                    is PaymentMethodType -> {
                        stream.write(130)
                        writeValue(stream, value.code)
                    }
                    is MandateType -> {
                        stream.write(131)
                        writeValue(stream, value.code)
                    }
                    is CollectionMode -> {
                        stream.write(132)
                        writeValue(stream, value.code)
                    }
                    is ButtonSize -> {
                        stream.write(133)
                        writeValue(stream, value.code)
                    }
                    else -> super.writeValue(stream, value)
                }
            }
            else -> {
                when (value) {
                    is ToggleValue -> {
                        stream.write(129)
                        // The flag is wrapped in a one-element list, which readValueOfType unpacks
                        // with list[0]. A null flag still produces a list of size one, so it
                        // round-trips as null.
                        writeValue(stream, listOf(value.flag))
                    }
                    is FlagValue -> {
                        stream.write(130)
                        writeValue(stream, listOf(value.flag))
                    }
                    else -> super.writeValue(stream, value)
                }
            }
        }
    }
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        when (typeID) {
            0 -> {
                return when (type) {
                    129.toByte() -> {
                        // The code is read as Long? and narrowed with toInt before matching. A
                        // null code gives null, and a code that matches no AddressMode constant
                        // also gives null through firstOrNull, so unknown codes never throw here.
                        // The four cases below follow the same pattern for their own enums.
                        val raw = readValue(buffer) as Long?
                        if (raw == null) {
                            null
                        } else {
                            AddressMode.values().firstOrNull { it.code == raw.toInt() }
                        }
                    }
                    130.toByte() -> {
                        val raw = readValue(buffer) as Long?
                        if (raw == null) {
                            null
                        } else {
                            PaymentMethodType.values().firstOrNull { it.code == raw.toInt() }
                        }
                    }
                    131.toByte() -> {
                        val raw = readValue(buffer) as Long?
                        if (raw == null) {
                            null
                        } else {
                            MandateType.values().firstOrNull { it.code == raw.toInt() }
                        }
                    }
                    132.toByte() -> {
                        val raw = readValue(buffer) as Long?
                        if (raw == null) {
                            null
                        } else {
                            CollectionMode.values().firstOrNull { it.code == raw.toInt() }
                        }
                    }
                    133.toByte() -> {
                        val raw = readValue(buffer) as Long?
                        if (raw == null) {
                            null
                        } else {
                            ButtonSize.values().firstOrNull { it.code == raw.toInt() }
                        }
                    }
                    else -> super.readValueOfType(type, buffer)
                }
            }
            else -> {
                return when (type) {
                    129.toByte() -> {
                        // A payload that is not a list decodes to null rather than throwing. A
                        // list must hold at least one element, since index 0 is read
                        // unconditionally, and any elements after the first are ignored.
                        val list = readValue(buffer) as? List<*>
                        if (list == null) {
                            null
                        } else {
                            ToggleValue(
                                flag = list[0] as Boolean?
                            )
                        }
                    }
                    130.toByte() -> {
                        val list = readValue(buffer) as? List<*>
                        if (list == null) {
                            null
                        } else {
                            FlagValue(
                                flag = list[0] as Boolean?
                            )
                        }
                    }
                    else -> super.readValueOfType(type, buffer)
                }
            }
        }
    }
}
