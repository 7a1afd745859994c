package webview

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.webkit.WebView
import java.io.FileOutputStream

/**
 * Stand-in for the WebView's renderer (Chromium's print adapter), which can't be had: Robolectric's
 * WebView renders nothing and its createPrintDocumentAdapter gives null. This WebView's adapter
 * lays a document out as one page and writes a blank PDF page of the laid-out media size; it keeps
 * the attributes it was laid out with.
 */
class PrintingWebView(context: Context) : WebView(context) {
    var layoutAttributes: PrintAttributes? = null

    override fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
        override fun onLayout(old: PrintAttributes?, new: PrintAttributes, cancel: CancellationSignal?, callback: LayoutResultCallback, extras: Bundle?) {
            layoutAttributes = new
            callback.onLayoutFinished(PrintDocumentInfo.Builder(documentName).setPageCount(1).build(), true)
        }

        override fun onWrite(pages: Array<out PageRange>, destination: ParcelFileDescriptor, cancel: CancellationSignal?, callback: WriteResultCallback) {
            val size = layoutAttributes!!.mediaSize!!
            val page = "/MediaBox [0 0 ${(size.widthMils * 72 + 500) / 1000} ${(size.heightMils * 72 + 500) / 1000}]"
            val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>", "<< /Type /Page /Parent 2 0 R $page >>")
            val pdf = StringBuilder("%PDF-1.4\n")
            val offsets = objects.mapIndexed { i, body -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$body\nendobj\n") } }
            val xref = pdf.length
            pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
            pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
            FileOutputStream(destination.fileDescriptor).write(pdf.toString().toByteArray())
            // Reports only page 0 written, whatever pages were asked for.
            callback.onWriteFinished(arrayOf(PageRange(0, 0)))
        }
    }
}
