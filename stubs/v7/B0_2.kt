package v7

/** An interface under a generated name that exposes a read-only state flow as b(). */
interface B0_2 {
    fun b(): Bf.V_2
}
