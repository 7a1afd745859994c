package imageio

import java.io.IOException

/** Glide's DefaultImageHeaderParser.Reader and its end-of-file exception under the names the code uses. */
interface ByteReader {
    @Throws(IOException::class)
    fun readUInt16(): Int

    @Throws(IOException::class)
    fun readUInt8(): Short

    @Throws(IOException::class)
    fun skip(n: Long): Long
}

class EndOfStreamException : IOException("Unexpectedly reached end of a file")
