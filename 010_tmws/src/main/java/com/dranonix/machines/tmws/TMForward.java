/*
 * Holds a path set at construction and returns it unchanged.
 */
package com.dranonix.machines.tmws;

public class TMForward                  
{                                       
private String path;
public TMForward(String path)
{  
this.path=path; 
}
public String getPath()
{
return this.path;
}
}
