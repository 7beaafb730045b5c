/*
 * Serializable envelope that the JSON handlers fill and serialize with Gson. It holds a payload, a
 * success flag that starts false, and an exception value that the handlers set to an error text or
 * an empty string.
 */
package com.dranonix.machines.employees.beans;

import java.io.Serializable;

public class AjaxResponse implements Serializable{
	 private Object response=null;	
	 private boolean	success=false;
	 private Object exception=null;
	public AjaxResponse() {
		
	}
	public void setResponse(Object response) {
		this.response = response;
	}
	public Object getResponse() {
		return response;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public boolean getSuccess() {
		return success;
	}
	public void setException(Object exception) {
		this.exception = exception;
	}
	public Object getException() {
		return this.exception;
	}

}
