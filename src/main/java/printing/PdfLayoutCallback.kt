package printing

import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import web.print.PdfFileCallback
import java.io.File

/** Once the page is laid out, has it written as "<document name>.pdf" in [directory]. */
class PdfLayoutCallback(
    private val adapter: PrintDocumentAdapter,
    private val directory: File,
    private val fileCallback: PdfFileCallback
) : PrintDocumentAdapter.LayoutResultCallback() {

    /**
     * The changed flag is ignored, so an unchanged layout is written again. The file name is the
     * document name plus ".pdf".
     */
    override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) =
        fileCallback.write(adapter, File(directory, info.name + ".pdf"))

    /**
     * The failure message is passed on as is, including when it is null.
     */
    override fun onLayoutFailed(error: CharSequence?) = fileCallback.onWriteFailed(error)
}
