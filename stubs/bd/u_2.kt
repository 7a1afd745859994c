package bd

/** The payment SDK's a financial-connections screen's state under its generated name (not served): the title it shows. */
class u_2(@JvmField val text: String)
