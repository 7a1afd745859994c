package com.stripe.android.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.stripe.android.model.CardBrand

// The payment SDK's card widgets as the app's shrunk build has them: the served ones inflate
// layouts from resources the build leaves out. Each holds its card brand view.

/** The card brand icon: its brand, the brands the card may have; isCbcEligible marks a card that may pick its brand. */
class CardBrandView(context: Context) : FrameLayout(context) {
    var isCbcEligible = false
    var brand = CardBrand.Unknown
    var possibleBrands = emptyList<CardBrand>()
}

/**
 * The one-line card widget, with the parts its brand callback reads under their generated names:
 * the brand view (c), the hidden part of the number shown while the CVC is edited (b0), the number
 * field (h_2), the CVC field (j) and the custom CVC label (a).
 */
class CardInputWidget(context: Context) : LinearLayout(context) {
    val cardBrandView = CardBrandView(context).also(::addView)

    @JvmField
    val c = cardBrandView

    /** The on-behalf-of account, by its generated name. */
    @JvmField
    var a0: String? = null

    @JvmField
    var b0 = ""

    @JvmField
    val h_2 = NumberField()

    @JvmField
    val j = CvcField()

    @JvmField
    var a: String? = null

    class NumberField {
        var panLength = 16
    }

    /** e updates the brand the CVC is for, with its label, placeholder and text colour. */
    class CvcField {
        var brand = CardBrand.Unknown
        var label: String? = null

        /**
         * Placeholder and text colour are ignored; only brand and label are kept.
         */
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

class CardMultilineWidget(context: Context) : LinearLayout(context) {
    val cardBrandView = CardBrandView(context).also(::addView)

    @JvmField
    var S: String? = null
}

class CardFormView(context: Context) : LinearLayout(context) {
    @JvmField
    var o: String? = null
}

class CardNumberEditText(context: Context) : android.widget.EditText(context) {
    var isCbcEligible = false
}
