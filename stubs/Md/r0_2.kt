package Md

/** A text field config of the payment SDK under its generated name: c is whether an optional field counts as complete. */
class r0_2(@JvmField val c: Boolean)
