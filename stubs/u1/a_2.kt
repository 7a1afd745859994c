package u1

import androidx.compose.ui.text.intl.Locale

/** Compose's text Locale under its generated name; a_2(platformLocale) makes one from a platform locale (i8.h kind 10). */
typealias a_2 = Locale

fun a_2(platformLocale: i8.h): Locale = Locale((platformLocale.b as java.util.Locale).toLanguageTag())
