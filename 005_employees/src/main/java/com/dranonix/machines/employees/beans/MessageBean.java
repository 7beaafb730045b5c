/*
 * Serializable bean with a no-argument constructor that carries a single text message.
 */
package com.dranonix.machines.employees.beans;

import java.io.Serializable;

public class MessageBean implements Serializable{
	private String message;
	public MessageBean() {

	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getMessage() {
		return message;
	}
}
