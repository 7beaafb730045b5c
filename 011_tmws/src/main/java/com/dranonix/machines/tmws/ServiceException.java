package com.dranonix.machines.tmws;

/**
 * Unchecked exception, so methods can throw it without declaring it.
 */
public class ServiceException extends RuntimeException
{
/**
*This is the constructor of this exception, and this uses a parameterized super class constructor
*It sends msg to super class constructor for creating an error message
*/
public ServiceException(String msg)
{
super(msg);
}
}
