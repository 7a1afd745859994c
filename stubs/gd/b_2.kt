package gd

/**
 * A payment-sheet class under its generated name (the SDK's sheet module, whose resources need
 * aapt2, can't be had): an item carrying a value [f], the only member the code reads.
 */
class b_2(val f: Any?)
