/*
 * Shorter name for the preference summary provider over any Preference.
 */
package preferences

import androidx.preference.Preference

typealias PreferenceSummaryProvider = Preference.SummaryProvider<Preference>
