/*
 * Writes a print adapter's output into a file. write opens the file as created, truncated and
 * write-only, then asks the adapter for all pages with this object as the result callback. The
 * finish or failure callback closes the descriptor and tells the PDF callback. write must run
 * first, since onWriteFinished reads both lateinit fields.
 */
package web.print

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintDocumentAdapter
import pdf.PdfResultCallback
import java.io.File

/** Writes every page of a laid-out document into a file and reports the file to [callback]. */
class PdfFileCallback(private val callback: PdfResultCallback) : PrintDocumentAdapter.WriteResultCallback() {
    private lateinit var file: File
    private lateinit var descriptor: ParcelFileDescriptor

    fun write(adapter: PrintDocumentAdapter, file: File) {
        this.file = file
        descriptor = ParcelFileDescriptor.open(
            file, ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE or ParcelFileDescriptor.MODE_WRITE_ONLY
        )
        adapter.onWrite(arrayOf(PageRange.ALL_PAGES), descriptor, CancellationSignal(), this)
    }

    override fun onWriteFinished(pages: Array<out PageRange>?) {
        descriptor.close()
        callback.onPdfCreated(file)
    }

    override fun onWriteFailed(error: CharSequence?) {
        // The descriptor can be unset if the failure arrives before write opened it.
        if (::descriptor.isInitialized) descriptor.close()
        callback.onPdfFailed(error)
    }
}
