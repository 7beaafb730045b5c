/*
 * Checked exception for data-access failures that carries only a message.
 */
package com.dranonix.machines.employees.dao;

public class DAOException extends Exception{
  public DAOException(String message)
  {
    super(message);
  }
}
