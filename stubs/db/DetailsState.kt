package db

/** An account-details screen's state: the account's name. */
class DetailsState(val account: String)
