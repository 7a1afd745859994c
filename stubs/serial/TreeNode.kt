package serial

/** kotlinx.serialization's JsonElement under the name the sheet's callbacks use. */
typealias TreeNode = kotlinx.serialization.json.JsonElement
