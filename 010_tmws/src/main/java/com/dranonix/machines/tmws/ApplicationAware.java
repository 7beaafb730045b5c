package com.dranonix.machines.tmws;

import javax.servlet.ServletContext;

/**
 * Implementers receive the application's context before their start-up method runs.
 */
public interface ApplicationAware
{
public void setApplication(ServletContext servletContext);
}
