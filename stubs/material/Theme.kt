package material

// Compose material's theme (not served) under the readable names the code uses: androidx.compose.material's
// typography and shapes locals.

object TypographyLocals {
    val LocalTypography = androidx.compose.material.LocalTypography
}

object ShapeLocals {
    val LocalShapes = androidx.compose.material.LocalShapes
}
