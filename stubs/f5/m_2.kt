package f5

import java.io.OutputStream

/** A data encoder (the proto encoder's encode(value, stream)) under its generated name, stream first. */
fun interface m_2 {
    fun E(stream: OutputStream, value: Any?)
}
