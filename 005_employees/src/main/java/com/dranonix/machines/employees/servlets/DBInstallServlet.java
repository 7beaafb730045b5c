/*
 * Installs the database from the install form. It builds a Derby URL from the posted name, server
 * and port, and records those values in WEB-INF/Script/db.info when no shared connection exists;
 * the other servlets read that file as their connection fallback. It then runs three SQL scripts
 * from the same folder in order: tables.sql, insertDesingnation.sql and insertEmployee.sql. On
 * success it sets the request attribute "adminLogin" and forwards to /DBInstallationRequest.jsp;
 * any exception sets status 500 instead.
 */
package com.dranonix.machines.employees.servlets;

import com.dranonix.machines.employees.dao.DAOConnection;

import java.io.File;
import java.io.RandomAccessFile;
import java.sql.Connection;
import java.sql.Statement;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DBInstallServlet extends HttpServlet{
	

	

	public void doPost(HttpServletRequest request,HttpServletResponse response)
	{
		try
        {
            String database_name=request.getParameter("name");
            String server=request.getParameter("server");
            String port=request.getParameter("portNumber");
            // A non-numeric port throws before any connection is opened or any file is written.
            int port1=Integer.parseInt(port);
            String con_str="jdbc:derby://"+server+":"+port1+"/"+database_name+";create=true";
            System.out.println(con_str);
            ServletContext servletContext=getServletContext();
            DAOConnection daoConnection=(DAOConnection)(servletContext.getAttribute("connection"));

			String filepath=servletContext.getRealPath("WEB-INF")+File.separator+"Script";

		

			if(daoConnection==null)System.out.println("init not called");

			Connection con=daoConnection==null?null:daoConnection.getConnection();
		
			// db.info is written only after the new connection opens, so a failed connection
			// leaves the file untouched.
			if(con==null)
			{
				con=DAOConnection.getConnection(con_str);
				
				File file=new File(filepath+File.separator+"db.info");
				RandomAccessFile raf_target=new RandomAccessFile(file,"rw");//info file
				raf_target.writeBytes(database_name+'\n');
				raf_target.writeBytes(server+'\n');
				// The port line is trimmed here because the readers pass it straight to
				// Integer.parseInt.
				raf_target.writeBytes(request.getParameter("portNumber").trim()+'\n');
				raf_target.close();
				
				System.out.println("Connection established using the data from file");
				

			}

			Statement stmt=con.createStatement();
			
            // Opening in "rw" mode creates an empty file if tables.sql is absent, so that step
            // then runs nothing.
            File f2=new File(filepath+File.separator+"tables.sql");
				RandomAccessFile raf_target=new RandomAccessFile(f2,"rw");
			String line="";
            String str="";
            int i=0;
            // statements may span several lines; each ends with ';'
            while(raf_target.getFilePointer()<raf_target.length())
			{
				// Lines are joined with no separator, so a statement spread over several lines
				// needs its own spacing at the line ends.
				line=raf_target.readLine();
				if(line.contains(";"))
				{
					i++;
					// Every semicolon on the closing line is dropped and the statement runs
					// without one. Any text that follows the semicolon on that line becomes part
					// of the same statement.
					str=str+line.replace(";","");
					boolean hasResultSet=stmt.execute(str);
					if(hasResultSet)System.out.println("Table no :"+i+"created");
					str="";
				}else{
					str+=line;
				}
			}
			raf_target.close();

			// The designation inserts follow the same line-joining rule but run through
			// executeUpdate; each update count is only logged.
			Statement stmt1=con.createStatement();
			File f3=new File(filepath+File.separator+"insertDesingnation.sql");
			raf_target=new RandomAccessFile(f3,"rw");
		   line="";
		   str="";
		   String str2="";
		   int j=0;
		   while(raf_target.getFilePointer()<raf_target.length())
		   {
			   line=raf_target.readLine();
			   if(line.contains(";"))
			   {
				   j++;
				   str2=line.replace(";","");
				 int k=  stmt1.executeUpdate(str+str2);
				   if(k>0)System.out.println("Table no :"+j+"created");
				   str="";
			   }else{
				   str+=line;
			   }
		   }
		   raf_target.close();


		   Statement stmt2=con.createStatement();
		   // Employee inserts run last, in the same way, after the tables and the designation rows
		   // exist.
		   File f4=new File(filepath+File.separator+"insertEmployee.sql");

		    raf_target=new RandomAccessFile(f4,"rw");
		     line="";
            str="";
			int k=0;
			str2="";
            while(raf_target.getFilePointer()<raf_target.length())
			{
				line=raf_target.readLine();
				if(line.contains(";"))
				{
					k++;
					str2=line.replace(";","");
					int p=stmt2.executeUpdate(str+str2);
					if(p>0)System.out.println("Table no :"+k+"created");
					str="";
				}else{
					str+=line;
				}
			}
			raf_target.close();
			stmt.close();stmt1.close();stmt2.close();
			// Closes only a connection opened here and leaves the shared one open.
			if(daoConnection==null||con!=daoConnection.getConnection())con.close();
            // This is a request attribute, not a session one, so AuthenticationClass does not see
            // it.
            request.setAttribute("adminLogin","true");
            request.getRequestDispatcher("/DBInstallationRequest.jsp").forward(request,response);

       
        }
        catch(Exception e){
            // Any failure, including a failing statement, ends here with status 500 and no
            // forward.
            System.out.println(e);
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }

	}

}
