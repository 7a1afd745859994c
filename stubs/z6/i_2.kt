package z6

import com.google.android.datatransport.Priority

/**
 * The transport runtime's TransportContext under its generated name, with its fields read as the
 * code reads them: a the backend name, b the extras, c the priority. a() gives its builder.
 */
class i_2(@JvmField val a: String, @JvmField val b: ByteArray?, @JvmField val c: Priority) {
    class Builder {
        private var name: String? = null
        @JvmField var c: ByteArray? = null
        @JvmField var d: Priority? = null

        fun m(name: String?) {
            // Throws IllegalStateException here, where the library's setter throws
            // NullPointerException.
            this.name = checkNotNull(name) { "Null backendName" }
        }

        fun a(): i_2 = i_2(checkNotNull(name) { "Missing backendName" }, c, checkNotNull(d) { "Missing priority" })
    }

    companion object {
        @JvmStatic fun a() = Builder()
    }
}
