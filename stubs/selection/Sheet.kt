package selection

// The financial-connections account picker (the SDK's) under the readable names the code uses.

/** An account that can be picked: its id and name. */
class Item(val id: String, val name: String)

/** The picker's arguments: its accounts. */
class SheetArgs(val items: List<Item>)

/** The picker's state: the picked ids and its two requests (each an async.Async). */
class SheetState(val selectedIds: Set<String>, val primaryRequest: async.Async, val secondaryRequest: async.Async)
