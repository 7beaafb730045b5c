/*
 * At start-up, walks WEB-INF/classes and loads each class named by a .class file's path. For each
 * @OnStartup method it records one OnStartProcessor holding the priority, whether the class takes
 * the folder or the context, and the matching setter. The list is sorted and handed to
 * StartupProcessor.process. A class that cannot be loaded or inspected is printed and passed over.
 */
package com.dranonix.machines.tmws;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;

/**
 * Loaded at start-up: finds the @OnStartup methods of the classes in WEB-INF/classes and runs them,
 * lowest priority number first.
 */
public class StartupServlet extends HttpServlet
{
@Override
public void init()
{
ServletContext servletContext=getServletContext();
File classes=new File(servletContext.getRealPath("/WEB-INF/classes"));
List<OnStartProcessor> onStartProcessors=new LinkedList<>();
// The +1 drops the separator. For root /app/WEB-INF/classes (20 chars), the file
// /app/WEB-INF/classes/com/x/A.class keeps com/x/A once ".class" is cut, which gives com.x.A.
collect(classes,classes.getAbsolutePath().length()+1,onStartProcessors);
Collections.sort(onStartProcessors);
StartupProcessor.process(servletContext,onStartProcessors);
}
private void collect(File file,int rootLength,List<OnStartProcessor> onStartProcessors)
{
File files[]=file.listFiles();
// listFiles returns null when the folder is missing or unreadable, and then nothing is collected.
if(files==null) return;
for(File f:files)
{
if(f.isDirectory())
{
collect(f,rootLength,onStartProcessors);
continue;
}
String path=f.getAbsolutePath();
if(!path.endsWith(".class")) continue;
try
{
Class mappedClass=Class.forName(path.substring(rootLength,path.length()-6).replace(File.separatorChar,'.'));
boolean isDirectoryAware=DirectoryAware.class.isAssignableFrom(mappedClass);
boolean isApplicationAware=ApplicationAware.class.isAssignableFrom(mappedClass);
for(Method method:mappedClass.getDeclaredMethods())
{
OnStartup onStartup=method.getAnnotation(OnStartup.class);
if(onStartup==null) continue;
onStartProcessors.add(new OnStartProcessor(onStartup.priority(),mappedClass,method,isDirectoryAware,isApplicationAware,isDirectoryAware?mappedClass.getMethod("setDirectory",File.class):null,isApplicationAware?mappedClass.getMethod("setApplication",ServletContext.class):null));
}
}catch(Throwable throwable)
{
System.out.println(throwable);
}
}
}
}
