package app.state

/** The account being set up: its name. */
class AccountState(@JvmField val name: String)
