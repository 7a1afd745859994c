package app.enums

/** An input of the sheet graph. */
class EnumCompanion
