package util

import android.content.Intent
import android.content.pm.ResolveInfo
import core.ObjectFactory

/**
 * The param must be a non-null String or the cast throws; getPackageInfo throws
 * NameNotFoundException for a package not installed.
 */
object AddressMode {
    /** The payment app the SDK talks to, as named by the merchant in the launch params. */
    @JvmStatic
    fun getAppPackageName(objectFactory: ObjectFactory): String = ObjectFactory.getParam("appPackageName") as String

    /** The activities on the device that take [intent]. */
    @JvmStatic
    fun queryIntentActivities(objectFactory: ObjectFactory, intent: Intent): List<ResolveInfo>? =
        ObjectFactory.context.packageManager.queryIntentActivities(intent, 0)

    /** The installed version code of [packageName]. */
    @JvmStatic
    fun getPackageVersion(objectFactory: ObjectFactory, packageName: String): Long =
        ObjectFactory.context.packageManager.getPackageInfo(packageName, 0).longVersionCode
}
