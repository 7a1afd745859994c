package util

import android.content.Intent
import android.content.pm.ResolveInfo
import core.ObjectFactory

object AddressMode {
    /** The activities on the device that take [intent]. */
    @JvmStatic
    fun queryIntentActivities(objectFactory: ObjectFactory, intent: Intent): List<ResolveInfo>? =
        ObjectFactory.context.packageManager.queryIntentActivities(intent, 0)

    /** The installed version code of [packageName]. */
    @JvmStatic
    fun getPackageVersion(objectFactory: ObjectFactory, packageName: String): Long =
        ObjectFactory.context.packageManager.getPackageInfo(packageName, 0).longVersionCode
}
