package app.core

import app.flow.BrandProvider

/** The card form's view model, as far as the brand collector reads it: where the current card brand comes from. */
class CardFormViewModel(@JvmField val brandProvider: BrandProvider)
