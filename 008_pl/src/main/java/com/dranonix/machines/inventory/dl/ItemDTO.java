/*
 * Plain holder for one item's code, name, category and price, the values ItemDAO writes one line
 * each and reads back.
 */
package com.dranonix.machines.inventory.dl;

import com.dranonix.machines.inventory.dl.interfaces.ItemDTOInterface;

public class ItemDTO implements ItemDTOInterface
{
/**
 * Stays 0 until ItemDAO.add assigns a code.
 */
private int code;
private String name;
private String category;
private int price;
public void setCode(int code)
{
this.code=code;
}
public int getCode()
{
return this.code;
}
public void setName(String name)
{
this.name=name;
}
public String getName()
{
return this.name;
}
public void setCategory(String category)
{
this.category=category;
}
public String getCategory()
{
return this.category;
}
public void setPrice(int price)
{
this.price=price;
}
public int getPrice()
{
return this.price;
}
}
