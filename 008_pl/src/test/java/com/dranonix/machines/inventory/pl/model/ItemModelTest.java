/*
 * Tests ItemModel against its data file. Each test starts with no item.data. A new ItemModel
 * stands for a restart, since it reads what the earlier one saved. The cases cover code numbering,
 * name order, row values, table events, search and error messages.
 */
package com.dranonix.machines.inventory.pl.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dranonix.machines.inventory.pl.model.exceptions.ModelException;
import com.dranonix.machines.inventory.pl.model.interfaces.ItemInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemModelTest
{
/**
 * Code 0 is passed for new items, as add assigns the code.
 */
static ItemInterface item(int code,String name,String category,int price)
{
ItemInterface item=new Item();
item.setCode(code);
item.setName(name);
item.setCategory(category);
item.setPrice(price);
return item;
}

@BeforeEach
void emptyDataFile()
{
// The tests run in target/, where ItemDAO keeps item.data.
new File("item.data").delete();
}

@Test
void addGivesTheNextCodeAndKeepsNamesInOrder() throws ModelException
{
ItemModel model=new ItemModel();
ItemInterface pencil=item(0,"Pencil","Stationery",5);
model.add(pencil);
model.add(item(0,"eraser","Stationery",3));
model.add(item(0,"Notebook","Stationery",40));
// add sets the code on the object passed in.
assertEquals(1,pencil.getCode());
// Case is ignored in the order: eraser, Notebook, Pencil.
assertEquals("eraser",model.getItemAt(0).getName());
assertEquals("Notebook",model.getItemAt(1).getName());
assertEquals(3,model.getItemAt(1).getCode());
assertEquals(3,model.getCount());
// Matched by code, not by name: code 1 is Pencil, third in name order.
assertEquals(2,new ItemModel().getIndexOf(item(1,"","",0)));
}

@Test
void updateAndDeleteLastAcrossARestart() throws ModelException
{
ItemModel model=new ItemModel();
model.add(item(0,"Pencil","Stationery",5));
model.add(item(0,"Stapler","Office",120));
// Code 1 is renamed Ruler, which sorts before Stapler, so it moves to row 0.
model.update(item(1,"Ruler","Stationery",15));
assertEquals("Ruler",model.getItemAt(0).getName());
model.delete(2);
ItemModel restarted=new ItemModel();
assertEquals(1,restarted.getCount());
assertEquals(15,restarted.getItemAt(0).getPrice());
assertEquals("Stationery",restarted.getItemAt(0).getCategory());
// Column 0 is the row's number counted from 1, column 1 the code, column 2 the name.
assertEquals(1,restarted.getValueAt(0,0));
assertEquals(1,restarted.getValueAt(0,1));
assertEquals("Ruler",restarted.getValueAt(0,2));
}

@Test
void aTableIsToldOfEachChange() throws ModelException
{
ItemModel model=new ItemModel();
List<String> events=new ArrayList<>();
// The event type is TableModelEvent's INSERT 1, UPDATE 0 or DELETE -1; a whole-table change
// reports rows 0 to Integer.MAX_VALUE.
model.addTableModelListener(event->events.add(event.getType()+" "+event.getFirstRow()+"-"+event.getLastRow()));
model.add(item(0,"Pencil","Stationery",5));
model.add(item(0,"Eraser","Stationery",3));
model.update(item(1,"Ruler","Stationery",15));
// Code 2 is Eraser, which is at row 0 because Ruler sorts after it.
model.delete(2);
// inserted at 0 twice, all rows changed, row 0 deleted
assertEquals(List.of("1 0-0","1 0-0","0 0-"+Integer.MAX_VALUE,"-1 0-0"),events);
}

@Test
void unknownCodeIsRefused() throws ModelException
{
ItemModel model=new ItemModel();
model.add(item(0,"Pencil","Stationery",5));
assertEquals("Invalid code : 9",assertThrows(ModelException.class,()->model.delete(9)).getMessage());
assertThrows(ModelException.class,()->model.update(item(9,"Pen","Stationery",10)));
// Neither failed call touched the file.
assertEquals("Pencil",new ItemModel().getItemAt(0).getName());
}

@Test
void searchByPrefixAndCase() throws ModelException
{
ItemModel model=new ItemModel();
model.add(item(0,"Pencil","Stationery",5));
model.add(item(0,"pen drive","Computer",400));
// As these cases show, the second argument asks for a prefix match and the third for a
// case-sensitive one. "pen drive" sorts before "Pencil", as a space precedes c.
assertEquals(0,model.searchItem("PEN",true,false));
assertEquals(1,model.searchItem("Pen",true,true));
assertEquals(1,model.searchItem("pencil",false,false));
assertThrows(ModelException.class,()->model.searchItem("pencil",false,true));
assertEquals("Mouse Not found",assertThrows(ModelException.class,()->model.searchItem("Mouse",true,false)).getMessage());
}

@Test
void emptyModelAndBadIndexAreErrors() throws ModelException
{
ItemModel model=new ItemModel();
// An empty model throws "No items" rather than returning 0.
assertEquals("No items",assertThrows(ModelException.class,model::getCount).getMessage());
model.add(item(0,"Pencil","Stationery",5));
assertEquals("Invalid Index",assertThrows(ModelException.class,()->model.getItemAt(1)).getMessage());
assertThrows(ModelException.class,()->model.getItemAt(-1));
// Code 7 is absent, so the result is -1 even though the name matches.
assertEquals(-1,model.getIndexOf(item(7,"Pencil","",0)));
}
}
