/*
 * Checks the signing certificate of the target app before binding to its remote merchant service.
 * It hashes the first signer with SHA-1, Base64-encodes it, and compares it against fixed values.
 * A mismatch or unreadable signature reports PACKAGE_SIGNATURE_MISMATCHED through the connection
 * and skips binding. Otherwise it builds an explicit intent to a service in that package and
 * retries bindService with the MerchantServiceConnection that carries the caller's callback. Every
 * failure is reported as a JSON string with result false and a failureReason.
 */
package sdk.bridge

import util.AddressMode

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64

import java.security.MessageDigest

import org.json.JSONObject

import connection.MerchantServiceConnection
import core.ObjectFactory
import logging.Logger
import model.ServiceRequest
import security.SignatureConfig

class MerchantServiceBinder(private val objectFactory: ObjectFactory,
                   private val request: ServiceRequest,
                   private val callback: (Any?) -> Unit) {

    suspend fun bind() {
        val connection = MerchantServiceConnection(objectFactory, request, callback)
        var isSignatureVerified = false
        try {
            // verify package signatures

            val packageName = AddressMode.getAppPackageName(objectFactory)
            val packageSignatureList: MutableList<Signature> = mutableListOf()
            // API 28 and later read signingInfo, while older versions read the signatures array.
            // In both cases only the first certificate is compared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val signingInfo =
                    ObjectFactory.context!!.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo

                // A null signingInfo throws here, and the catch below turns that into a mismatch.
                packageSignatureList.add(signingInfo!!.apkContentsSigners[0])
            } else {
                packageSignatureList.add(ObjectFactory.context!!.packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES).signatures!![0])
            }

            val sha = MessageDigest.getInstance("SHA-1")
            sha.update(packageSignatureList[0].toByteArray())
            val encodedSignature = Base64.encodeToString(sha.digest(), Base64.NO_WRAP)
            // holds the whitelisted signing certificate hashes compared below
            objectFactory.get(SignatureConfig::class.java)
            // A match with any one of the four values marks the signature as verified.
            if (encodedSignature == "0aYrwn6Wrr67g9zdoDq/ImCVAys=" || encodedSignature == "TlC27Rq6uUWXaL/A2RDdGlMWuX8="
                || encodedSignature == "su9lJtCZUUoHLz+lpRyGVNv/paA=")
                isSignatureVerified = true
            else if (encodedSignature == "tnXmXKRRgFpqurI+dt7L6nrkogw=")
                isSignatureVerified = true
        } catch (e: Exception) {
            // a signature that cannot be read counts as a mismatch
        }
        if (!isSignatureVerified) {
            val result = JSONObject()
            result.put("result", false)
            result.put("failureReason", "PACKAGE_SIGNATURE_MISMATCHED")
            connection.onResult(result.toString())
            return
        }
        // The explicit component pins the bind to the verified package and to a single service
        // class.
        val intent = Intent()
        intent.action = "com.phonepe.app.remote.service.MERCHANTSERVICE"
        val packageName = AddressMode.getAppPackageName(objectFactory)
        intent.component = ComponentName(packageName, "com.phonepe.app.external.sdksupport.MerchantService")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Tries up to 21 times (0 through 20) and stops at the first bind that returns true. An
        // exception reports a failure result and stops, and so do 21 failed binds, so onResult
        // fires once.
        for (i in 0..20) {
            try {
                val context: Context? = ObjectFactory.context
                // A null context counts as a failed bind and gets retried.
                val isBindSuccess = context?.bindService(intent, connection, Context.BIND_AUTO_CREATE) ?: false
                if (isBindSuccess) {
                    // Logs the attempt index and thread name on success. The connection then
                    // handles the result.
                    Logger.log(message = "binded, $i, ${Thread.currentThread().name}", tag = "SdkToApp")
                    return
                }
            } catch (e: Exception) {
                val message = e.message
                val result = JSONObject()
                result.put("result", false)
                result.put("failureReason", "BIND_SERVICE_EXCEPTION")
                // The exception message is added only when present, so the failureExceptionMessage
                // key may be missing.
                if (message != null)
                    result.put("failureExceptionMessage", message)
                connection.onResult(result.toString())
                Logger.log(e, "SdkToApp","not able to bind. communication is not possible")
                return
            }
        }
        // This is reached only after all 21 attempts returned false. The attempts run back to back
        // with no delay between them.
        val result = JSONObject()
        result.put("result", false)
        result.put("failureReason", "BIND_SERVICE_FAILED")
        connection.onResult(result.toString())
    }
}
