package util

import core.ObjectFactory

object AddressMode {
    /** The payment app the SDK talks to, as named by the merchant in the launch params. */
    @JvmStatic
    fun getAppPackageName(objectFactory: ObjectFactory): String = ObjectFactory.getParam("appPackageName") as String
}
