/*
 * Persists Drone entities and looks them up by integer id or by their droneKey field through
 * Hibernate. Each call opens and closes its own session. Writes run in one transaction that is
 * rolled back on failure, and failures surface as DAOException carrying the original message. The
 * add method records the generated id in a field that getResult reads afterwards, so a caller must
 * call add and then getResult on the same instance. Concurrent adds on a shared instance overwrite
 * each other's value.
 */
package com.dranonix.machines.cms.dl;

import com.dranonix.machines.cms.dl.exceptions.DAOException;
import com.dranonix.machines.cms.dl.pojo.Drone;
import com.dranonix.machines.cms.dl.util.HibernateUtil;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;

public class DroneDAO
{
/**
 * Holds the id generated by the most recent successful add on this instance. It is null until then
 * and is left unchanged when add fails.
 */
private Integer result;

public void add(Drone drone) throws DAOException
{
Transaction transaction=null;
try
{
try(Session session=HibernateUtil.getSessionFactory().openSession())
{
transaction=session.beginTransaction();
// save returns the generated identifier, which is cast here to Integer to match the id type used
// by delete and getById.
Integer id=(Integer)session.save(drone);
transaction.commit();
// This is set only after commit, so an insert that is rolled back never exposes its id.
setResult(id);
}
}catch(Exception e)
{
if(transaction!=null)transaction.rollback();
e.printStackTrace();
throw new DAOException(e.getMessage());
}
}

public void setResult(Integer id)
{
this.result=id;
}

public Integer getResult()
{
return result;
}

public void update(Drone drone) throws DAOException
{
Transaction transaction=null;
try
{
try(Session session=HibernateUtil.getSessionFactory().openSession())
{
transaction=session.beginTransaction();
session.update(drone);
transaction.commit();
}
}catch(Exception e)
{
if(transaction!=null)transaction.rollback();
e.printStackTrace();
throw new DAOException(e.getMessage());
}
}
public void delete(Integer id) throws DAOException 
{
Drone drone=null;
Transaction transaction=null;
try
{
try(Session session=HibernateUtil.getSessionFactory().openSession())
{
transaction=session.beginTransaction();
drone=session.get(Drone.class,id);
if(drone!=null)
{
session.delete(drone);
}
transaction.commit();
}
}catch(Exception e)
{
if(transaction!=null)transaction.rollback();
e.printStackTrace();
throw new DAOException(e.getMessage());
}
// Unlike the other DAOs' delete, a missing id is reported, after the empty transaction has already
// committed.
if(drone==null) throw new DAOException("Invalid id : "+id);
}

public Drone getById(Integer id) throws DAOException
{
Drone drone=null;
try
{
try(Session session=HibernateUtil.getSessionFactory().openSession())
{
drone=session.get(Drone.class,id);
}
}catch(Exception e)
{
e.printStackTrace();
throw new DAOException(e.getMessage());
}
if(drone==null) throw new DAOException("Invalid id: "+id);
return drone;
}

public Drone getByDroneKey(String droneKey) throws DAOException
{
Drone drone=null;
try
{
try(Session session=HibernateUtil.getSessionFactory().openSession())
{
// uniqueResult yields null when nothing matches and throws when more than one row shares the key,
// which the catch turns into a DAOException.
drone=session.createQuery("from Drone d where d.droneKey=:droneKey",Drone.class).setParameter("droneKey",droneKey).uniqueResult();
}
}catch(Exception e)
{
e.printStackTrace();
throw new DAOException(e.getMessage());
}
if(drone==null) throw new DAOException("Invalid key: "+droneKey);
return drone;
}

public List<Drone> getAll()
{
try(Session session=HibernateUtil.getSessionFactory().openSession())
{
String hql="from Drone d order by d.id";
// Sorted by id. Exceptions here are not wrapped in DAOException.
return session.createQuery(hql,Drone.class).list();
}
}

}
