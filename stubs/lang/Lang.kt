package lang

/** kotlin.Result's failure (internal to the library) as a result value holds it. */
class ResultFailure(val exception: Throwable)

/** kotlin.Unit under a readable name: INSTANCE. */
class UnitValue private constructor() {
    companion object {
        @JvmField
        val INSTANCE = Unit
    }
}
