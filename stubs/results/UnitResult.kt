package results

/** kotlin.Unit under the name the glue uses: instance is Unit. */
object UnitResult {
    @JvmField
    val instance = Unit
}
