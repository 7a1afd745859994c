package countries

/** The SDK's Country: its code. */
class Country(val code: String, val name: String)
