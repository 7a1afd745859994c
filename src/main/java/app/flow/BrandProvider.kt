package app.flow

/** Gives the card brand the card number currently shows. */
class BrandProvider(@JvmField val currentBrand: () -> Any?)
