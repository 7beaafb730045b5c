/*
 * Copies property values from one object into another by matching the target's public setters with
 * the source's public getters through reflection. The first pass collects setter candidates, and
 * the second pairs each with a same-named getter of matching boxed type and drops unmatched
 * setters, leaving the setters and getters lists parallel by index. The last pass invokes each
 * pair: boxed primitives and strings are passed through, and any other value is rebuilt in a fresh
 * instance. Failures are printed and that property skipped, never thrown.
 */
package com.dranonix.machines.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class POJOCopier
{
public static void copy(Object target,Object source)
{
List setters=new LinkedList();
Method methods[];
int i;
methods=target.getClass().getMethods();
for(i=0;i<methods.length;i++)
{
Method method=methods[i];
String methodName=method.getName();
// Setter candidates are named "set" plus an upper-case letter, take one parameter and return
// void.
if(methodName.length()>3 && methodName.startsWith("set"))
 {
  char ch=methodName.charAt(3);
  if(ch>='A' && ch<='Z')
   {
    Class parameterTypes[]=method.getParameterTypes();
    if(parameterTypes.length==1)
     {
      Class returnType=method.getReturnType();
      if(returnType.getName().equals("void")) setters.add(method);
     } 
   } 
 } 
} 
// No candidate setters means nothing to copy, so the source is never inspected.
if(setters.size()==0) return; 
List getters=new LinkedList();
Class sourceClass=source.getClass();
for(i=0;i<setters.size();i=i+1)
{
Method setterMethod=(Method)setters.get(i);
Class parameterTypes[]=setterMethod.getParameterTypes();
String setterName=setterMethod.getName();
// Only the get prefix is tried, so a property exposed solely by an is-style getter is not copied.
String getterName="get"+setterName.substring(3);
try
{
Method getterMethod=sourceClass.getMethod(getterName);
Class returnType=getterMethod.getReturnType();
// compare boxed types so primitive and wrapper forms match
if(returnType.getName().equals("int")) returnType=Integer.class;
else if(returnType.getName().equals("char")) returnType=Character.class;
else if(returnType.getName().equals("short")) returnType=Short.class;
else if(returnType.getName().equals("long")) returnType=Long.class;
else if(returnType.getName().equals("byte")) returnType=Byte.class;
else if(returnType.getName().equals("boolean")) returnType=Boolean.class;
else if(returnType.getName().equals("float")) returnType=Float.class;
else if(returnType.getName().equals("double")) returnType=Double.class;

if(parameterTypes[0].getName().equals("int")) parameterTypes[0]=Integer.class;
else if(parameterTypes[0].getName().equals("char")) parameterTypes[0]=Character.class;
else if(parameterTypes[0].getName().equals("short")) parameterTypes[0]=Short.class;
else if(parameterTypes[0].getName().equals("long")) parameterTypes[0]=Long.class;
else if(parameterTypes[0].getName().equals("byte")) parameterTypes[0]=Byte.class;
else if(parameterTypes[0].getName().equals("boolean")) parameterTypes[0]=Boolean.class;
else if(parameterTypes[0].getName().equals("float")) parameterTypes[0]=Float.class;
else if(parameterTypes[0].getName().equals("double")) parameterTypes[0]=Double.class;

// Example: setAge(int) with getAge() returning Integer both become java.lang.Integer and pair up;
// setName(String) against a getName() returning StringBuilder does not, so that setter is dropped.
if(returnType.getName().equals(parameterTypes[0].getName()))
{
getters.add(getterMethod);
}
else
{
setters.remove(i);
// Stepping i back after a removal keeps the element that slid into slot i from being skipped;
// getters only grows on a match, so both lists stay aligned.
i=i-1;
}
}catch(NoSuchMethodException noSuchMethodException)
{
System.out.println("POJOCopier Exception : "+noSuchMethodException.getMessage());
setters.remove(i);
i=i-1;
}
}
for(i=0;i<getters.size();i++)
{
System.out.println("Setter Method : "+((Method)setters.get(i)).getName()+"--------------Getter Method : "+((Method)getters.get(i)).getName());
Method getter=(Method)getters.get(i);
Method setter=(Method)setters.get(i);
try
{
Object result=getter.invoke(source);
// The runtime class is used, so a getter declared as List that returns an ArrayList yields a new
// ArrayList; a null result throws NullPointerException here, caught below, so that property is
// left as it was on the target.
Class _class=result.getClass();
if(isPremetive(_class))
{
setter.invoke(target,result);
}
else
{
// Other objects are copied deeply, and a collection or map into a new one holding the same
// elements. Their class needs an accessible no-arg constructor; otherwise the exception is logged
// and the property skipped.
Object returnedObject=_class.newInstance();
if(result instanceof Collection)((Collection)returnedObject).addAll((Collection)result);
else if(result instanceof Map)((Map)returnedObject).putAll((Map)result);
else copy(returnedObject,result);
setter.invoke(target,returnedObject);
}
}catch(IllegalAccessException ex)
{
System.out.println("POJOCopier Exception : "+ex.getMessage());
}
catch(InvocationTargetException ex)
{
System.out.println("POJOCopier Exception : "+ex.getMessage());
}
catch(InstantiationException ex)
{
System.out.println("POJOCopier Exception : "+ex.getMessage());
}
catch(NullPointerException ex)
{
System.out.println("POJOCopier Exception : "+ex.getMessage());
}
}
}
/**
 * Returns true for the eight primitive type names, their wrapper classes and String, which copy
 * treats as values to pass through unchanged; any other class gives false.
 */
public static boolean isPremetive(Class _class)
{
if(_class.getName().equals("int")||_class.getName().equals("java.lang.Integer"))
{
return true;
} 
else if(_class.getName().equals("char")||_class.getName().equals("java.lang.Character"))
{
return true;
} 
else if(_class.getName().equals("float")||_class.getName().equals("java.lang.Float"))
{
return true;
} 
else if(_class.getName().equals("double")||_class.getName().equals("java.lang.Double"))
{
return true;
} 
else if(_class.getName().equals("long")||_class.getName().equals("java.lang.Long"))
{
return true;
} 
else if(_class.getName().equals("short")||_class.getName().equals("java.lang.Short"))
{
return true;
} 
else if(_class.getName().equals("boolean")||_class.getName().equals("java.lang.Boolean"))
{
return true;
} 
else if(_class.getName().equals("byte")||_class.getName().equals("java.lang.Byte"))
{
return true;
} 
else if(_class.getName().equals("java.lang.String"))
{
return true;
}
return false;
}

}
