package com.dranonix.machines.cms.dl.util;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * One SessionFactory for the whole data layer, built from hibernate.cfg.xml when first asked for.
 */
public class HibernateUtil
{
private static SessionFactory sessionFactory;
private HibernateUtil()
{
}
public static synchronized SessionFactory getSessionFactory()
{
if(sessionFactory==null) sessionFactory=new Configuration().configure().buildSessionFactory();
return sessionFactory;
}
}
