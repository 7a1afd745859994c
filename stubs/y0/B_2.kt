package y0

/** Compose's DisposableEffectResult (what an onDispose block returns) under its generated name. */
interface B_2 : androidx.compose.runtime.DisposableEffectResult
