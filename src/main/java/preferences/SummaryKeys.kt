/*
 * Shorter name for the preference library's string resource class.
 */
package preferences

typealias SummaryKeys = androidx.preference.R.string
