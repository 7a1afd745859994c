package codec

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * The plugin host's standard message codec (Flutter's, not served here): writes null, booleans,
 * ints, longs, strings and lists as a type byte and its payload, and reads them back. Integers of
 * either width read back as Long, as the app's codec expects of the values it reads.
 */
open class StandardCodec {
    open fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            null -> stream.write(NULL)
            true -> stream.write(TRUE)
            false -> stream.write(FALSE)
            is Int -> stream.write(INT).also { stream.write(ByteBuffer.allocate(4).putInt(value).array()) }
            is Long -> stream.write(LONG).also { stream.write(ByteBuffer.allocate(8).putLong(value).array()) }
            is String -> value.toByteArray().let { stream.write(STRING); writeSize(stream, it.size); stream.write(it) }
            is List<*> -> { stream.write(LIST); writeSize(stream, value.size); value.forEach { writeValue(stream, it) } }
            else -> throw IllegalArgumentException("Unsupported value: $value")
        }
    }

    /**
     * Always four bytes here; Flutter's codec writes sizes under 254 in one byte.
     */
    private fun writeSize(stream: ByteArrayOutputStream, size: Int) = stream.write(ByteBuffer.allocate(4).putInt(size).array())

    fun readValue(buffer: ByteBuffer): Any? = readValueOfType(buffer.get(), buffer)

    open fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type.toInt()) {
        NULL -> null
        TRUE -> true
        FALSE -> false
        // Flutter gives an Integer here.
        INT -> buffer.getInt().toLong()
        LONG -> buffer.getLong()
        STRING -> ByteArray(buffer.getInt()).also { buffer.get(it) }.decodeToString()
        LIST -> List(buffer.getInt()) { readValue(buffer) }
        else -> throw IllegalArgumentException("Message corrupted: type $type")
    }

    private companion object {
        const val NULL = 0
        const val TRUE = 1
        const val FALSE = 2
        const val INT = 3
        const val LONG = 4
        const val STRING = 7
        const val LIST = 12
    }
}
