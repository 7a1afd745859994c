package export

/** The PDF export a [web.print.PdfPrintClient] belongs to; the client only takes it in. */
class PdfExporter
