/*
 * Presents items as a three-column Swing table (serial number, code, name), backed by an in-memory
 * list that the constructor loads once from the data layer. Add, update and delete first call the
 * DAO, and only if it returns without a DAOException do they change the list and fire table
 * events. Any DAOException from these calls is rethrown as a ModelException with the same message.
 * Add and update place items in the list at a position found with compareTo, while search and
 * index lookups scan the list from the front.
 */
package com.dranonix.machines.inventory.pl.model;

import com.dranonix.machines.inventory.dl.ItemDAO;
import com.dranonix.machines.inventory.dl.ItemDTO;
import com.dranonix.machines.inventory.dl.exceptions.DAOException;
import com.dranonix.machines.inventory.dl.interfaces.ItemDAOInterface;
import com.dranonix.machines.inventory.dl.interfaces.ItemDTOInterface;
import com.dranonix.machines.inventory.pl.model.exceptions.ModelException;
import com.dranonix.machines.inventory.pl.model.interfaces.ItemInterface;
import com.dranonix.machines.inventory.pl.model.interfaces.ItemModelInterface;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class ItemModel extends AbstractTableModel implements ItemModelInterface
{
/**
 * Row index in the table equals the index in this list; column 0 shows that index plus one.
 */
private ArrayList<ItemInterface> item;
/**
 * The column count comes from this array's length, so a new header also needs a matching branch in
 * getValueAt.
 */
private String title[]={"Sno.","Code","Item"};
public ItemModel()
{
loaddatastructure();
}
private void loaddatastructure()
{
try
{
// On a DAOException the list is replaced with a new empty one, so items copied before the failure
// are dropped and the table shows no rows.
this.item=new ArrayList<>();
ItemDAOInterface itemdaointerface=new ItemDAO();
ArrayList<ItemDTOInterface> itemdtos=itemdaointerface.getAll();
for(int i=0;i<itemdtos.size();i++)
{
ItemInterface iteminterface=new Item();
iteminterface.setName(itemdtos.get(i).getName());
iteminterface.setCategory(itemdtos.get(i).getCategory());
iteminterface.setPrice(itemdtos.get(i).getPrice());
iteminterface.setCode(itemdtos.get(i).getCode());
this.item.add(iteminterface);
}
}catch(DAOException daoexception)
{this.item=new ArrayList<>();}
}
@Override
public String getColumnName(int column)
{
return title[column];
}
@Override
public int getRowCount()
{return item.size();}
@Override
public int getColumnCount()
{return title.length;}
/**
 * Gives Integer for columns 0 and 1 and String for any other column; it returns null only if
 * Class.forName fails.
 */
public Class getClassName(int column)
{
Class c=null;
try
{
if(column==0 || column==1) 
c=Class.forName("java.lang.Integer");
else
c=Class.forName("java.lang.String");
}catch(ClassNotFoundException notfound)
{}
return c;
}
@Override
public Object getValueAt(int row,int column)
{
// Serial numbers are one-based: row 0 shows 1.
if(column==0)
return row+1;
else
if(column==1)
return item.get(row).getCode();
else
if(column==2)
return item.get(row).getName();
// Any column beyond 2 yields null.
return null;
}
@Override
public void add(ItemInterface itemInterface) throws ModelException
{
try
{
ItemDTOInterface itemdtointerface=new ItemDTO();
itemdtointerface.setName(itemInterface.getName());
itemdtointerface.setCategory(itemInterface.getCategory());
itemdtointerface.setPrice(itemInterface.getPrice());
ItemDAOInterface itemdaointerface=new ItemDAO();
itemdaointerface.add(itemdtointerface);
// The code is copied back from the DTO after the DAO add, so the model item carries whatever code
// the DTO holds at that point.
itemInterface.setCode(itemdtointerface.getCode());
// insert at the position that keeps the list sorted
int i=0;
// Because the test is <=0, the new item goes after any items that compare equal to it. For
// example, with items ordered A, B, D, adding C stops at i=2, which gives A, B, C, D and fires an
// insert for row 2.
while(i<item.size() && item.get(i).compareTo(itemInterface)<=0)
{i++;}
item.add(i,itemInterface);
fireTableRowsInserted(i,i);
}catch(DAOException daoexception)
{throw new ModelException(daoexception.getMessage());}
}
@Override
public void update(ItemInterface itemInterface) throws ModelException
{
try
{
ItemDTOInterface itemdtointerface=new ItemDTO();
itemdtointerface.setCode(itemInterface.getCode());
itemdtointerface.setName(itemInterface.getName());
itemdtointerface.setCategory(itemInterface.getCategory());
itemdtointerface.setPrice(itemInterface.getPrice());
ItemDAOInterface itemdaointerface=new ItemDAO();
itemdaointerface.update(itemdtointerface);
int i=0;
// Only the first entry that equals the argument is removed. If none matches, nothing is removed,
// but the item is still inserted below.
while(i<item.size())
{
if(item.get(i).equals(itemInterface))
{
item.remove(i);
break;
}
i++;
}
// re-insert at the position that keeps the list sorted
i=0;
while(i<item.size() && item.get(i).compareTo(itemInterface)<=0)
{i++;}
item.add(i,itemInterface);
// A full refresh is fired because both the old and the new position of the item may have moved
// other rows.
fireTableDataChanged();
}catch(DAOException daoexception)
{throw new ModelException(daoexception.getMessage());}
}
@Override
public void delete(int code) throws ModelException
{
try
{
ItemDAOInterface itemdaointerface=new ItemDAO();
itemdaointerface.delete(code);
int i=0;
// Only the first row with this code is removed and announced. If the DAO delete succeeds but no
// row matches, no event is fired.
while(i<item.size())
{
if(item.get(i).getCode()==code)
{
item.remove(i);
fireTableRowsDeleted(i,i);
break;
}
i++;
}
}catch(DAOException daoexception)
{throw new ModelException(daoexception.getMessage());}
}
@Override
public long getCount() throws ModelException
{
// An empty list is reported as a ModelException, not as zero.
if(item.size()==0)
{throw new ModelException("No items");}
return item.size();
}
@Override
public int searchItem(String name,boolean performLeftPartialSearch,boolean performCaseSensitiveSearch ) throws ModelException
{
int i;
i=0;
// Returns the first index in list order whose name matches. Partial mode tests only for a prefix,
// and case-insensitive mode compares upper-cased forms, so "ch" finds "Chair". If nothing matches,
// it throws.
while(i<item.size())
{
if(performLeftPartialSearch)
{
if(performCaseSensitiveSearch)
{
if(item.get(i).getName().startsWith(name))
{return i;}
}
else
{
if(item.get(i).getName().toUpperCase().startsWith(name.toUpperCase()))
{return i;}
}
}
else
{
if(performCaseSensitiveSearch)
{
if(item.get(i).getName().equals(name))
{return i;}
}
else
{
if(item.get(i).getName().equalsIgnoreCase(name))
{return i;}
}
}
i++;
}
throw new ModelException(name+" Not found");
}
@Override
public int getIndexOf(ItemInterface iteminterface) throws ModelException
{
// An absent item gives -1 rather than an exception.
for(int i=0;i<item.size();i++)
{
if(item.get(i).equals(iteminterface))
{return i;}
}
return -1;
}
@Override
public ItemInterface getItemAt(int index) throws ModelException
{
// An index below 0 or at or past the size becomes a ModelException instead of an
// IndexOutOfBoundsException.
if(index<0 || index>=item.size())
{
throw new ModelException("Invalid Index");
}
return item.get(index);
}
}
