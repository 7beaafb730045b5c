/*
 * Upload handler that prints how many files it received and the subject text; a null files array
 * throws.
 */
package com.dranonix.machines.employees.servlets;

import java.io.File;

public class FileUploadExample {
	@Path("//fileUploadExample")
	@FileExtractor(location = "C:\\tomcat9\\webapps\\Employees\\WeB-INF\\upload\\")
	public void uploadFiles(File[] files, @RequestData(value = "subject") String subject) {

		System.out.println("File:" + files.length);
		System.out.println(subject);
	}

}
