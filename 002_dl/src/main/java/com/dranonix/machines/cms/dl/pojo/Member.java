/*
 * JPA entity whose primary key is the username, assigned by the caller and not generated; the
 * password is a plain mapped field.
 */
package com.dranonix.machines.cms.dl.pojo;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Member
{
@Id
private String username;
private String password;
public void setUsername(String username)
{
this.username=username;
}
public String getUsername()
{
return this.username;
}
public void setPassword(String password)
{
this.password=password;
}
public String getPassword()
{
return this.password;
}
}
