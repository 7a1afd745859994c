package Dd

import com.stripe.android.uicore.elements.IdentifierSpec

// The payment SDK's form elements under generated names.

/** A field element: a_3 its identifier. */
class K_2(@JvmField val a_3: IdentifierSpec)

/** The card number element: a_3 its formatter. */
class x0_2(@JvmField val a_3: Any?)

/** A card number as typed with the brand it shows and the brand's extra. */
data class E_2(val brand: com.stripe.android.model.CardBrand, val number: String, val extra: Any?) {
    companion object {
        @JvmStatic
        fun a(brand: com.stripe.android.model.CardBrand, number: String, extra: Any?) = E_2(brand, number, extra)
    }
}
