// Stand-in for the iText 7 class of this name (iText is not used here for its licence): only the members this project calls, handing on to OpenPDF.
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
