// Stand-in for the iText 7 class of this name (iText is not used here for its licence): only the members this project calls, handing on to OpenPDF.
package com.itextpdf.layout;

/**
 * Stand-in for iText's Style (not used here for its licence): only bold text.
 */
public class Style
{
private boolean bold;
public Style setBold()
{
this.bold=true;
return this;
}
public boolean isBold()
{
return this.bold;
}
}
