package blocks

import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/** An entry found in an APK, with the APK still open; [kind] 0 is a native library. */
class ApkEntry(val kind: Int) {
    /**
     * Both are set after construction; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var zipFile: ZipFile
    lateinit var entry: ZipEntry
}
