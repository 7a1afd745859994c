package Mb

/*
 * The payment SDK's Link pieces under generated names: its configuration (B_2), the launch args
 * (g), the activity's results (m_2, serializable for the result intent; i_2 cancelled, with its
 * reason h and account update b_2) and the navigation results its screens report (f_2: back d_2,
 * logout e_2).
 */

class B_2(val merchantName: String)

class g(val configuration: B_2, val startWithVerificationDialog: Boolean, val linkAccount: Any?)

open class m_2 : java.io.Serializable

class i_2(val reason: h, val linkAccountUpdate: b_2) : m_2() {
    constructor(linkAccountUpdate: b_2) : this(h.BackPressed, linkAccountUpdate)
}

enum class h { BackPressed, LoggedOut }

/** The Link account as it stands after the activity (null once logged out). */
data class b_2(val account: Any?)

sealed class f_2

class d_2 private constructor() : f_2() {
    companion object {
        @JvmField
        val a = d_2()
    }
}

class e_2 private constructor() : f_2() {
    companion object {
        @JvmField
        val a = e_2()
    }
}
