/*
 * Getters and setters for the four values of one stored item.
 */
package com.dranonix.machines.inventory.dl.interfaces;

public interface ItemDTOInterface
{
    public void setCode(int code);
    public int getCode();
    public void setName(String name);
    public String getName();
    public void setCategory(String category);
    public String getCategory();
    public void setPrice(int price);
    public int getPrice();
}
