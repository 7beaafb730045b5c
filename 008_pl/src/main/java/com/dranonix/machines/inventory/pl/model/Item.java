/*
 * Presentation-layer item holding the same four values as the stored one.
 */
package com.dranonix.machines.inventory.pl.model;

import com.dranonix.machines.inventory.pl.model.interfaces.ItemInterface;

/**
 * Equal by code; ordered by name, ignoring case.
 */
public class Item implements ItemInterface
{
private int code;
private String name;
private String category;
private int price;
public int getCode()
{
return this.code;
}
public void setCode(int code)
{
this.code=code;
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
@Override
public boolean equals(Object object)
{
// Any ItemInterface with the same code is equal, whatever its class, name or price.
if(!(object instanceof ItemInterface)) return false;
return this.code==((ItemInterface)object).getCode();
}
@Override
public int hashCode()
{
return this.code;
}
@Override
public int compareTo(ItemInterface other)
{
// Two items with one name but different codes compare as 0 yet are unequal; a null name throws
// NullPointerException.
return this.name.compareToIgnoreCase(other.getName());
}
}
