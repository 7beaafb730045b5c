/*
 * Stores items as text lines. add takes the header's last code, writes the next one over it and
 * appends the record. update and delete load every record, find one by code and rewrite the file
 * under the same header. getAll parses the four-line records and sorts them by name. Codes come
 * from the header, so a deleted code is not given again.
 */
package com.dranonix.machines.inventory.dl;

import com.dranonix.machines.inventory.dl.exceptions.DAOException;
import com.dranonix.machines.inventory.dl.interfaces.ItemDAOInterface;
import com.dranonix.machines.inventory.dl.interfaces.ItemDTOInterface;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * Keeps the items in item.data in the working directory: a first line with the last code given,
 * then four lines an item (code, name, category, price).
 */
public class ItemDAO implements ItemDAOInterface
{
/**
 * A relative name, so the file sits in the working directory.
 */
private static final String FILE_NAME="item.data";
public void add(ItemDTOInterface itemDTO) throws DAOException
{
try(RandomAccessFile randomAccessFile=new RandomAccessFile(FILE_NAME,"rw"))
{
int lastCode=0;
// On an empty file the last code is 0, so the first item gets code 1.
if(randomAccessFile.length()>0) lastCode=Integer.parseInt(randomAccessFile.readLine().trim());
itemDTO.setCode(lastCode+1);
randomAccessFile.seek(0);
// Left-justified in ten places, so 3 becomes "3" and nine spaces. The header stays eleven bytes,
// and overwriting it never reaches the first record.
randomAccessFile.writeBytes(String.format("%-10d\n",lastCode+1));
randomAccessFile.seek(randomAccessFile.length());
writeItem(randomAccessFile,itemDTO);
}catch(IOException ioException)
{
throw new DAOException(ioException.getMessage());
}
}
public void update(ItemDTOInterface itemDTO) throws DAOException
{
ArrayList<ItemDTOInterface> items=getAll();
// An unknown code throws here, before any write, so the file is unchanged.
int i=indexOf(items,itemDTO.getCode());
items.set(i,itemDTO);
writeAll(items);
}
public void delete(int code) throws DAOException
{
ArrayList<ItemDTOInterface> items=getAll();
items.remove(indexOf(items,code));
writeAll(items);
}
public ArrayList<ItemDTOInterface> getAll() throws DAOException
{
ArrayList<ItemDTOInterface> items=new ArrayList<>();
try(RandomAccessFile randomAccessFile=new RandomAccessFile(FILE_NAME,"rw"))
{
if(randomAccessFile.length()>0) randomAccessFile.readLine();
// Reads four lines per record; the file must hold whole records.
while(randomAccessFile.getFilePointer()<randomAccessFile.length())
{
ItemDTOInterface itemDTO=new ItemDTO();
itemDTO.setCode(Integer.parseInt(randomAccessFile.readLine()));
itemDTO.setName(randomAccessFile.readLine());
itemDTO.setCategory(randomAccessFile.readLine());
itemDTO.setPrice(Integer.parseInt(randomAccessFile.readLine()));
items.add(itemDTO);
}
}catch(IOException ioException)
{
throw new DAOException(ioException.getMessage());
}
// In name order, the order ItemModel keeps its list in.
items.sort((first,second)->first.getName().compareToIgnoreCase(second.getName()));
return items;
}
private int indexOf(ArrayList<ItemDTOInterface> items,int code) throws DAOException
{
for(int i=0;i<items.size();i++)
{
if(items.get(i).getCode()==code) return i;
}
throw new DAOException("Invalid code : "+code);
}
private void writeAll(ArrayList<ItemDTOInterface> items) throws DAOException
{
try(RandomAccessFile randomAccessFile=new RandomAccessFile(FILE_NAME,"rw"))
{
String lastCode=randomAccessFile.readLine();
// setLength(0) also moves the pointer to 0, so the header read above and the records are written
// from the start.
randomAccessFile.setLength(0);
randomAccessFile.writeBytes(lastCode+"\n");
for(ItemDTOInterface itemDTO:items) writeItem(randomAccessFile,itemDTO);
}catch(IOException ioException)
{
throw new DAOException(ioException.getMessage());
}
}
private void writeItem(RandomAccessFile randomAccessFile,ItemDTOInterface itemDTO) throws IOException
{
randomAccessFile.writeBytes(itemDTO.getCode()+"\n"+itemDTO.getName()+"\n"+itemDTO.getCategory()+"\n"+itemDTO.getPrice()+"\n");
}
}
