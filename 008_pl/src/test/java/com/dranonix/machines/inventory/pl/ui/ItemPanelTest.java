package com.dranonix.machines.inventory.pl.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranonix.machines.inventory.pl.model.ItemModel;
import com.dranonix.machines.inventory.pl.model.interfaces.ItemInterface;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemPanelTest
{
@Test
void exportWritesTheTableAsPdf(@TempDir Path temp) throws Exception
{
new File("item.data").delete();
ItemModel model=new ItemModel();
ItemInterface item=new com.dranonix.machines.inventory.pl.model.Item();
item.setName("Stapler");
item.setCategory("Office");
item.setPrice(120);
model.add(item);
ItemPanel panel=new ItemPanel();
File pdf=temp.resolve("items.pdf").toFile();
panel.exportToPdf(pdf);
PdfReader reader=new PdfReader(pdf.getPath());
String text=new PdfTextExtractor(reader).getTextFromPage(1).replaceAll("\\s","");
reader.close();
assertTrue(text.contains("Sno.CodeItem11Stapler"),text);
}
}
