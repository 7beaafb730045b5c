/*
 * Runs every startup processor in list order: it gets the target object, passes in the web
 * application's root directory and the ServletContext where the processor asks for them, then
 * calls the mapped method. Each failure is printed and the loop moves on to the next processor.
 */
package com.dranonix.machines.tmws;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.servlet.ServletContext;

class StartupProcessor
{
private StartupProcessor()
{
}
static void process(ServletContext servletContext,List<OnStartProcessor> onStartProcessors)
{
Boolean developmentMode=(Boolean)servletContext.getAttribute("developmentMode");
if(developmentMode==null) developmentMode=false;
for(OnStartProcessor onStartProcessor:onStartProcessors)
{
try
{
Object object=onStartProcessor.getObject();

if(onStartProcessor.isDirectoryAware())
{
try
{
// getRealPath("/") gives the application's root on disk, wrapped as a File for the setter.
onStartProcessor.getDirectoryInjectionMethod().invoke(object,new File(servletContext.getRealPath("/")));
}catch(Exception exception)
{
exception.printStackTrace();
System.out.println(exception);
}
}

if(onStartProcessor.isApplicationAware())
{
try 
	{
	onStartProcessor.getApplicationInjectionMethod().invoke(object,servletContext);
	}catch(Exception exception)
	{
	exception.printStackTrace();	
	System.out.println(exception);
	}
}

Method method=onStartProcessor.getMethod();
// An empty argument array means the mapped method must take no parameters; otherwise invoke throws
// and the outer catch reports it.
Object []arguments=new Object[0];
try
{
method.invoke(object,arguments);
}catch(IllegalAccessException illegalAccessException)
{
illegalAccessException.printStackTrace();
System.out.println(illegalAccessException);
}catch(InvocationTargetException invocationTargetException)
{
invocationTargetException.printStackTrace();
// The cause is the exception thrown inside the startup method itself, not the reflection wrapper.
System.out.println(invocationTargetException.getCause());
}
}catch(Exception exception)
{
// Catches what the inner handlers miss, such as invoke on a null object after construction failed.
exception.printStackTrace();
System.out.println(exception);
}
}
}
}
