package base

/** Kotlin's Unit and Pair under the names the sheet's callbacks use. */
object UnitValue {
    @JvmField
    val instance: Unit = Unit
}

typealias ValuePair<A, B> = Pair<A, B>
