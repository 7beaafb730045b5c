/*
 * Adds, updates, deletes and reads Member entities keyed by username, following the same pattern
 * as the administrator and drone DAOs. Each call uses a fresh Hibernate session, wraps each write
 * in a transaction with rollback on error, and rethrows errors as DAOException with only the
 * cause's message.
 */
package com.dranonix.machines.cms.dl;

import com.dranonix.machines.cms.dl.exceptions.DAOException;
import com.dranonix.machines.cms.dl.pojo.Member;
import com.dranonix.machines.cms.dl.util.HibernateUtil;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;

public class MemberDAO
{
public void add(Member member) throws DAOException
{
Transaction transaction=null;
try
{
try(Session session=HibernateUtil.getSessionFactory().openSession())
{
transaction=session.beginTransaction();
session.save(member);
transaction.commit();
}
}catch(Exception e)
{
if(transaction!=null)transaction.rollback();
e.printStackTrace();
throw new DAOException(e.getMessage());
}
}
public void update(Member member) throws DAOException
{
Transaction transaction=null;
try
{
try(Session session=HibernateUtil.getSessionFactory().openSession())
{
transaction=session.beginTransaction();
// update attaches the passed-in detached object to this new session, so the SQL update is issued
// at commit and any failure there triggers the rollback below.
session.update(member);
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
Member member=null;
Transaction transaction=null;
try
{
try(Session session=HibernateUtil.getSessionFactory().openSession())
{
transaction=session.beginTransaction();
member=session.get(Member.class,username);
// As in the administrator DAO, an unknown username leaves nothing to delete and the method returns
// without error.
if(member!=null)
{
session.delete(member);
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
public Member getByUsername(String username) throws DAOException
{
Member member=null;
try
{
try(Session session=HibernateUtil.getSessionFactory().openSession())
{
member=session.get(Member.class,username);
}
}catch(Exception e)
{
e.printStackTrace();
throw new DAOException(e.getMessage());
}
// A missing member becomes a DAOException naming the username, thrown outside the try so the catch
// does not print it.
if(member==null) throw new DAOException("Invalid username: "+username);
return member;
}
public List<Member> getAll()
{
try(Session session=HibernateUtil.getSessionFactory().openSession())
{
String hql="from Member m order by m.username";
// Returns the whole table sorted by username, loaded by list before the session closes.
return session.createQuery(hql,Member.class).list();
}
}
}
