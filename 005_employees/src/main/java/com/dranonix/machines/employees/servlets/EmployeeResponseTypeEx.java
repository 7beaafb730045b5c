/*
 * Example handlers that only print or return the SquareAndFactorialBean they receive. Each one
 * carries a path and a response type, and two also carry a forward target.
 */
package com.dranonix.machines.employees.servlets;

import com.dranonix.machines.employees.beans.SquareAndFactorialBean;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Path("//responseTypeEx")
public class EmployeeResponseTypeEx {
    @Path("//nothing")
    @ResponseType("Nothing")
    @Forward("/index.jsp")
    public void  doNothing(SquareAndFactorialBean sqaf)
	{
     // A null bean throws here, and nothing in this method catches it.
     System.out.println(sqaf.toString());
	}

    @Path("//check")
    @ResponseType("nothing")
    public void someCheck(@RequestData(value="httprequest")HttpServletRequest request,@RequestData(value="httpresponse")HttpServletResponse response,@RequestData(value="json")SquareAndFactorialBean sqaf)
	{
		// Exceptions, such as one from a null bean, are printed and swallowed.
		try
		{
			System.out.println("here checking");
			
			System.out.println("REQUEST"+request+response+sqaf.toString());

		}
		catch(Exception e){
			System.out.println(e);
		}
	}
    @Path("//sendString")
    @ResponseType("html/text")
    @Forward("/Employees/homePage.jsp")
    public String sendString(SquareAndFactorialBean sqaf)
	{
		
		return sqaf.toString();
	}
    @Path("//sendObject")
    @ResponseType("html/text")
    public SquareAndFactorialBean  sendObject(@RequestData(value="SquareAndFactorialBean")SquareAndFactorialBean sqf)
	{
       // Returns the very instance that was passed in.
       return sqf;
	}


}
