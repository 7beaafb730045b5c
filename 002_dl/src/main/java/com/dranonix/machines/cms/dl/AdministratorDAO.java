/*
 * Stores, changes, removes and reads Administrator rows through Hibernate, keyed by username. Each
 * method opens its own session from the shared factory and closes it before returning. Each write
 * runs in one transaction that is rolled back on any exception, which is then rethrown as a
 * DAOException carrying only the original message. Returned objects come from a session that is
 * already closed.
 */
package com.dranonix.machines.cms.dl;

import com.dranonix.machines.cms.dl.exceptions.DAOException;
import com.dranonix.machines.cms.dl.pojo.Administrator;
import com.dranonix.machines.cms.dl.util.HibernateUtil;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;

public class AdministratorDAO
{
public void add(Administrator administrator) throws DAOException
{
Transaction transaction=null;
try
{
try(Session session=HibernateUtil.getSessionFactory().openSession())
{
transaction=session.beginTransaction();
session.save(administrator);
transaction.commit();
}
}catch(Exception e)
{
// The transaction stays null if the failure came before beginTransaction returned, for example
// when opening the session fails, so there is nothing to roll back.
if(transaction!=null)transaction.rollback();
e.printStackTrace();
throw new DAOException(e.getMessage());
}
}
public void update(Administrator administrator) throws DAOException
{
Transaction transaction=null;
try
{
try(Session session=HibernateUtil.getSessionFactory().openSession())
{
transaction=session.beginTransaction();
session.update(administrator);
transaction.commit();
}
}catch(Exception e)
{
if(transaction!=null)transaction.rollback();
e.printStackTrace();
throw new DAOException(e.getMessage());
}
}
public void delete(String username) throws DAOException 
{
Administrator administrator=null;
Transaction transaction=null;
try
{
try(Session session=HibernateUtil.getSessionFactory().openSession())
{
transaction=session.beginTransaction();
administrator=session.get(Administrator.class,username);
// A username with no row still commits and returns normally, so callers get no sign that nothing
// was deleted.
if(administrator!=null)
{
session.delete(administrator);
}
transaction.commit();
}
}catch(Exception e)
{
if(transaction!=null)transaction.rollback();
e.printStackTrace();
throw new DAOException(e.getMessage());
}
}
public Administrator getByUsername(String username) throws DAOException
{
Administrator administrator=null;

try
{
try(Session session=HibernateUtil.getSessionFactory().openSession())
{
administrator=session.get(Administrator.class,username);
}
}catch(Exception e)
{
e.printStackTrace();
throw new DAOException(e.getMessage());
}
// The null check sits outside the try so the not-found case is not printed and rewrapped by the
// catch block.
if(administrator==null) throw new DAOException("Invalid username: "+username);
return administrator;
}
/**
 * Any exception here escapes as Hibernate's own unchecked type, not as DAOException.
 */
public List<Administrator> getAll()
{
try(Session session=HibernateUtil.getSessionFactory().openSession())
{
String hql="from Administrator a order by a.username";
return session.createQuery(hql,Administrator.class).list();
}
}
}
