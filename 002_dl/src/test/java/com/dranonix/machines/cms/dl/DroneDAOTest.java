/*
 * Tests DroneDAO. One test adds a drone, takes the generated id from getResult, then uses it to
 * read by id, find by key, update the key and delete. A second test checks the messages for an
 * unknown id and an unknown key.
 */
package com.dranonix.machines.cms.dl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dranonix.machines.cms.dl.exceptions.DAOException;
import com.dranonix.machines.cms.dl.pojo.Drone;

import org.junit.jupiter.api.Test;

class DroneDAOTest
{
private final DroneDAO dao=new DroneDAO();

@Test
void addReadByIdAndKeyUpdateListDelete() throws DAOException
{
Drone drone=new Drone();
drone.setDroneKey("K-100");
dao.add(drone);
Integer id=dao.getResult();
assertEquals("K-100",dao.getById(id).getDroneKey());
assertEquals(id,dao.getByDroneKey("K-100").getId());
drone.setDroneKey("K-200");
dao.update(drone);
assertEquals(id,dao.getByDroneKey("K-200").getId());
assertEquals(id,dao.getAll().get(dao.getAll().size()-1).getId());
dao.delete(id);
assertEquals("Invalid id: "+id,assertThrows(DAOException.class,()->dao.getById(id)).getMessage());
}

@Test
void unknownIdOrKeyIsReported()
{
// The delete message has a space before the colon, unlike the getById message, so each one is
// matched exactly as written.
assertEquals("Invalid id : -1",assertThrows(DAOException.class,()->dao.delete(-1)).getMessage());
assertEquals("Invalid key: none",assertThrows(DAOException.class,()->dao.getByDroneKey("none")).getMessage());
}
}
