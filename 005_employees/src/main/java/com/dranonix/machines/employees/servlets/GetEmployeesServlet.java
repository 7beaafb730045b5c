/*
 * Reads every row of the employee table into a list of EmployeeBeans and returns that list as the
 * payload of a JSON AjaxResponse. The connection comes from the shared servlet-context attribute
 * "connection" or, when that is missing, from db.info. Only a connection opened from the file is
 * closed afterwards. Any exception gives success false, an empty payload and the exception text.
 */
package com.dranonix.machines.employees.servlets;

import com.google.gson.Gson;
import com.dranonix.machines.employees.beans.AjaxResponse;
import com.dranonix.machines.employees.beans.EmployeeBean;
import com.dranonix.machines.employees.dao.DAOConnection;

import java.io.File;
import java.io.RandomAccessFile;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Path("//getEmployeeServlet")
public class GetEmployeesServlet extends HttpServlet{
     @Path("//getList")
     @ResponseType("JSON")
   public String  getList(@RequestData(value="request") HttpServletRequest request,@RequestData(value="response") HttpServletResponse response,@RequestData(value="servletContext") ServletContext servletContext)
	{
		String responseJSON="";
		try
		{
			
			DAOConnection daoConnection=(DAOConnection)(servletContext.getAttribute("connection"));
			Connection con=null;
			
			if(daoConnection!=null){
				con=daoConnection.getConnection();
				System.out.println("Connection established");
			}
			
			System.out.println("here");
			
			if(con==null )
			{
				String contentPath=servletContext.getRealPath("WEB-INF");
				String filepath=contentPath+File.separator+"Script";
				File file=new File(filepath+File.separator+"db.info");
				// db.info holds the database name, host and port on three lines.
				RandomAccessFile raf_target=new RandomAccessFile(file,"rw");
				String name=raf_target.readLine(); 
				name=name.trim();
				String url="jdbc:derby://"+raf_target.readLine()+":"+Integer.parseInt(raf_target.readLine())+"/"+name+";create=true";
				raf_target.close();
				System.out.println(url);

				con=DAOConnection.getConnection(url);
				System.out.println("Connection established through data in file");

			}

			Statement stmt=con.createStatement();

			String sq="select * from employee";
			// There is no WHERE or ORDER BY, so every row comes back, in whatever order the
			// database returns them.
			ResultSet rs=stmt.executeQuery(sq);
			

            List<EmployeeBean> list=new  ArrayList<EmployeeBean>();

			EmployeeBean employee=null;
			while(rs.next())
			{
				// Each row gets a new bean, so the list holds one distinct object per row.
				employee=new EmployeeBean();
			    employee.setEmployeeId(rs.getString("employee_id"));
				employee.setName(rs.getString("name"));
				employee.setDesignationCode(rs.getInt("designation_code"));
				employee.setPanNumber(rs.getString("pan_number"));
				employee.setAddharCardNumber(rs.getString("addhar_card_number"));
				employee.setGender(rs.getString("gender"));
				// java.sql.Date.toString gives yyyy-mm-dd text such as 1990-04-05. A NULL
				// date_of_birth makes this call throw, and the whole request fails.
				employee.setDate_of_birth(rs.getDate("date_of_birth").toString());
				
				list.add(employee);
			}
			rs.close();
			stmt.close();
			// Closes only a connection opened from db.info.
			if(daoConnection==null||con!=daoConnection.getConnection())con.close();
			AjaxResponse ajaxResponse=new AjaxResponse();
			
				// An empty table still succeeds, with an empty list as the payload.
				ajaxResponse.setResponse(list);
				ajaxResponse.setException("");
				ajaxResponse.setSuccess(true);
				Gson gson=new Gson();
				responseJSON=gson.toJson(ajaxResponse);	
				System.out.println("Resonse send:"+responseJSON);
			
}
catch(Exception e){
	System.out.println(e);
	// The failure payload is an empty string rather than a list.
	AjaxResponse ajaxResponse=new AjaxResponse();
	ajaxResponse.setResponse("");
	ajaxResponse.setException(e.toString());
	ajaxResponse.setSuccess(false);
	responseJSON=new Gson().toJson(ajaxResponse);
}
return responseJSON;
}

}
