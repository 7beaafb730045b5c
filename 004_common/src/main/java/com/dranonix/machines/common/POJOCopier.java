package com.dranonix.machines.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class POJOCopier
{
private POJOCopier()
{
}
public static void copy(Object destination,Object source)
{
List<Method> destinationMethodsList;
List<Method> sourceMethodsList;
destinationMethodsList=new ArrayList<>();
Method destinationMethods[];
destinationMethods=destination.getClass().getMethods();
int x;
x=0;
while(x<destinationMethods.length)
{
Method method;
method=destinationMethods[x];
String methodName;
methodName=method.getName();
if(methodName.length()>3 && methodName.startsWith("set") && method.getParameterTypes().length==1 && method.getReturnType().getName().equals("void"))
{
char ch;
ch=methodName.charAt(3);
// The fourth character must be 'A' to 'Z', so names like "setup" are excluded.
if(ch>='A' && ch<='Z')
{
destinationMethodsList.add(method);
}
}
x=x+1;
}
if(destinationMethodsList.size()==0)
{
return;
}
Class sourceClass;
sourceClass=source.getClass();
x=0;
sourceMethodsList=new ArrayList<>();
while(x<destinationMethodsList.size())
{
Method destinationSetter;
destinationSetter=destinationMethodsList.get(x);
Class parameter[];
parameter=destinationSetter.getParameterTypes();
String sourceGetterName;
sourceGetterName="get"+destinationSetter.getName().substring(3);

try
{
Method sourceGetter;
sourceGetter=sourceClass.getMethod(sourceGetterName);
Class sourceReturnType;
sourceReturnType=sourceGetter.getReturnType();
// Types must match exactly, so an int setter paired with an Integer getter is dropped.
if(!sourceReturnType.equals(parameter[0]))
{
// x is not advanced here, so the next setter shifts into slot x. This keeps both lists
// index-aligned for the copy loop.
destinationMethodsList.remove(x); // this incorrect item should be removed ,and it matters in return type mismatch in destination and source
}
else
{
sourceMethodsList.add(sourceGetter);
x=x+1;
}

}catch(NoSuchMethodException noSuchMethodException)
{
destinationMethodsList.remove(x); // destination bean has setter for some property(s) for which source bean does not have corresponding property
}
}
// now our task is to fill values into destination bean using methods in sourceMethodList and destinationMethodsList




x=0;
while(x<destinationMethodsList.size())
{
Method destinationPrimaryPropertySetter;
Method sourcePropertyGetter;
destinationPrimaryPropertySetter=destinationMethodsList.get(x);
sourcePropertyGetter=sourceMethodsList.get(x);

try
{
Object returnedValue;
returnedValue=sourcePropertyGetter.invoke(source);
Class returnType;
// A null getter result throws here and the property is skipped, so nulls never overwrite
// destination values. The runtime class is used, not the declared type.
returnType=returnedValue.getClass();
// Getter results arrive boxed, which is why isPrimitive also accepts wrapper names and String.
if(isPrimitive(returnType)==true)
{
destinationPrimaryPropertySetter.invoke(destination,returnedValue);
}
else
{
Object destinationNestedProperty;
try
{
// Needs a public no-argument constructor; otherwise the nested property is silently left unset.
// A collection or map is copied into a new one holding the same elements.
destinationNestedProperty=returnType.newInstance();
if(returnedValue instanceof Collection)((Collection)destinationNestedProperty).addAll((Collection)returnedValue);
else if(returnedValue instanceof Map)((Map)destinationNestedProperty).putAll((Map)returnedValue);
else POJOCopier.copy(destinationNestedProperty,returnedValue);
destinationPrimaryPropertySetter.invoke(destination,destinationNestedProperty);
}catch(Exception instantiationException)
{
}

}
}catch(Exception exception)
{
}

x=x+1;
}

return;
}
public static boolean isPrimitive(Class type)
{
String typeName;
typeName=type.getName();
if(typeName.equals("long") || typeName.equals("java.lang.Long"))
{
return true;
}
if(typeName.equals("int") || typeName.equals("java.lang.Integer"))
{
return true;
}
if(typeName.equals("short") || typeName.equals("java.lang.Short"))
{
return true;
}
if(typeName.equals("byte") || typeName.equals("java.lang.Byte"))
{
return true;
}
if(typeName.equals("double") || typeName.equals("java.lang.Double"))
{
return true;
}
if(typeName.equals("float") || typeName.equals("java.lang.Float"))
{
return true;
}
if(typeName.equals("char") || typeName.equals("java.lang.Character"))
{
return true;
}
if(typeName.equals("boolean") || typeName.equals("java.lang.Boolean"))
{
return true;
}
if(typeName.equals("java.lang.String"))
{
return true;
}
return false;
}
}
