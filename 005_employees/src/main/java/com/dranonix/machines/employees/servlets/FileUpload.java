/*
 * Prints the content-disposition header of each multipart part of the request. It does this once
 * for every public method of FileUploadExample that carries @FileExtractor. The class is loaded by
 * name through reflection, and every exception is printed and swallowed.
 */
package com.dranonix.machines.employees.servlets;

import java.lang.reflect.Method;
import java.util.Collection;

import javax.servlet.annotation.MultipartConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

/**
 * 5 × 1024 × 1024 = 5,242,880 bytes per file.
 */
@MultipartConfig(maxFileSize = 1024 * 1024 * 5)
public class FileUpload {

	@Path("//fup")
	@ResponseType("nothing")
	public void fileUpload(@RequestData(value = "http") HttpServletRequest request,
			@RequestData(value = "response") HttpServletResponse response,
			@RequestData(value = "subject") String value) {
		try {
			System.out.println(value);
			Class c = Class.forName("com.dranonix.machines.employees.servlets.FileUploadExample");
			System.out.println(c.getName());
			Method[] methods = c.getMethods();
			for (Method method : methods) {
				if (method.isAnnotationPresent(FileExtractor.class)) {
					System.out.println(method.getName());

					// The parts are fetched again for each annotated method found. A request that
					// is not multipart throws here, and the error is only printed.
					Collection<Part> parts = request.getParts();
					for (Part part : parts) {
						String partHeader = part.getHeader("content-disposition");
						System.out.println(partHeader);

					}

				}
			}

		} catch (Exception e) {
			System.out.println(e);
		}

	}
}
