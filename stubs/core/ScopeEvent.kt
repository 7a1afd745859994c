package core

/**
 * kotlin.Result's boxing (`Result.box-impl`), which Java can't call by name: wraps a function's
 * unboxed result as the kotlin.Result its resumed caller takes.
 */
object ScopeEvent {
    @JvmStatic
    fun box(result: Any?): Any = Result.success(result)
}
