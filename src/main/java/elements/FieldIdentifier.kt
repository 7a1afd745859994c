/*
 * Names the billing-detail form keys as shared constants; equality goes by the string, so two
 * identifiers built from the same string are interchangeable.
 */
package elements

/** The key of a form field's value, as the payment APIs name it. */
data class FieldIdentifier(val v1: String) {
    companion object {
        val Name = FieldIdentifier("billing_details[name]")
        val Email = FieldIdentifier("billing_details[email]")
        val Phone = FieldIdentifier("billing_details[phone]")
        val Line1 = FieldIdentifier("billing_details[address][line1]")
        val Line2 = FieldIdentifier("billing_details[address][line2]")
        val City = FieldIdentifier("billing_details[address][city]")
        val State = FieldIdentifier("billing_details[address][state]")
        val PostalCode = FieldIdentifier("billing_details[address][postal_code]")
        val Country = FieldIdentifier("billing_details[address][country]")
        val SameAsShipping = FieldIdentifier("same_as_shipping")
        /**
         * The same instance as Line1, not a separate key.
         */
        val searchField = Line1

        fun generic(v1: String) = FieldIdentifier(v1)
        /**
         * Both of and generic build a new identifier from the raw string.
         */
        fun of(v1: String) = generic(v1)
    }
}
