package crypto

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/** Encrypts card fields for the gateway: RSA-OAEP (SHA-256) with its public key. */
object CardEncryptor {
    /** [key] is the gateway's base64 X.509 public key; the result is base64. */
    @JvmStatic
    fun encrypt(plain: String, key: String): String {
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))
        val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
        // With a 2048-bit key, OAEP over SHA-256 fits at most 256 − 2×32 − 2 = 190 bytes of plain
        // text; longer input throws.
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT))
        // Bytes come from the platform charset (UTF-8 on Android); NO_WRAP keeps the output on one
        // line.
        return Base64.encodeToString(cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
    }
}
