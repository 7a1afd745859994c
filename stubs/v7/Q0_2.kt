package v7

/** Play services measurement's network callback (sGTM upload) under its generated name. */
interface Q0_2 {
    fun a(status: Int, finalException: java.io.IOException?, responseBody: ByteArray?)
}
