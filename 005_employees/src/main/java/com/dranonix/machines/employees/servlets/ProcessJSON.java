/*
 * Reads a JSON request body into a SquareAndFactorialBean, then scans the public methods of
 * EmployeeResponseTypeEx and reacts to their annotations. Finding a method with @Forward sends the
 * request to /index.jsp and ends the handler. Methods marked @ResponseType("nothing") add an empty
 * line to the output. Methods marked @ResponseType("html/text") are called on new instances with
 * the parsed bean as their only argument, and their result is written as text. Any exception is
 * printed and turns into status 500.
 */
package com.dranonix.machines.employees.servlets;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.lang.reflect.Method;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ProcessJSON extends HttpServlet
{
public void doPost(HttpServletRequest request,HttpServletResponse response)
{
    try
    {

		BufferedReader br = request.getReader();		
		
		StringBuilder sb = new StringBuilder();
		String line = "";
		
		while((line=br.readLine())!=null)sb.append(line);
		
		String jsonData = sb.toString();
		System.out.println("JSON String:"+jsonData);
        // The bean class is loaded by name, so Gson fills whatever fields that class declares from
        // the matching JSON keys.
        Class squareFactorial=Class.forName("com.dranonix.machines.employees.beans.SquareAndFactorialBean");
        System.out.println(squareFactorial.getName());
		Gson gson = new Gson();
        Object object=gson.fromJson(jsonData,squareFactorial);
        System.out.println("Object created");
        System.out.println(object.toString());
        Class c=Class.forName("com.dranonix.machines.employees.servlets.EmployeeResponseTypeEx");
        // getMethods returns public methods, inherited Object methods included, in no fixed order,
        // so which annotated method is reached first is not defined.
        Method[] methods=c.getMethods();
        response.setContentType("text/html");
        PrintWriter pw= response.getWriter();
        for(Method m: methods)
        {
            Forward f=m.getAnnotation(Forward.class);
            if(f==null)
            {
                System.out.println(m.getName()+"null");
            }
            // Forwarding sends the request to /index.jsp and returns, so no method later in the
            // array is looked at.
            if(m.isAnnotationPresent(Forward.class))
            {
                System.out.println(m.getName()+"forward");
                request.getRequestDispatcher("/index.jsp").forward(request, response);
                // a response is forwarded once
                return;
            }
            if(m.isAnnotationPresent(Path.class))
            {
                System.out.println("path:"+m.getName());
            }
            if(m.isAnnotationPresent(ResponseType.class))
            {
                // The value is compared ignoring case, so "NOTHING" and "Html/Text" match too.
                String val=m.getAnnotation(ResponseType.class).value();
                if(val.equalsIgnoreCase("nothing"))
                {
                    
                    System.out.println("nothing");
                    pw.println("");
                }
                if(val.equalsIgnoreCase("html/text"))
                {
                    System.out.println(val);
                    String returnType=m.getReturnType().getName();
                    
                    System.out.println("return type of method:"+returnType);
                    if(returnType.equals("java.lang.String"))
                    {
                        // This call is only for the log; the next line calls the method again on
                        // another new instance to get the string it writes.
                        System.out.println(m.invoke(c.newInstance(),object));
                        String s=(String)m.invoke(c.newInstance(),object);
                        pw.println(s);
                    }
                    else
                    {
                    // The result of a non-String method goes through toString, so a null return
                    // throws NullPointerException and the catch sets status 500.
                    System.out.println(m.invoke(c.newInstance(),object));
                    pw.println(m.invoke(c.newInstance(),object).toString());
                    }
                }
            }
        }
    }
    catch(Exception e)
    {
        // Reflection failures, JSON parse errors and a failing forward all end here.
        System.out.println(e);
        response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    }
}
}
