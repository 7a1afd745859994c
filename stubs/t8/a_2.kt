package t8

/** The review error codes' names (a) and their anchors in the ReviewErrorCode reference (b). */
object a_2 {
    private val names = mapOf(0 to "NO_ERROR", -1 to "PLAY_STORE_NOT_FOUND", -2 to "INVALID_REQUEST", -100 to "INTERNAL_ERROR")

    @JvmField
    val a: Map<Int, String> = names

    @JvmField
    val b: Map<Int, String> = names
}
