package contexts

/** Dagger's checkNotNullFromProvides under a readable name. */
object ContextChecks {
    @JvmStatic
    fun <T : Any> verify(value: T?): T = checkNotNull(value) { "Cannot return null from a non-@Nullable @Provides method" }
}
