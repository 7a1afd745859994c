package p0

import androidx.compose.ui.graphics.Shape

/** Compose's Shape under its generated name (Java declares it, so a class that hands on to a real shape). */
class e_2(shape: Shape) : Shape by shape
