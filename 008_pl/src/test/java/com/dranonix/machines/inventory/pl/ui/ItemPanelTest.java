/*
 * Tests ItemPanel on a fresh item.data. Its PDF export is read back as text, and closing the
 * delete question must leave the item stored. Private members are reached by field name, so
 * renaming itemcrudpanel, deletebutton, table or itemmodel breaks these tests.
 */
package com.dranonix.machines.inventory.pl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranonix.machines.inventory.pl.model.ItemModel;
import com.dranonix.machines.inventory.pl.model.interfaces.ItemInterface;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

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
// Made after the add, so the item is already in item.data.
ItemPanel panel=new ItemPanel();
File pdf=temp.resolve("items.pdf").toFile();
panel.exportToPdf(pdf);
PdfReader reader=new PdfReader(pdf.getPath());
// With whitespace dropped, the header Sno., Code, Item runs straight into serial 1, code 1 and
// Stapler.
String text=new PdfTextExtractor(reader).getTextFromPage(1).replaceAll("\\s","");
reader.close();
assertTrue(text.contains("Sno.CodeItem11Stapler"),text);
}

static Object field(Object owner,String name) throws Exception
{
// Only fields declared in the object's own class are found, not inherited ones.
Field field=owner.getClass().getDeclaredField(name);
field.setAccessible(true);
return field.get(owner);
}

@Test
void closingTheDeleteQuestionKeepsTheItem() throws Exception
{
new File("item.data").delete();
ItemInterface item=new com.dranonix.machines.inventory.pl.model.Item();
item.setName("Stapler");
item.setCategory("Office");
item.setPrice(120);
new ItemModel().add(item);
ItemPanel panel=new ItemPanel();
JButton deletebutton=(JButton)field(field(panel,"itemcrudpanel"),"deletebutton");
// Each dialog that shows is closed with its window's close button.
Thread closer=new Thread(()->
{
while(!Thread.currentThread().isInterrupted())
{
for(Window window:Window.getWindows())
{
if(window instanceof JDialog&&window.isShowing()) SwingUtilities.invokeLater(()->window.dispatchEvent(new WindowEvent(window,WindowEvent.WINDOW_CLOSING)));
}
try{Thread.sleep(100);}catch(InterruptedException interrupted){return;}
}
});
closer.start();
// invokeAndWait does not return while the modal dialog is open; the closer thread polls every 100
// ms and queues a close for each showing dialog.
SwingUtilities.invokeAndWait(deletebutton::doClick);
// Ends the loop; an interrupt during sleep returns at once.
closer.interrupt();
assertEquals("Stapler",new ItemModel().getItemAt(0).getName());
// The table still shows the panel's one model.
assertSame(((JTable)field(panel,"table")).getModel(),field(panel,"itemmodel"));
}
}
