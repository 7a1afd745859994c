/*
 * Tests PdfPrintClient, used as the WebView's client. When a page finishes loading, it prints the
 * page through PdfExporter to a PDF in filesDir and reports the file through PdfResultCallback.
 * onPageFinished is called directly, after which the test checks the print attributes the web view
 * received and the file that was produced.
 */
package web.print

import android.print.PrintAttributes
import export.PdfExporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pdf.PdfResultCallback
import webview.PrintingWebView
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PdfPrintClientTest {

    @Test
    fun finishedPageIsWrittenAsA4PdfUnderFilesDir() {
        val context = RuntimeEnvironment.getApplication()
        val webView = PrintingWebView(context)
        val created = mutableListOf<File>()
        val client = PdfPrintClient(PdfExporter(), webView, context, object : PdfResultCallback {
            override fun onPdfCreated(file: File) { created.add(file) }
            // Any failure callback throws, so a failed export fails the test immediately.
            override fun onPdfFailed(error: CharSequence?) = throw AssertionError("failed: $error")
        })
        webView.webViewClient = client
        webView.loadData("<html><body>Receipt</body></html>", "text/html", "UTF-8")

        // Called by hand so the export runs inside the test.
        client.onPageFinished(webView, "about:blank")

        // The print attributes the web view was given at layout: A4, 600 dpi both ways, no
        // margins.
        val attributes = webView.layoutAttributes!!
        assertEquals(PrintAttributes.MediaSize.ISO_A4, attributes.mediaSize)
        assertEquals(600, attributes.resolution!!.horizontalDpi)
        assertEquals(600, attributes.resolution!!.verticalDpi)
        assertEquals(PrintAttributes.Margins.NO_MARGINS, attributes.minMargins)
        // Exactly one file is reported, under a fixed name in filesDir.
        assertEquals(listOf(File(context.filesDir, "TemporaryDocumentName.pdf")), created)
        // The written file has to start with the PDF header, which shows real content was written.
        assertTrue(created[0].readText().startsWith("%PDF-"))
    }
}
