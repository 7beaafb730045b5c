package com.dranonix.machines.hr.tmutils.example;

import com.dranonix.machines.hr.tmutils.POJOCopier;

/**
 * Example: copies the designation named on the command line into a second POJO and prints it.
 */
public class POJOCopierExample
{
public static class Designation
{
private int code;
private String title;
public void setCode(int code){this.code=code;}
public int getCode(){return this.code;}
public void setTitle(String title){this.title=title;}
public String getTitle(){return this.title;}
}
public static void main(String args[])
{
Designation from=new Designation();
from.setCode(Integer.parseInt(args[0]));
from.setTitle(args[1]);
Designation to=new Designation();
POJOCopier.copy(to,from);
System.out.println("Copied : "+to.getCode()+", "+to.getTitle());
}
}
