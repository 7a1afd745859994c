package treewriting

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** kotlinx.serialization's JSON tree encoder as its node consumer writes it: each element under a tag of the tag stack. */
class TreeWriter {
    val tags = ArrayList<String>()
    private val content = LinkedHashMap<String, JsonElement>()

    fun putElement(node: JsonElement, tag: String) {
        content[tag] = node
    }

    fun result() = JsonObject(content)
}
