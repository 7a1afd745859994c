package Xa

/** The payment SDK's a financial-connections screen's state under its generated name (not served): the title it shows. */
class k_2(@JvmField val text: String)
