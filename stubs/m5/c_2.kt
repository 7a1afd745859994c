package m5

/**
 * SlidingPaneLayout's folding-feature listener under its generated name: owner is the layout it
 * belongs to (what it does with a fold is FlowEventCollector's fold case).
 */
class c_2(@JvmField val owner: Any?)
