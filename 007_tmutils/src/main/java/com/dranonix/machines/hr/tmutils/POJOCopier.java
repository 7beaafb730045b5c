package com.dranonix.machines.hr.tmutils;

import java.lang.reflect.Method;

/*
    This class has a public static method copy which is
    capable of copying member values from one POJO to another.
    Both POJOs must be perfect, following rules being the part
    of perfection:
    Rules for perfctness of POJOs whose values are to be copied
    a) If a POJO has a getter method as p.getXXX(), it must have a setter p.setXXX()
    b) Getter and setter method pairs with matching property names, must have same type parameter
        eg. p.getFirstName() should have p.setFirstName(<string>)
        p.getSalary should have p.setSalary(<double>)
        etc.
    c) Getter methods must have capital letter A-Z immediately after get
    d) getter method's return type must not be void
    e) getter methods must have NO parameters
    f) multiple setters can exist for a single getter
*/
public class POJOCopier
{
private POJOCopier()
{
}
public static void copy(Object to, Object from)
{
// Both arguments must be non-null.
Class classFrom=from.getClass();
Class classTo=to.getClass();
// Only methods declared on the class itself are returned, so inherited getters and setters are not
// copied.
Method fromMethods[]=classFrom.getDeclaredMethods(); // get all methods from source
Method toMethods[]=classTo.getDeclaredMethods(); // get all methods from destination
int toMethodsIndex;
for(Method fromMethod:fromMethods)
{
if(POJOCopier.isGetter(fromMethod))
{
toMethodsIndex=POJOCopier.getSetterMethodIndex(toMethods,fromMethod);
// invoke the setter method
if(toMethodsIndex!=-1)
{
POJOCopier.invoke(to,toMethods[toMethodsIndex],from,fromMethod);
}
}
}

}
 private static boolean isGetter(Method method)
 {
 String methodName;
 methodName=method.getName();
 // Names shorter than 4 characters are rejected, which keeps charAt(3) below in range.
 if(methodName.length()<4) return false;
if(!methodName.startsWith("get")) return false;
if(!isUpperCaseAlphabet(methodName.charAt(3))) return false;
if(method.getReturnType().toString().equals("void")) return false;
if(method.getParameterCount()!=0) return false;
return true;
 }
private static boolean isUpperCaseAlphabet(char ch)
{
if(ch>='A' && ch<='Z') return true;
return false;
}
private static int getSetterMethodIndex(Method[] toMethods,Method fromMethod)
{
// Starting at -1 keeps i equal to the current method's array position.
int i=-1;
// getFirstName maps to setFirstName. The parameter type name must match the getter's return type
// name exactly, so double and java.lang.Double do not pair.
String fromSetterMethodName="set"+fromMethod.getName().substring(3);
String returnTypeName=fromMethod.getReturnType().getName();
for(Method toMethod:toMethods)
{
++i;
if(!toMethod.getName().equals(fromSetterMethodName)) continue;
if(toMethod.getParameterCount()!=1)continue;
if(!toMethod.getParameterTypes()[0].getName().equals(returnTypeName)) continue;
// When several setters match, only the first in array order is used.
return i;
}
return -1;
}
private static void invoke(Object to,Method toMethod,Object from,Method fromMethod)
{
try
{
// Note: Private setters and getters are ignored here. Perfect POJO should always have public getters/setters
toMethod.invoke(to,fromMethod.invoke(from));
}catch(Throwable t){} // exceptions are ignored
}
}
