package core

/** Kotlin's Unit under a readable name: Java declares values of it, so an object of its own; what returns it is discarded. */
object UnitValue {
    /** The object itself, as Kotlin code reads it (`UnitValue.INSTANCE`). */
    val INSTANCE: UnitValue get() = this

    override fun toString() = "kotlin.Unit"
}
