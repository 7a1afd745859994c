/*
 * Once the WebView finishes loading a page, it sets up a borderless A4 print layout at 600 by 600
 * dpi. It then starts the page's print adapter layout and hands the result to a layout callback,
 * which gets the app's files directory and the result callback wrapped in PdfFileCallback.
 */
package web.print

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.webkit.WebView
import android.webkit.WebViewClient

import export.PdfExporter
import pdf.PdfResultCallback
import printing.PdfLayoutCallback

class PdfPrintClient(
    exporter: PdfExporter,
    @JvmField val webView: WebView,
    @JvmField val context: Context,
    @JvmField val callback: PdfResultCallback
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        val filesDir = context.filesDir
        val attributes = PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()
        val adapter: PrintDocumentAdapter = webView.createPrintDocumentAdapter("TemporaryDocumentName")
        // Old attributes, cancellation signal and extras are all passed as null, so this layout
        // cannot be cancelled.
        adapter.onLayout(null, attributes, null, PdfLayoutCallback(adapter, filesDir!!, PdfFileCallback(callback)), null)
    }
}
