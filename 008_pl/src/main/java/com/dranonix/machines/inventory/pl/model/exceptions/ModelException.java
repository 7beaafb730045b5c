/*
 * Checked exception that carries only a message for model-layer failures.
 */
package com.dranonix.machines.inventory.pl.model.exceptions;

public class ModelException extends Exception
{
    public ModelException(String message)
    {
        super(message);
    }
}
