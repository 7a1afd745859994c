package core

/**
 * Kotlin's Unit under a readable name (Ye.z_2 under the generated one): Java declares values of it,
 * so an object of its own; what returns it is discarded.
 */
object UnitValue : Ye.z_2 {
    /** The object itself, as Kotlin code reads it (`UnitValue.INSTANCE`). */
    val INSTANCE: UnitValue get() = this

    override fun toString() = "kotlin.Unit"
}
