package v7

/** Play services measurement's network callback (batch upload) under its generated name. */
interface U_2 {
    fun b(
        text: String?,
        status: Int,
        finalException: java.io.IOException?,
        responseBody: ByteArray?,
        map: Map<*, *>?
    )
}
