package profile

import androidx.profileinstaller.ProfileInstaller
import logging.ResultReporter
import java.io.Serializable

/** The profile installer's diagnostics callback, in the form the app logs it. */
interface ProfileInstallCallback : ProfileInstaller.DiagnosticsCallback, ResultReporter {
    fun onProfileCompressed()

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        // Only the compressed-profile code is acted on; every other diagnostic is dropped.
        if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) onProfileCompressed()
    }

    /**
     * data must be Serializable or null, or the cast throws.
     */
    override fun onResultReceived(code: Int, data: Any?) = onResultReceived(code, data as Serializable?)
}
