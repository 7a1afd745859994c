package pdf

import java.io.File

/** Told where a printed page's PDF was written, or why it could not be. */
interface PdfResultCallback {
    fun onPdfCreated(file: File)

    /**
     * error may be null when no reason is given.
     */
    fun onPdfFailed(error: CharSequence?)
}
