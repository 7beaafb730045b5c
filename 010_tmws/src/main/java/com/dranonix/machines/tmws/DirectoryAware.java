package com.dranonix.machines.tmws;

import java.io.File;

/**
 * Implementers receive the application's folder before their start-up method runs.
 */
public interface DirectoryAware
{
public void setDirectory(File directory);
}
