/*
 * Runs each DAO through one cycle in turn: add, change a field, update, read back and list, then
 * delete. Administrator and member use the username as their id, so delete takes the name. The
 * drone id is generated, so it is fetched with getResult after add and then used for lookup and
 * delete. The last getById on the deleted id is expected to fail, and its DAOException message is
 * printed.
 */
package com.dranonix.machines.cms.dl.example;

import com.dranonix.machines.cms.dl.AdministratorDAO;
import com.dranonix.machines.cms.dl.DroneDAO;
import com.dranonix.machines.cms.dl.MemberDAO;
import com.dranonix.machines.cms.dl.exceptions.DAOException;
import com.dranonix.machines.cms.dl.pojo.Administrator;
import com.dranonix.machines.cms.dl.pojo.Drone;
import com.dranonix.machines.cms.dl.pojo.Member;

/**
 * Example: stores, reads back, updates, lists and deletes an administrator, a member and a drone
 * named on the command line (username, member name, drone key).
 */
public class DataLayerExample
{
/**
 * args must hold at least three values; with fewer, the first missing index throws
 * ArrayIndexOutOfBoundsException.
 */
public static void main(String args[]) throws DAOException
{
AdministratorDAO administratorDAO=new AdministratorDAO();
Administrator administrator=new Administrator();
administrator.setUsername(args[0]);
administrator.setPassword("first");
administratorDAO.add(administrator);
administrator.setPassword("second");
administratorDAO.update(administrator);
System.out.println("Administrator : "+administratorDAO.getByUsername(args[0]).getUsername()+" / "+administratorDAO.getByUsername(args[0]).getPassword()+", listed : "+administratorDAO.getAll().size());
administratorDAO.delete(args[0]);

MemberDAO memberDAO=new MemberDAO();
Member member=new Member();
member.setUsername(args[1]);
member.setPassword("first");
memberDAO.add(member);
member.setPassword("second");
memberDAO.update(member);
System.out.println("Member : "+memberDAO.getByUsername(args[1]).getUsername()+" / "+memberDAO.getByUsername(args[1]).getPassword()+", listed : "+memberDAO.getAll().size());
memberDAO.delete(args[1]);

DroneDAO droneDAO=new DroneDAO();
Drone drone=new Drone();
drone.setDroneKey(args[2]);
droneDAO.add(drone);
// Read straight after add, which is where the tests also take the generated id from.
Integer id=droneDAO.getResult();
// Update is expected to change the row added above; the lookup by the new key then returns the
// same id.
drone.setDroneKey(args[2]+"-2");
droneDAO.update(drone);
System.out.println("Drone : "+id+" / "+droneDAO.getById(id).getDroneKey()+", by key : "+droneDAO.getByDroneKey(args[2]+"-2").getId()+", listed : "+droneDAO.getAll().size());
droneDAO.delete(id);
try
{
droneDAO.getById(id);
}catch(DAOException daoException)
{
System.out.println(daoException.getMessage());
}
}
}
