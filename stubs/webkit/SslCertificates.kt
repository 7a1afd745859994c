package webkit

import android.net.http.SslCertificate
import android.os.Build
import android.util.Log
import app.payments.ProxyRegistrar
import io.flutter.plugin.common.MessageCodec
import java.security.cert.X509Certificate

// webview_flutter_android's pigeon SslCertificate API (not served): each call reads the certificate.

/** webview_flutter_android's pigeon codec. Messages go unencoded here, so it only names the codec. */
class PigeonCodec : MessageCodec<Any?>

open class PigeonApiSslCertificate(val pigeonRegistrar: ProxyRegistrar?) {
    open fun getIssuedBy(pigeonInstance: SslCertificate): SslCertificate.DName? = pigeonInstance.issuedBy

    open fun getIssuedTo(pigeonInstance: SslCertificate): SslCertificate.DName? = pigeonInstance.issuedTo

    open fun getValidNotAfterMsSinceEpoch(pigeonInstance: SslCertificate): Long? = pigeonInstance.validNotAfterDate?.time

    open fun getValidNotBeforeMsSinceEpoch(pigeonInstance: SslCertificate): Long? = pigeonInstance.validNotBeforeDate?.time

    open fun getX509Certificate(pigeonInstance: SslCertificate): X509Certificate? =
        if (Build.VERSION.SDK_INT >= 29) pigeonInstance.x509Certificate else null
}

/** A failed call's reply: the error's class name, its text, and its cause with the stack trace. */
fun wrapError(exception: Throwable): List<Any?> = listOf(
    exception.javaClass.simpleName,
    exception.toString(),
    "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
)
