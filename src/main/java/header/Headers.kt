package header

import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import brand.BrandConfig
import y0.compose

/** The screens' headers under the names the glue calls. */
object Headers {
    /** The brand's name (the modifier defaulted, bit 2). */
    @JvmStatic
    fun brandHeader(brand: BrandConfig, showBack: Boolean, modifier: Modifier?, composer: runtime.Composer, changed: Int, default: Int) =
        composer.compose(0) { BasicText(brand.name, modifier ?: Modifier) }
}
