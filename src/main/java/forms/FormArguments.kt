package forms

import billing.AddressCollectionMode
import billing.CollectionMode
import elements.FieldIdentifier

/**
 * What a payment method's form is built from: the billing fields to collect, whether a mandate is
 * required, the merchant's name, and the values to prefill.
 */
class FormArguments(
    val configuration: Configuration,
    val requireFields: Boolean,
    val merchantName: String,
    val initialValues: Map<FieldIdentifier, String?> = emptyMap(),
    val shippingValues: Map<FieldIdentifier, String?>? = null
) {
    /** Which billing fields are collected, and whether the configured defaults are sent even when not collected. */
    class Configuration(
        val name: CollectionMode = CollectionMode.Automatic,
        val email: CollectionMode = CollectionMode.Automatic,
        val phone: CollectionMode = CollectionMode.Automatic,
        val address: AddressCollectionMode = AddressCollectionMode.Automatic,
        val attachDefaults: Boolean = false
    ) {
        /**
         * These getters return the constructor values unchanged; both names read the same field.
         * With every default, Configuration() collects each field in Automatic mode and attaches
         * no defaults.
         */
        val nameCollection get() = name
        val emailCollection get() = email
        val phoneCollection get() = phone
        val addressCollection get() = address
    }
}
