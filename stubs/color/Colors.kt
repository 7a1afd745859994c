package color

/** Compose's Color.copy for a colour given as its value: withAlpha sets its alpha (Q0.r_2.b under a readable name). */
object Colors {
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Q0.r_2.b(alpha, color)
}
