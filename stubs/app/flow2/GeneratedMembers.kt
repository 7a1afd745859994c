package app.flow2

import com.stripe.android.model.CardBrand

// Generated member names on real classes, as app.flow2's files call them.

/** CardBrand.displayName. */
fun CardBrand.a(): String = displayName
