package wrappers

/** A merged composable block of the SDK (kind 5): shows the content it wraps. */
class ThemedContentLambda(private val content: G0.b_2, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = content.invoke(composer, (changed as Int) and 3)
}
