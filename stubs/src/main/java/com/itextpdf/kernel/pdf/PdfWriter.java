// Stand-in for the iText 7 class of this name (iText is not used here for its licence): only the members this project calls, handing on to OpenPDF.
package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

/**
 * Stand-in for iText's PdfWriter (not used here for its licence): it only keeps the stream the
 * PDF is written to; OpenPDF writes it.
 */
public class PdfWriter
{
private final OutputStream outputStream;
public PdfWriter(OutputStream outputStream)
{
this.outputStream=outputStream;
}
public OutputStream getOutputStream()
{
return this.outputStream;
}
}
