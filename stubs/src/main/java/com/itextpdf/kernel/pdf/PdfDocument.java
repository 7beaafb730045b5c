// Stand-in for the iText 7 class of this name (iText is not used here for its licence): only the members this project calls, handing on to OpenPDF.
package com.itextpdf.kernel.pdf;

/**
 * Stand-in for iText's PdfDocument (not used here for its licence): it only ties a layout Document
 * to its writer.
 */
public class PdfDocument
{
private final PdfWriter writer;
public PdfDocument(PdfWriter writer)
{
this.writer=writer;
}
public PdfWriter getWriter()
{
return this.writer;
}
}
