/*
 * Checked exception carrying only a message, such as "Invalid code : 9" or an I/O error's text.
 */
package com.dranonix.machines.inventory.dl.exceptions;

public class DAOException extends Exception
{
    public DAOException(String message)
    {
        super(message);
    }
}
