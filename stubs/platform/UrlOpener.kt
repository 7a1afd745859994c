package platform

/** Compose's UriHandler under a readable name. */
typealias UrlOpener = androidx.compose.ui.platform.UriHandler
