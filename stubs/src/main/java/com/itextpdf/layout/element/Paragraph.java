// Stand-in for the iText 7 class of this name (iText is not used here for its licence): only the members this project calls, handing on to OpenPDF.
package com.itextpdf.layout.element;

import com.itextpdf.layout.Style;
import com.lowagie.text.Chunk;
import com.lowagie.text.Font;

/**
 * Stand-in for iText's Paragraph (not used here for its licence): an OpenPDF paragraph of one text.
 */
public class Paragraph extends com.lowagie.text.Paragraph
{
private final String text;
public Paragraph(String text)
{
super(text);
this.text=text;
}
public Paragraph addStyle(Style style)
{
if(style.isBold())
{
clear();
add(new Chunk(this.text,new Font(Font.HELVETICA,Font.DEFAULTSIZE,Font.BOLD)));
}
return this;
}
}
