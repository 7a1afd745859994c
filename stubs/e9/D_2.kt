package e9

import android.content.Intent
import android.os.PowerManager

/**
 * The messaging library's wake-lock holder (package-private) under its generated name: the wake
 * lock held while a wakeful intent is handled; b releases it once that intent is done.
 */
object D_2 {
    const val WAKEFUL_EXTRA = "com.google.firebase.iid.WakeLockHolder.wakefulintent"

    @JvmField var wakeLock: PowerManager.WakeLock? = null

    @JvmStatic fun b(intent: Intent) {
        if (intent.getBooleanExtra(WAKEFUL_EXTRA, false)) {
            intent.putExtra(WAKEFUL_EXTRA, false)
            wakeLock?.takeIf { it.isHeld }?.release()
        }
    }
}
