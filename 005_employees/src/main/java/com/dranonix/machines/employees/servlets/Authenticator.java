package com.dranonix.machines.employees.servlets;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

// validating session
public interface Authenticator {
	// returns true if the session is authenticated
	public boolean authentication(HttpServletRequest request,HttpSession session,ServletContext servletContext);

	// do the things which are needed to be done if authentication is failed
	// example - go to another page or display particular message.
	public void authenticationFailed(HttpServletRequest request,HttpServletResponse response,HttpSession session);

}
