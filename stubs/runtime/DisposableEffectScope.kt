package runtime

/** Compose's DisposableEffectScope under a readable name. */
typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope
