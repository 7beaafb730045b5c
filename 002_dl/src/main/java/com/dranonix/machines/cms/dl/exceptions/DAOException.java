/*
 * Checked exception raised by the DAOs, carrying only a message that callers print or compare.
 */
package com.dranonix.machines.cms.dl.exceptions;

public class DAOException extends Exception
{
public DAOException(String message)
{
super(message);
}
}
