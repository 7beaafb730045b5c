/*
 * Serves //securedAnnotationEx//sendResponse. ProcessService writes the returned string only after
 * the named authenticator accepts the request.
 */
package com.dranonix.machines.employees.servlets;

@Path("//securedAnnotationEx")
public class SecuredAnnotationEx
{
    @Path("//sendResponse")
    @ResponseType("html/text")
    @Secured("com.dranonix.machines.employees.servlets.AuthenticationClass")
    public String sendResponse() 
    {
        System.out.println("Method is processed;Secured Connection");
        return "Response:Connection is secured";

    }

}
