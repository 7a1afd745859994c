package ih

/** A merged Kotlin class under its generated name: j0(mode, init) is lazy(mode, init). */
object b_2 {
    @JvmStatic fun <T> j0(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}
