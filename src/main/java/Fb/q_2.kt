package Fb

import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest

/** The financial-connections theme's helpers: a, the colours' local (Ib.n_2.g); a(theme), the theme for a manifest's theme. */
object q_2 {
    @JvmField val a: y0.M0_2 = Ib.n_2.g

    @JvmStatic
    fun a(theme: FinancialConnectionsSessionManifest.Theme): Ib.l_2 =
        if (theme == FinancialConnectionsSessionManifest.Theme.LINK_LIGHT) Ib.l_2.a else Ib.l_2.b
}
