package material

// Compose material's theme (not served) under the readable names the code uses: androidx.compose.material's colours,
// typography and shapes and their locals.

typealias Colors = androidx.compose.material.Colors

typealias Typography = androidx.compose.material.Typography

typealias Shapes = androidx.compose.material.Shapes

object TypographyLocals {
    val LocalTypography = androidx.compose.material.LocalTypography
}

object ShapeLocals {
    val LocalShapes = androidx.compose.material.LocalShapes
}
