package lang

/** kotlin.Result's failure (internal to the library) as a result value holds it. */
class ResultFailure(val exception: Throwable)

/** kotlin.Unit under a readable name: INSTANCE. */
object UnitValue {
    @JvmField
    val INSTANCE = Unit
}
