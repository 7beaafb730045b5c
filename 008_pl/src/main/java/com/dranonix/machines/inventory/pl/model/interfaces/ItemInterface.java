/*
 * Item record with code, name, category and price, made serializable and comparable so that the
 * model can order items with compareTo.
 */
package com.dranonix.machines.inventory.pl.model.interfaces;

import java.io.Serializable;

public interface ItemInterface extends Serializable,Comparable<ItemInterface>
{
    public int getCode();
    public void setCode(int code);
    public void setName(String name);
    public String getName();
    public void setCategory(String category);
    public String getCategory();
    public void setPrice(int price);
    public int getPrice();
}
