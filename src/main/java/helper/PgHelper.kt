package helper

import core.ObjectFactory

/**
 * buildUrl throws when "baseUrl" is absent or not a String. fetchMappingId gives null when
 * "mappingId" is absent.
 */
object PgHelper {
    /** The gateway URL: the "baseUrl" launch param, then [base] and [path]. */
    @JvmStatic
    fun buildUrl(objectFactory: ObjectFactory, base: String, path: String): String =
        ObjectFactory.getParam("baseUrl") as String + base + path

    /** The pay page's mapping id, from the "mappingId" launch param. */
    @JvmStatic
    fun fetchMappingId(objectFactory: ObjectFactory): String? = ObjectFactory.getParam("mappingId") as String?
}
