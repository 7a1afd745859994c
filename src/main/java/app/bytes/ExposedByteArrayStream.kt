package app.bytes

import java.io.ByteArrayOutputStream

/**
 * A [ByteArrayOutputStream] that gives access to its internal buffer without copying it.
 */
class ExposedByteArrayStream : ByteArrayOutputStream {
  /**
   * Both properties return the live array; only the first size() bytes are written data.
   */
  constructor() : super()

  constructor(size: Int) : super(size)

  val rawBuffer: ByteArray?
    get() = buf

  val buffer: ByteArray
    get() = buf
}
