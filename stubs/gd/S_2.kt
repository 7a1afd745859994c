package gd

/** The payment SDK's a payment-sheet screen's state under its generated name (not served): the title it shows. */
class S_2(@JvmField val text: String)
