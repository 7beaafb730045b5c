/*
 * Serializable bean with a no-argument constructor that holds only an administrator's username.
 */
package com.dranonix.machines.employees.beans;

import java.io.Serializable;

public class AdminBean implements Serializable{
	private String username;
	public AdminBean() {

	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getUsername() {
		return username;
	}
}
