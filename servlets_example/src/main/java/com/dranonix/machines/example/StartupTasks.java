/*
 * Two start-up methods that print the folder and context path set on them. With priority 1 ahead
 * of 5, loadSettings prints order 1 and openReports prints 2.
 */
package com.dranonix.machines.example;

import com.dranonix.machines.tmws.ApplicationAware;
import com.dranonix.machines.tmws.DirectoryAware;
import com.dranonix.machines.tmws.OnStartup;

import java.io.File;

import javax.servlet.ServletContext;

/**
 * Start-up methods of 010_tmws: each prints the order it ran in, the folder and the context path.
 */
public class StartupTasks implements DirectoryAware,ApplicationAware
{
/**
 * Static, so the count holds even if each method runs on a different instance.
 */
private static int runs;
private File directory;
private ServletContext servletContext;
public void setDirectory(File directory)
{
this.directory=directory;
}
public void setApplication(ServletContext servletContext)
{
this.servletContext=servletContext;
}
@OnStartup(priority=5)
public void openReports()
{
runs++;
// servletContext must be set first, or this throws NullPointerException.
System.out.println("StartupTasks: "+runs+". openReports (priority 5) in "+directory+" for "+servletContext.getContextPath());
}
@OnStartup(priority=1)
public void loadSettings()
{
runs++;
System.out.println("StartupTasks: "+runs+". loadSettings (priority 1) in "+directory+" for "+servletContext.getContextPath());
}
}
