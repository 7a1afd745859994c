package hc

/** What a payment sheet allows, under its generated name (the SDK's sheet module can't be had): [b], whether an item's value shows. */
class j(val b: Boolean)
