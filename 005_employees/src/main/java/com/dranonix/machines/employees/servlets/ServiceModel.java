/*
 * Holds one URL mapping from TMService: the class and method to invoke. ProcessService reads both,
 * and the cached instance is used only for methods without arguments.
 */
package com.dranonix.machines.employees.servlets;

import java.lang.reflect.Method;

public class ServiceModel
{
    private Class classPointer=null;
    private String path="";
    private Method method=null;
    private Object instance=null;
    public void setPath(String path)
    {
        this.path=path;
    }
    public String getPath()
    {
        return this.path;
    }
    public void setClassPointer(Class classPointer)
    {
        this.classPointer=classPointer;
    }
    public void setString(String path)
    {
        this.path=path;
    }
    public void setMethod(Method method)
    {
        this.method=method;
    }
    /**
     * The first call creates an instance with the no-argument constructor, and later calls return
     * that same object, so its state is shared across requests.
     */
    public Object getInstance() throws Exception
    {
        if(instance==null)instance=classPointer.newInstance();
        return instance;
    }
    public  Class getClassPointer()
    {
        return this.classPointer;
    }
    public Method getMethod()
    {
        return this.method;
    }
}
