package model

import core.ObjectFactory
import org.json.JSONObject

/** A response model over its JSON object; [get] reads a top-level field (null when absent). */
open class JsonModel {
    var json = JSONObject()

    /**
     * A JSON null reads as null, just as an absent key does.
     */
    fun get(key: String): Any? = json.opt(key).takeIf { it != JSONObject.NULL }

    companion object {
        /** A new [type] over the parsed text, or null when the text is no JSON object. */
        @JvmStatic
        fun fromJson(text: String?, objectFactory: ObjectFactory, type: Class<*>): Any? = try {
            (type.getDeclaredConstructor().newInstance() as JsonModel).also { it.json = JSONObject(text!!) }
        } catch (e: Exception) {
            // Null text, bad JSON, a type with no no-argument constructor, or one that is not a
            // JsonModel all give null.
            null
        }
    }
}
