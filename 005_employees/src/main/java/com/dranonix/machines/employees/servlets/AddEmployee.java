/*
 * Inserts one employee row from the bound EmployeeBean and returns a JSON AjaxResponse that echoes
 * that bean. It uses the shared connection stored under the servlet-context attribute "connection"
 * when one is available. Otherwise it opens its own connection from the three lines of
 * WEB-INF/Script/db.info and closes it after the insert. Any exception, including a missing bean
 * or a failed insert, becomes a response with success false and the exception text.
 */
package com.dranonix.machines.employees.servlets;

import com.google.gson.Gson;
import com.dranonix.machines.employees.beans.AjaxResponse;
import com.dranonix.machines.employees.beans.EmployeeBean;
import com.dranonix.machines.employees.dao.DAOConnection;

import java.io.File;
import java.io.RandomAccessFile;
import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Path("//addEmployeeServlet")
public class AddEmployee extends HttpServlet{
     @Path("//addEmployee")
     @ResponseType("JSON")
   public String  addEmployee(@RequestData(value="request") HttpServletRequest request,@RequestData(value="response") HttpServletResponse response,@RequestData(value="servletContext") ServletContext servletContext,@RequestData(value="employee")EmployeeBean employee)
	{
		String responseJSON="";
		try
		{
			// A null bean is only logged here. The getter call below then throws, and the catch
			// returns a failure response.
			if(employee==null)System.out.println("EmployeeBean is null");
			DAOConnection daoConnection=(DAOConnection)(servletContext.getAttribute("connection"));
			Connection con=null;
			
			if(daoConnection!=null){
				con=daoConnection.getConnection();
				System.out.println("Connection established");
			}
			
			System.out.println("here");
			// Fallback used when no shared connection exists. db.info holds the database name,
			// host and port on three lines, as DBInstallServlet writes them.
			if(con==null )
			{
				String contentPath=servletContext.getRealPath("WEB-INF");
				String filepath=contentPath+File.separator+"Script";
				File file=new File(filepath+File.separator+"db.info");
				RandomAccessFile raf_target=new RandomAccessFile(file,"rw");
				String name=raf_target.readLine(); 
				name=name.trim();
				String url="jdbc:derby://"+raf_target.readLine()+":"+Integer.parseInt(raf_target.readLine())+"/"+name+";create=true";
				raf_target.close();
				System.out.println(url);

				con=DAOConnection.getConnection(url);
				System.out.println("Connection established through data in file");

			}

			String employee_id=employee.getEmployeeID();
			String employee_name=employee.getName();
			int designationCode=employee.getDesignationCode();
			String gender=employee.getGender();
			String date_of_birth=employee.getDate_of_birth();
			String PanNumber=employee.getPanNumber();
			String addharcardNumber=employee.getAddharCardNumber();
			// Placeholders follow this column list, not the bean's getter order, so
			// designation_code is bound last as an int.
			String sq="insert into employee(employee_id,name,gender,date_of_birth,pan_number,addhar_card_number,designation_code) VALUES(?,?,?,?,?,?,?)";
			System.out.println(sq);
			PreparedStatement stmt=con.prepareStatement(sq);
			stmt.setString(1,employee_id);
			stmt.setString(2,employee_name);
			stmt.setString(3,gender);
			stmt.setString(4,date_of_birth);
			stmt.setString(5,PanNumber);
			stmt.setString(6,addharcardNumber);
			stmt.setInt(7,designationCode);
			stmt.executeUpdate();
			stmt.close();
			// Closes only a connection opened from db.info; the shared one stays open for later
			// requests.
			if(daoConnection==null||con!=daoConnection.getConnection())con.close();
			System.out.println("Updated");
		}
		catch(Exception e){
			System.out.println(e);
			// The failure response still echoes the submitted bean, which may be null.
			AjaxResponse ajaxResponse=new AjaxResponse();
			ajaxResponse.setResponse(employee);
			ajaxResponse.setException(e.toString());
			ajaxResponse.setSuccess(false);
			return new Gson().toJson(ajaxResponse);
		}
		
		// Reached only when the insert finished. The empty exception string and the true flag
		// together mark success.
		AjaxResponse ajaxResponse=new AjaxResponse();
		ajaxResponse.setResponse(employee);
	 ajaxResponse.setException("");
	 ajaxResponse.setSuccess(true);
	 Gson gson=new Gson();
	  responseJSON=gson.toJson(ajaxResponse);	
	  System.out.println("RESPONSEJSON:"+responseJSON);
	 return responseJSON;
}


}
