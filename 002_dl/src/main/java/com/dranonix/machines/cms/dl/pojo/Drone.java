package com.dranonix.machines.cms.dl.pojo;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * JPA entity whose Integer id is generated by the database through an identity column on insert,
 * so a new Drone has a null id; droneKey is an ordinary persistent field.
 */
@Entity
public class Drone
{
@Id
@GeneratedValue(strategy=GenerationType.IDENTITY)
private Integer id;
private String droneKey;
public void setId(Integer id)
{
this.id=id;
}
public Integer getId()
{
return this.id;
}
public void setDroneKey(String droneKey)
{
this.droneKey=droneKey;
}
public String getDroneKey()
{
return this.droneKey;
}
}
