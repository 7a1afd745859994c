package shared

/** The config of a dropdown field: its label and its items. */
class DropdownConfig(val label: Int, val items: List<String>)
