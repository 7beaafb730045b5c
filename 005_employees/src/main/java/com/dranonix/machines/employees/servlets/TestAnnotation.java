/*
 * Sample endpoints: //student//kite and //student//lastName return fixed strings, and
 * //student//somePost binds request parameters rr and nm, then writes an empty line.
 */
package com.dranonix.machines.employees.servlets;

@Path("//student")
public class TestAnnotation
{
    
    @Path("//kite")
    public String doSomething()
    {
        return "Cool";
    }

    @Path("//lastName")
    public String getLastName()
    {
        return "someLastName";
    }

    @Path("//somePost")
    @ResponseType("nothing")
    public void somePost(@RequestData("rr")  Integer rollNo,@RequestData("nm") String name)
    {
        System.out.println("rollNumber"+rollNo+"name:"+name);
    }
}
