/*
 * Service routes that only print. The class path plus each method's path names a route, such as
 * /calculator/add. square and report also carry @Secured, and report and home @Forward to
 * /home.html.
 */
package com.dranonix.machines.example;

import com.dranonix.machines.servlets.Forward;
import com.dranonix.machines.servlets.Path;
import com.dranonix.machines.servlets.RequestData;
import com.dranonix.machines.servlets.Secured;

/**
 * Routes of TMService under /example/svc/calculator.
 */
@Path("/calculator")
public class Calculator
{
@Path("/hello")
public void hello()
{
System.out.println("Calculator: hello");
}
@Path("/add")
public void add(@RequestData("first") Integer first,@RequestData("second") Integer second)
{
System.out.println("Calculator: "+first+" + "+second+" = "+sum(first,second));
}
private Integer sum(Integer first,Integer second)
{
// Unboxing a null argument throws NullPointerException.
return first+second;
}
@Path("/square")
@Secured("RoleAuthentication")
public void square(@RequestData("number") Integer number)
{
// An int product: past 46340 in size it overflows and wraps.
System.out.println("Calculator: "+number+" squared is "+(number*number));
}
@Path("/greet")
public void greet(String name)
{
System.out.println("Calculator: hello "+name);
}
@Path("/report")
@Secured("RoleAuthentication")
@Forward("/home.html")
public void report()
{
System.out.println("Calculator: report for an administrator");
}
@Path("/home")
@Forward("/home.html")
public void home()
{
System.out.println("Calculator: forwarding home");
}
}
