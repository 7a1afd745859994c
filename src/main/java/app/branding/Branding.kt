package app.branding

import cards.Brand

/** Told of a card brand the form doesn't accept. */
fun interface BrandListener {
    /**
     * Implementations must accept null, since the brand parameter is nullable.
     */
    fun onBrandSelected(brand: Brand?)
}

/** Clears the brand state once the card number is valid again. */
fun interface BrandResetter {
    fun reset()
}
