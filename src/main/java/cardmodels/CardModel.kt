package cardmodels

/** A card: its title and the label of its action. */
class CardModel(@JvmField val title: String, @JvmField val actionLabel: String)
