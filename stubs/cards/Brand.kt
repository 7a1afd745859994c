package cards

/**
 * The payment SDK's card brand enum (`CardBrand`), with the constants the code names. A stand-in:
 * the code casts brand values to this type, so a class handing on to the library's enum can't stand.
 */
enum class Brand { Visa, AmericanExpress, Discover, JCB, DinersClub, MasterCard, UnionPay, CartesBancaires, Unknown }

/** An event of the card form that callbacks take; no member is called. */
interface FormEvent
