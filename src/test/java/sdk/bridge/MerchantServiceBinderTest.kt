/*
 * Checks that MerchantServiceBinder refuses to bind when it cannot confirm the target app's
 * signer. This is tried with an installed package carrying a different signature and with a
 * package that is not installed. In both cases the callback must receive exactly one JSON string
 * with result false and reason PACKAGE_SIGNATURE_MISMATCHED. No service connection may be opened.
 */
package sdk.bridge

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import core.ObjectFactory
import core.ServiceLocator
import kotlinx.coroutines.runBlocking
import model.ServiceRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MerchantServiceBinderTest {

    @Test
    fun foreignOrUnreadableSignerIsReportedAsMismatchAndNothingIsBound() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        ObjectFactory.context = app
        // Registers the package with Robolectric's package manager with a single signature in its
        // SigningInfo, so the binder finds a readable signer that is not the expected one.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "test.payapp"
            signingInfo = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature(ByteArray(64) { it.toByte() }))) }
        })
        // An installed app signed with another key, then one that isn't installed at all.
        for (appPackage in listOf("test.payapp", "test.absent")) {
            val factory = ObjectFactory(hashMapOf("appPackageName" to appPackage))
            // ServiceLocator is re-initialized for each package so the binder reads the current
            // appPackageName.
            ServiceLocator.init(factory)
            val results = mutableListOf<Any?>()
            // Every callback result is collected, so a second report or a missing one fails the
            // size check.
            MerchantServiceBinder(factory, ServiceRequest()) { results.add(it) }.bind()

            assertEquals(1, results.size)
            val result = JSONObject(results[0] as String)
            assertEquals(false, result.getBoolean("result"))
            assertEquals("PACKAGE_SIGNATURE_MISMATCHED", result.getString("failureReason"))
        }
        // Checked after both runs: neither attempt left a bound connection behind.
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
    }
}
