/*
 * At servlet init, creates the DAOConnection that is shared through the context attribute
 * "connection", and opens its connection from db.info when that file exists. The request handlers
 * read that attribute and fall back to db.info themselves when the attribute or its connection is
 * missing.
 */
package com.dranonix.machines.employees.servlets;

import com.dranonix.machines.employees.dao.DAOConnection;

import java.io.File;
import java.io.RandomAccessFile;
import java.sql.Connection;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;

public class EmployeeModel extends HttpServlet {
	private DAOConnection daoConnection;
	public EmployeeModel() {

	}
	public void init()
	{
		try{
				daoConnection=new DAOConnection();


				ServletContext servletContext=getServletContext();
			
				String contextPath=servletContext.getRealPath("WEB-INF");
				String filepath=contextPath+File.separator+"Script";
		

				File file=new File(filepath+File.separator+"db.info");
				// Before installation there is no db.info, and the holder is published without a
				// connection being set.
				if(file.exists())
				{

					RandomAccessFile raf=new RandomAccessFile(file,"rw");
					String name=raf.readLine(); 
					name=name.trim();
					String con_path="jdbc:derby://"+raf.readLine()+":"+Integer.parseInt(raf.readLine())+"/"+name+";create=true";
					raf.close();
					
					System.out.println(con_path);
					Connection connection=DAOConnection.getConnection(con_path);
					daoConnection.setConnection(connection);
				}
				

				servletContext.setAttribute("connection",daoConnection);

				System.out.println("init called");

			
		}
		catch(Exception e){
			// An exception thrown before setAttribute leaves the attribute unset.
			System.out.println(e);
		}
	}

}
