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
