package f5

import y0.compose

/**
 * Top-level functions under a generated name: f0(account) is the payment SDK's Link account update
 * for the current account. R8 merged a sheet composable into it too: f is components.TitledText.
 */
object f_2 {
    @JvmStatic
    fun f(title: String, text: String, modifier: Any?, style: Any?, selected: Boolean, onClick: Any?, composer: y0.o_2, changed: Int, default: Int) =
        composer.compose(0) { components.TitledText(title, text) }

    @JvmStatic
    fun f0(account: Any?) = Mb.b_2(account)
}
