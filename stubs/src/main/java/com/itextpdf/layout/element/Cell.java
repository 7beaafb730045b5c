// Stand-in for the iText 7 class of this name (iText is not used here for its licence): only the members this project calls, handing on to OpenPDF.
package com.itextpdf.layout.element;

import com.lowagie.text.pdf.PdfPCell;

/**
 * Stand-in for iText's table Cell (not used here for its licence): an OpenPDF table cell.
 */
public class Cell extends PdfPCell
{
public Cell add(Paragraph paragraph)
{
addElement(paragraph);
return this;
}
}
