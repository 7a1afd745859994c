package Fc

/**
 * The payment SDK's bank-account collection result under generated names: completed (h: the
 * intent, the account, its last four and bank name, whether it was verified at once), failed
 * (i_2), cancelled (g).
 */
sealed class j

class h(@JvmField val a: IntentRef?, @JvmField val b: Any?, @JvmField val c: String?, @JvmField val d: String?, @JvmField val e: Boolean) : j()

class i_2(@JvmField val error: Throwable) : j()

object g : j()

class IntentRef(val id: String?)
