/*
 * Route entry held in the request map; a null para means the method is called without arguments.
 */
package com.dranonix.machines.servlets;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class Service{
public String path;
public Object instance;
public Class targetClass;
public Method targetMethod;
public List<String> para=new ArrayList<>();
public String paraType;
}
