package androidx.compose.material.icons

/** Material's icon sets (material-icons-core, not served); the filled set's icons are in `filled`. */
object Icons {
    object Filled
}
