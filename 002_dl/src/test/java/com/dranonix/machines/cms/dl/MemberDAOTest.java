/*
 * Tests MemberDAO with two members, checking update, list order, removal, and that deleting an
 * absent username is silent.
 */
package com.dranonix.machines.cms.dl;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dranonix.machines.cms.dl.exceptions.DAOException;
import com.dranonix.machines.cms.dl.pojo.Member;

import org.junit.jupiter.api.Test;

class MemberDAOTest
{
private final MemberDAO dao=new MemberDAO();

@Test
void addReadUpdateListDelete() throws DAOException
{
Member first=new Member();
first.setUsername("bina");
first.setPassword("one");
dao.add(first);
Member second=new Member();
second.setUsername("anil");
dao.add(second);
first.setPassword("two");
dao.update(first);
assertEquals("two",dao.getByUsername("bina").getPassword());
// anil is added after bina but is expected first, so getAll is not in insertion order.
assertEquals("anil",dao.getAll().get(0).getUsername());
dao.delete("bina");
dao.delete("anil");
// Zero here assumes the table held no other members before the test.
assertEquals(0,dao.getAll().size());
assertThrows(DAOException.class,()->dao.getByUsername("bina"));
assertDoesNotThrow(()->dao.delete("bina"));
}
}
