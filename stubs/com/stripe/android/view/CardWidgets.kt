package com.stripe.android.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout

// The payment SDK's card widgets as the app's shrunk build has them: the served ones inflate
// layouts from resources the build leaves out. Each holds its card brand view.

/** The card brand icon; isCbcEligible marks a card that may pick its brand. */
class CardBrandView(context: Context) : FrameLayout(context) {
    var isCbcEligible = false
}

class CardInputWidget(context: Context) : LinearLayout(context) {
    val cardBrandView = CardBrandView(context).also(::addView)

    /** The on-behalf-of account, by its generated name. */
    @JvmField
    var a0: String? = null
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
