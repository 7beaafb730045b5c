/*
 * Deletes the employee row whose id comes from the bound EmployeeBean and returns a JSON
 * AjaxResponse whose payload is the text "deleted". It takes the shared connection from the
 * servlet-context attribute "connection" or, failing that, opens one from db.info and closes it
 * afterwards. Any exception, including a null bean, yields success false, an empty payload and the
 * exception text.
 */
package com.dranonix.machines.employees.servlets;

import com.google.gson.Gson;
import com.dranonix.machines.employees.beans.AjaxResponse;
import com.dranonix.machines.employees.beans.EmployeeBean;
import com.dranonix.machines.employees.beans.MessageBean;
import com.dranonix.machines.employees.dao.DAOConnection;

import java.io.File;
import java.io.RandomAccessFile;
import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Path("//deleteEmployeeServlet")
public class DeleteEmployee extends HttpServlet{
     @Path("//deleteEmployee")
     @ResponseType("JSON")
   public String  delete(@RequestData(value="request") HttpServletRequest request,@RequestData(value="response") HttpServletResponse response,@RequestData(value="servletContext") ServletContext servletContext,@RequestData(value="employeeId")EmployeeBean employee)
	{
		String responseJSON="";
		try
		{
			// The id is read before any database work, so a null bean goes straight to the catch.
			String employee_id=employee.getEmployeeID();
			System.out.println(employee_id);
			DAOConnection daoConnection=(DAOConnection)(servletContext.getAttribute("connection"));
			Connection con=null;
			
			if(daoConnection!=null){
				con=daoConnection.getConnection();
				System.out.println("Connection established");
			}
			
			System.out.println("here");

		    if(con==null){
			
				String contentPath=servletContext.getRealPath("WEB-INF");
				String filepath=contentPath+File.separator+"Script";
				File file=new File(filepath+File.separator+"db.info");
				RandomAccessFile raf_target=new RandomAccessFile(file,"rw");
				String name=raf_target.readLine(); 
				name=name.trim();
				// Same db.info layout as the other handlers: name, host and port on three lines.
				String url="jdbc:derby://"+raf_target.readLine()+":"+Integer.parseInt(raf_target.readLine())+"/"+name+";create=true";
				raf_target.close();
				System.out.println(url);

				con=DAOConnection.getConnection(url);
				System.out.println("Connection established through data in file");

			}

			// Unquoted identifiers are case-insensitive in SQL, so employee_Id matches the
			// employee_id column.
			String sq="delete from employee where employee_Id=?";
			System.out.println(sq);
			PreparedStatement stmt=con.prepareStatement(sq);
			stmt.setString(1,employee_id);
			// The affected row count is not read, so an id with no matching row still reports
			// "deleted".
			stmt.executeUpdate();
			stmt.close();
			// Closes only a connection opened from db.info.
			if(daoConnection==null||con!=daoConnection.getConnection())con.close();
			System.out.println("Updated");
			
			MessageBean messageBean=new MessageBean();
			messageBean.setMessage("deleted");
            AjaxResponse ajaxResponse=new AjaxResponse();
		 	ajaxResponse.setResponse("deleted");
			ajaxResponse.setException("");
			ajaxResponse.setSuccess(true);
			Gson gson=new Gson();
			responseJSON=gson.toJson(ajaxResponse);	
			System.out.println("RESPONSEJSON(_):"+responseJSON);
			return responseJSON;

		}
		catch(Exception e){
			System.out.println(e);
			AjaxResponse ajaxResponse=new AjaxResponse();
			ajaxResponse.setResponse("");
			ajaxResponse.setException(e.toString());
			ajaxResponse.setSuccess(false);
			responseJSON=new Gson().toJson(ajaxResponse);
		}
		// Reached only after the catch, because the try block returns its own JSON.
		return responseJSON;
}
}
