package profiles

import androidx.profileinstaller.ProfileInstaller
import java.io.Serializable

/** ProfileInstaller's DiagnosticsCallback under the names the code uses. */
interface InstallDiagnostics : ProfileInstaller.DiagnosticsCallback {
    fun onInstallResult(resultCode: Int, throwable: Serializable?)
    fun onCompressedProfile()

    override fun onResultReceived(code: Int, data: Any?) = onInstallResult(code, data as Serializable?)
    /**
     * Drops code and data: every diagnostic calls onCompressedProfile.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) = onCompressedProfile()
}
