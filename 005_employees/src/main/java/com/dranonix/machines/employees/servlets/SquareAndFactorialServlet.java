/*
 * Serves a JSON AjaxResponse envelope. GET always returns an envelope with success false and empty
 * response and exception fields. POST reads the integer parameters num1 and num2 and returns num1
 * squared together with num2 factorial, wrapped in a SquareAndFactorialBean with success true. A
 * missing or non-numeric parameter, or an int overflow, is printed and gives status 500.
 */
package com.dranonix.machines.employees.servlets;

import com.google.gson.Gson;
import com.dranonix.machines.employees.beans.AjaxResponse;
import com.dranonix.machines.employees.beans.SquareAndFactorialBean;

import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SquareAndFactorialServlet extends HttpServlet
{
    public void doGet(HttpServletRequest request,HttpServletResponse response)
    {
        try
            {
                AjaxResponse ajaxResponse=new AjaxResponse();
                ajaxResponse.setResponse("");
                ajaxResponse.setSuccess(false);
                ajaxResponse.setException("");
                Gson gson=new Gson();
                String jsonAjaxResponse=gson.toJson(ajaxResponse);
                PrintWriter pw=response.getWriter();
                pw.print(jsonAjaxResponse);
            }
        catch(Exception e)
            {
                System.out.println(e);
            }
    }
    public void doPost(HttpServletRequest request,HttpServletResponse response)
    {
        try
            {
                // Integer.parseInt throws NumberFormatException on a missing or non-numeric value,
                // so a request without num1 or num2 ends in the catch.
                int num1=Integer.parseInt(request.getParameter("num1"));
                int num2=Integer.parseInt(request.getParameter("num2"));
                // multiplyExact throws ArithmeticException instead of wrapping. For example, 46340
                // squared is 2147395600 and fits, while 46341 squared is 2147488281 and overflows.
                int square=Math.multiplyExact(num1,num1);
                int i;
                int fact=1;
                // For num2 = 5 the loop gives 1*1*2*3*4*5 = 120. Zero or a negative num2 skips the
                // loop and gives 1. 12! = 479001600 still fits in an int, while 13 and above
                // overflow.
                for(i=1;i<=num2;i++)
                {
                    fact=Math.multiplyExact(fact,i);
                }
                SquareAndFactorialBean squareAndFactorialBean=new SquareAndFactorialBean();
                squareAndFactorialBean.setNum1(square);
                squareAndFactorialBean.setNum2(fact);

                
                AjaxResponse ajaxResponse=new AjaxResponse();
                ajaxResponse.setResponse(squareAndFactorialBean);
                ajaxResponse.setSuccess(true);
                ajaxResponse.setException("");
                Gson gson=new Gson();
                String jsonAjaxResponse=gson.toJson(ajaxResponse);
                PrintWriter pw=response.getWriter();
                pw.print(jsonAjaxResponse);
            }
        catch(Exception e)
            {
                System.out.println(e);
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
    }

   
}
