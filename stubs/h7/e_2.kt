package h7

import Md.DropdownField
import y0.compose

/**
 * Kotlin's listOf(element) under its generated name. R8 merged the sheet's dropdown or text field
 * into it too: f is Md.DropdownField.
 */
object e_2 {
    @JvmStatic fun <T> L(element: T): List<T> = listOf(element)

    /** mapOf(pair), under the same name. */
    @JvmStatic fun <K, V> L(pair: Pair<K, V>): Map<K, V> = mapOf(pair)

    @JvmStatic
    fun f(
        enabled: Boolean, value: String?, label: String, modifier: Any?, options: List<String>, onSelect: (Any?) -> Unit, error: Yc.a_2,
        placeholder: Zc.p_2, onTextChanged: (Any?) -> Unit, trailing: Any?, leading: Any?, composer: y0.o_2, changed: Int, default: Int,
    ) = composer.compose(0) { DropdownField(enabled, value, label, options, onSelect, error, placeholder, onTextChanged) }
}
