/*
 * Operations the item model offers beyond table access: add, update, delete by code, a count, name
 * search with prefix and case options, and index lookups both ways, each of which may fail with
 * ModelException.
 */
package com.dranonix.machines.inventory.pl.model.interfaces;

import com.dranonix.machines.inventory.pl.model.exceptions.ModelException;

public interface ItemModelInterface
{
public void add(ItemInterface itemInterface) throws ModelException;
public void update(ItemInterface itemInterface) throws ModelException;
public void delete(int code) throws ModelException;
public long getCount() throws ModelException;
public int searchItem(String name,boolean performLeftPartialSearch,boolean performCaseSensitiveSearch) throws ModelException;
public int getIndexOf(ItemInterface iteminterface) throws ModelException;
public ItemInterface getItemAt(int index) throws ModelException;
}
