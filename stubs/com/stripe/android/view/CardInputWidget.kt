package com.stripe.android.view

import android.content.Context
import android.widget.LinearLayout
import com.stripe.android.model.CardBrand

/**
 * The payment SDK's one-line card widget: the served one needs the SDK's layout, so this one stands
 * in its place with the parts its brand callback reads, under their generated names: the brand
 * view (c), the hidden part of the number shown while the CVC is edited (b0), the number field (h_2),
 * the CVC field (j) and the custom CVC label (a).
 */
class CardInputWidget(context: Context) : LinearLayout(context) {
    @JvmField
    val c = BrandView()

    @JvmField
    var b0 = ""

    @JvmField
    val h_2 = NumberField()

    @JvmField
    val j = CvcField()

    @JvmField
    var a: String? = null

    class BrandView {
        var brand = CardBrand.Unknown
        var possibleBrands = emptyList<CardBrand>()
    }

    class NumberField {
        var panLength = 16
    }

    /** e updates the brand the CVC is for, with its label, placeholder and text colour. */
    class CvcField {
        var brand = CardBrand.Unknown
        var label: String? = null

        @Suppress("UNUSED_PARAMETER")
        fun e(brand: CardBrand, label: String?, placeholder: String?, textColor: Int?) {
            this.brand = brand
            this.label = label
        }
    }

    companion object {
        /** The number's hidden part for a length: its groups of four but the last, as zeros. */
        @JvmStatic
        fun d(panLength: Int) = "0".repeat(panLength).chunked(4).dropLast(1).joinToString("") { "$it " }
    }
}
