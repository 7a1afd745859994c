package m3

/** A payment-sheet SDK's config holder (not served under this name): a the error reporter, b the work context. */
class m_2 {
    @JvmField var a: sd.e_2? = null
    @JvmField var b: kotlinx.coroutines.CoroutineDispatcher? = null
}
