package focus

import androidx.compose.ui.geometry.Rect

/** Keeps the last window bounds of a laid-out field (to bring it into view). */
class BoundsHolder {
    var bounds: Rect? = null
}
