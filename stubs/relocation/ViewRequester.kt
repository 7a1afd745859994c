package relocation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester

/** Foundation's BringIntoViewRequester (experimental there) under a readable name, handing on to one. */
@OptIn(ExperimentalFoundationApi::class)
class ViewRequester(val real: BringIntoViewRequester = BringIntoViewRequester()) {
    suspend fun bringIntoView() = real.bringIntoView()
}
