/*
 * Data-layer contract for items: add one, update or delete one by its code, or read them all; each
 * failure comes as a DAOException.
 */
package com.dranonix.machines.inventory.dl.interfaces;

import com.dranonix.machines.inventory.dl.exceptions.DAOException;

import java.util.ArrayList;

public interface ItemDAOInterface
{
    public void add(ItemDTOInterface itemDTO) throws DAOException;
    public void update(ItemDTOInterface itemDTO) throws DAOException;
    public void delete(int code) throws DAOException;
    public ArrayList<ItemDTOInterface> getAll() throws DAOException;
}
