package K0

import androidx.compose.ui.Modifier

/** Compose's Modifier under its generated name (Java declares it, so a class that hands on to a real modifier). */
open class l_2(modifier: Modifier) : Modifier by modifier
