package com.itextpdf.layout.element;

import com.lowagie.text.pdf.PdfPTable;

/**
 * Stand-in for iText's Table (not used here for its licence): an OpenPDF table across the page.
 */
public class Table extends PdfPTable
{
public Table(int numberOfColumns)
{
super(numberOfColumns);
setWidthPercentage(100);
}
public Table addCell(Cell cell)
{
super.addCell(cell);
return this;
}
}
