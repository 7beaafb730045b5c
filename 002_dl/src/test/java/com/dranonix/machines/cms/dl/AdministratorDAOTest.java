/*
 * Tests AdministratorDAO against the configured database. One test runs a full add, update, read,
 * list and delete cycle. The other checks that adding an existing username fails while deleting an
 * unknown one does not. Each test removes what it added, so the tests can run again.
 */
package com.dranonix.machines.cms.dl;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dranonix.machines.cms.dl.exceptions.DAOException;
import com.dranonix.machines.cms.dl.pojo.Administrator;

import org.junit.jupiter.api.Test;

class AdministratorDAOTest
{
private final AdministratorDAO dao=new AdministratorDAO();

@Test
void addReadUpdateListDelete() throws DAOException
{
Administrator administrator=new Administrator();
administrator.setUsername("zadmin");
administrator.setPassword("one");
dao.add(administrator);
administrator.setPassword("two");
dao.update(administrator);
assertEquals("two",dao.getByUsername("zadmin").getPassword());
// getAll is expected to return zadmin as its last element, which depends on the order the list is
// returned in.
assertEquals("zadmin",dao.getAll().get(dao.getAll().size()-1).getUsername());
dao.delete("zadmin");
DAOException missing=assertThrows(DAOException.class,()->dao.getByUsername("zadmin"));
assertEquals("Invalid username: zadmin",missing.getMessage());
}

@Test
void duplicateUsernameIsRefusedAndUnknownDeleteIsSilent() throws DAOException
{
Administrator administrator=new Administrator();
administrator.setUsername("twice");
dao.add(administrator);
assertThrows(DAOException.class,()->dao.add(administrator));
dao.delete("twice");
assertDoesNotThrow(()->dao.delete("nobody"));
}
}
