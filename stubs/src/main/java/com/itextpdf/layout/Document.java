// Stand-in for the iText 7 class of this name (iText is not used here for its licence): only the members this project calls, handing on to OpenPDF.
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Stand-in for iText's layout Document (not used here for its licence): an OpenPDF document, open
 * on the writer's stream; add and close are OpenPDF's.
 */
public class Document extends com.lowagie.text.Document
{
public Document(PdfDocument pdfDocument)
{
PdfWriter.getInstance(this,pdfDocument.getWriter().getOutputStream());
open();
}
}
