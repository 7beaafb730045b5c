/*
 * Fills a Product, with a nested Supplier, from four console prompts. It copies it into a blank
 * Product with POJOCopier and prints the copy, showing which values the copier carried over.
 */
package com.dranonix.machines.common.example;

import com.dranonix.machines.common.Keyboard;
import com.dranonix.machines.common.POJOCopier;

/**
 * Example: reads a product from the console with Keyboard, copies it with POJOCopier and prints
 * the copy.
 */
public class CommonExample
{
/**
 * Public static nested beans with public accessors, the shape POJOCopier reads and writes.
 */
public static class Supplier
{
private String name;
public void setName(String name){this.name=name;}
public String getName(){return this.name;}
}
public static class Product
{
private long code;
private String title;
private double price;
private Supplier supplier;
public void setCode(long code){this.code=code;}
public long getCode(){return this.code;}
public void setTitle(String title){this.title=title;}
public String getTitle(){return this.title;}
public void setPrice(double price){this.price=price;}
public double getPrice(){return this.price;}
public void setSupplier(Supplier supplier){this.supplier=supplier;}
public Supplier getSupplier(){return this.supplier;}
}
public static void main(String args[])
{
Product product=new Product();
// The numeric getters parse the whole typed line, so text that is not a number ends the program
// with an exception.
product.setCode(Keyboard.getLong("Code : "));
product.setTitle(Keyboard.getString("Title : "));
product.setPrice(Keyboard.getDouble("Price : "));
Supplier supplier=new Supplier();
supplier.setName(Keyboard.getString("Supplier : "));
product.setSupplier(supplier);
Product copy=new Product();
POJOCopier.copy(copy,product);
// getSupplier() on the copy is non-null only if the copier copied the nested object; otherwise
// this line throws NullPointerException.
System.out.println("Copy : "+copy.getCode()+", "+copy.getTitle()+", "+copy.getPrice()+", "+copy.getSupplier().getName());
}
}
