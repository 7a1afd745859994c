package e9

/**
 * Stand-in for the messaging library's client-event encoder (not served): a writes the event's
 * text form in UTF-8.
 */
object q_2 {
    @JvmField val a = f5.m_2 { stream, value -> stream.write(value.toString().toByteArray()) }
}
