/*
 * Checks that buffer and rawBuffer return the stream's own array rather than a copy, and that
 * reset reuses that array, with size() telling how many leading bytes are valid.
 */
package app.bytes

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ExposedByteArrayStreamTest {
    @Test
    fun exposesTheLiveBufferWithoutCopying() {
        val stream = ExposedByteArrayStream(4)
        stream.write(byteArrayOf(1, 2, 3))
        val live = stream.buffer
        assertSame(live, stream.rawBuffer)
        assertArrayEquals(byteArrayOf(1, 2, 3), live.copyOf(stream.size()))
        stream.reset()
        stream.write(9)
        assertSame(live, stream.buffer)
        assertArrayEquals(byteArrayOf(9), live.copyOf(stream.size()))
    }
}
