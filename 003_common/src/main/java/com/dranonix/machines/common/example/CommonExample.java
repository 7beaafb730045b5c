/*
 * Fills an Employee, including a nested Address, from four console prompts. It then copies it into
 * a blank Employee with POJOCopier and prints the fields of the copy, so the output shows which
 * values the copier carried over.
 */
package com.dranonix.machines.common.example;

import com.dranonix.machines.common.Keyboard;
import com.dranonix.machines.common.POJOCopier;

/**
 * Example: reads an employee from the console with Keyboard, copies it with POJOCopier and prints
 * the copy.
 */
public class CommonExample
{
/**
 * Public static nested beans with public setters and getters, the shape POJOCopier works on.
 */
public static class Address
{
private String city;
public void setCity(String city){this.city=city;}
public String getCity(){return this.city;}
}
public static class Employee
{
private String name;
private int age;
private float salary;
private Address address;
public void setName(String name){this.name=name;}
public String getName(){return this.name;}
public void setAge(int age){this.age=age;}
public int getAge(){return this.age;}
public void setSalary(float salary){this.salary=salary;}
public float getSalary(){return this.salary;}
public void setAddress(Address address){this.address=address;}
public Address getAddress(){return this.address;}
}
public static void main(String args[])
{
Employee employee=new Employee();
employee.setName(Keyboard.getString("Name : "));
// getInt parses the typed line, and text that is not a number throws NumberFormatException, as
// KeyboardTest checks.
employee.setAge(Keyboard.getInt("Age : "));
employee.setSalary(Keyboard.getFloat("Salary : "));
Address address=new Address();
address.setCity(Keyboard.getString("City : "));
employee.setAddress(address);
Employee copy=new Employee();
// The target comes first and the source second. copy.getAddress() below throws
// NullPointerException unless the copier filled in the address.
POJOCopier.copy(copy,employee);
System.out.println("Copy : "+copy.getName()+", "+copy.getAge()+", "+copy.getSalary()+", "+copy.getAddress().getCity());
}
}
