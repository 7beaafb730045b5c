/*
 * Authenticator that treats any non-null "adminLogin" session attribute, the marker
 * AdminstratorLogin sets, as logged in. On failure it writes a short HTML session-expired message
 * with a link home.
 */
package com.dranonix.machines.employees.servlets;

import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class AuthenticationClass implements Authenticator {

	public AuthenticationClass() {

	}
	// authenticated only when the admin login is stored in the session
	public boolean authentication(HttpServletRequest request,HttpSession session,ServletContext servletContext) 																							
	{
		if (session.getAttribute("adminLogin") == null){
			return false;
		}
		return true;
	}

	/**
	 * Writes into the response body without setting a status. Any writer error is only printed.
	 */
	public void authenticationFailed(HttpServletRequest request,HttpServletResponse response,HttpSession session) {
		try
		{
			response.setContentType("text/html");
            PrintWriter out=response.getWriter();
            out.println("OOPS! Session Expired.");
            out.println("<a href='/Employees/index.jsp'>Home</a>");
		}
		catch(Exception e){
			System.out.println(e);
		}
	}

}
