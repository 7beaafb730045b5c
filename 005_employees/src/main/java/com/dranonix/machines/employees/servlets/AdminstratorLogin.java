/*
 * Handles the administrator login form. It looks up the posted username in the adminstrator table,
 * derives a PBKDF2 hash from the posted password and the row's password_key, and compares that
 * hash with the stored password. A match stores a marker under the session attribute "adminLogin",
 * which AuthenticationClass checks, and sets the request attribute "admin" to "true"; a mismatch
 * or an unknown user clears the marker. Every path without an exception forwards to /login.jsp,
 * while any exception only sets status 500.
 */
package com.dranonix.machines.employees.servlets;

import com.dranonix.machines.employees.beans.AdminBean;
import com.dranonix.machines.employees.beans.AjaxResponse;
import com.dranonix.machines.employees.dao.DAOConnection;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class AdminstratorLogin extends HttpServlet
{


    public void doPost(HttpServletRequest request, HttpServletResponse response)
    {
        try
        {
             System.out.println(request);
             String username=request.getParameter("username");
             String password=request.getParameter("password");
            ServletContext servletContext=this.getServletContext();
            System.out.println(servletContext);
            DAOConnection daoConnection=(DAOConnection)(servletContext.getAttribute("connection"));
            System.out.println(daoConnection);

            // A missing shared DAOConnection and one that has no connection both lead to the
            // db.info fallback below.
            Connection con=daoConnection==null?null:daoConnection.getConnection();
           
            if(con==null)
			{
				String contentPath=servletContext.getRealPath("WEB-INF");
				String filepath=contentPath+File.separator+"Script";
				File file=new File(filepath+File.separator+"db.info");
				RandomAccessFile raf_target=new RandomAccessFile(file,"rw");//info file
				String name=raf_target.readLine(); //name of db
				name=name.trim();
				// Only the first line, the database name, is trimmed; the host and port lines are
				// used exactly as read.
				String url="jdbc:derby://"+raf_target.readLine()+":"+Integer.parseInt(raf_target.readLine())+"/"+name+";create=true";//path, and creating new db
				raf_target.close();
				System.out.println(url);

				con=DAOConnection.getConnection(url);
				System.out.println("Connection established through data in file");

			}

            // The username travels as a bound parameter rather than being spliced into the SQL
            // text.
            String sq1="select * from adminstrator where username =?";
            PreparedStatement stmt=con.prepareStatement(sq1);
            stmt.setString(1,username);
            ResultSet rs=stmt.executeQuery();
            AjaxResponse ajaxResponse=new AjaxResponse();
            
                

            AdminBean adminBean=new AdminBean();
            System.out.println("here");
            // getSession() creates a session if none exists, so the marker can be written on every
            // outcome.
            HttpSession session=request.getSession( );
            // No matching row: the marker is cleared, and the request attribute "admin" is left
            // unset on this path.
            if(rs.next()==false)
            {
                ajaxResponse.setException("incorrect passoword or user doesn't exits");
                session.setAttribute("adminLogin",null);
            }
            else{
            String username1=rs.getString("username");
            String password1=rs.getString("password");
            // Surrounding whitespace in the stored hash or key would otherwise change the salt or
            // break the byte comparison.
            password1=password1.trim();
            String pass_key=rs.getString("password_key");
            pass_key=pass_key.trim();
            adminBean.setUsername(username1);
            
            // the stored password is the PBKDF2 hash of the password, salted with the password key
            String hash=Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(password.toCharArray(),pass_key.getBytes(StandardCharsets.UTF_8),600000,256)).getEncoded());
             // The hash is the Base64 text of a 256-bit, 32-byte key derived over 600000
             // iterations, so a matching stored value is 44 characters long. isEqual compares both
             // values as UTF-8 bytes without stopping at the first difference.
             if(MessageDigest.isEqual(password1.getBytes(StandardCharsets.UTF_8),hash.getBytes(StandardCharsets.UTF_8))){
                  // The session value is the text "adminBean", not the bean object;
                  // AuthenticationClass only tests it for null.
                  session.setAttribute("adminLogin","adminBean");
                  request.setAttribute("admin","true");    
                  System.out.println("correct username and pass.");
             }
             else
             {
                request.setAttribute("admin","false");  
                session.setAttribute("adminLogin",null);  
                System.out.println("incorrect password");
            }
           }
           rs.close();
           stmt.close();
           // Closes only a connection opened from db.info and keeps the shared one open.
           if(daoConnection==null||con!=daoConnection.getConnection())con.close();
           ajaxResponse.setResponse(adminBean);
          // The forward happens for all three outcomes. They differ only in the request attribute
          // "admin" and the session marker.
          request.getRequestDispatcher("/login.jsp").forward(request,response);
        }
        catch(Exception e){
            // A null password parameter or a database error lands here. The client then gets
            // status 500 and no forward.
            System.out.println(e);
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }
    

}
