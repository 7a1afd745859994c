package lists

/** listOf under another name the code uses: the same as Logger.single. */
object ListBuilder {
    @JvmStatic
    fun <T> single(element: T) = Logger.single(element)
}
