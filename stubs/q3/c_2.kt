package q3

import androidx.media3.extractor.Extractor
import com.google.android.datatransport.TransportScheduleCallback
import java.lang.reflect.Constructor

/**
 * A merged library class under its generated name; kind 15 is the transport's no-op schedule
 * callback. a() is Media3's extension-loader constructor supplier: the FLAC extension's extractor
 * constructor when that extension is there and its library loaded, else null.
 */
open class c_2(private val kind: Int) : TransportScheduleCallback {
    override fun onSchedule(error: Exception?) {}

    open fun a(): Constructor<*>? {
        val available = Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null) == true
        return if (!available) null
        else Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java).getConstructor(Int::class.javaPrimitiveType)
    }
}
