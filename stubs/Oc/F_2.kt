package Oc

/** The payment SDK's the payment sheet's form-screen state under its generated name (not served): the title it shows. */
class F_2(@JvmField val text: String)
