package u1

/** Compose's text LocaleList under its generated name. */
typealias b_2 = androidx.compose.ui.text.intl.LocaleList
