package com.dranonix.machines.servlets;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Lets a secured route through when the request's role parameter is admin.
 */
public class RoleAuthentication implements AuthenticationScenarios
{
public Boolean authenticate(HttpServletRequest request,HttpSession session,ServletContext context)
{
return "admin".equals(request.getParameter("role"));
}
public void onAuthenticationFailed()
{
System.out.println("RoleAuthentication: refused");
}
}
