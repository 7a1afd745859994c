package enums

/** An input of the payment graphs. */
class EnumCompanion
