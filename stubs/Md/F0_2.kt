package Md

/**
 * One of the payment SDK's text-field types under its generated name, which the tree doesn't name
 * otherwise: e gives what the field's text comes to. Its holder hands it in.
 */
fun interface F0_2 {
    fun e(text: String): Any?
}
