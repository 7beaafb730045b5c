/*
 * Pairs a reflected startup method with the class that declares it, a priority number and optional
 * setter methods for a directory and for the application context. StartupProcessor reads these to
 * build the target object, run the matching setters and then call the method. Instances sort in
 * ascending priority through compareTo, so a sorted list runs lower numbers first. The constructor
 * clears an aware flag whose setter is null, so any true flag comes with a setter.
 */
package com.dranonix.machines.tmws;

import java.lang.reflect.Method;

class OnStartProcessor implements Comparable<OnStartProcessor>
{
private int priorityNumber;
private Class mappedClass;
private Method method;
private Object object;
private boolean isApplicationAware;
private boolean isDirectoryAware; 
private Method directoryInjectionMethod;
private Method requestInjectionMethod;
private Method sessionInjectionMethod;
private Method applicationInjectionMethod;
public OnStartProcessor(int priorityNumber,Class mappedClass,Method method,boolean isDirectoryAware,boolean isApplicationAware,Method directoryInjectionMethod,Method applicationInjectionMethod)
{
this.object=null;
this.priorityNumber=priorityNumber;
this.method=method;
this.mappedClass=mappedClass;    
this.isDirectoryAware=isDirectoryAware;
this.isApplicationAware=isApplicationAware;
this.directoryInjectionMethod=directoryInjectionMethod;
this.applicationInjectionMethod=applicationInjectionMethod;
// Clearing the flag here lets callers test isDirectoryAware or isApplicationAware and then invoke
// the returned setter without a null check.
if(this.isDirectoryAware==true && this.directoryInjectionMethod==null) this.isDirectoryAware=false;
if(this.isApplicationAware==true && this.applicationInjectionMethod==null) this.isApplicationAware=false;
}
public int getPriorityNumber()
{
return this.priorityNumber;
}
public Class getMappedClass()
{
return this.mappedClass;
}
public Method getMethod()
{
return this.method;
}

public Object getObject()
{
// a fresh instance per call when both directory and application injection apply, otherwise a cached one
if(this.isDirectoryAware==true && this.isApplicationAware==true) return this.newObject();
// Builds one instance lazily through the no-argument constructor and reuses it on later calls; if
// construction throws, the error is printed, null is returned and the next call tries again.
if(this.object==null)
{
try
{
this.object=this.mappedClass.newInstance();
}catch(Exception e)
{
e.printStackTrace();
System.out.println(e);
}
}
return this.object;
}
/**
 * Builds an instance that is not cached, returning null when construction throws.
 */
private Object newObject()
{
Object object=null;
try
{
object=this.mappedClass.newInstance();
}catch(Exception e)
{
e.printStackTrace();
System.out.println(e);
}
return object;
}
public boolean isDirectoryAware()
{
return this.isDirectoryAware;
}
public boolean isApplicationAware()
{
return this.isApplicationAware;
}
public Method getDirectoryInjectionMethod()
{
return this.directoryInjectionMethod;
}
public Method getRequestInjectionMethod()
{
return this.requestInjectionMethod;
}
public Method getSessionInjectionMethod()
{
return this.sessionInjectionMethod;
}
public Method getApplicationInjectionMethod()
{
return this.applicationInjectionMethod;
}
@Override
public int compareTo(OnStartProcessor other)
{
// Subtraction gives the order, e.g. priorities 1 and 3 yield -2, so the priority-1 processor sorts
// first.
return this.priorityNumber-other.priorityNumber;
}
}
