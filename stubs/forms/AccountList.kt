package forms

// The financial-connections account list (the SDK's) under the readable names the code uses.

/** One account row. */
class AccountFormField(val accountId: String)

/** The list's content: its account rows. */
class ItemList(val content: Content) {
    class Content(val rows: List<AccountFormField>)
}
