package com.dranonix.machines.employees.servlets;

import java.lang.reflect.Method;
import java.util.Collection;

import javax.servlet.annotation.MultipartConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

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
			Method[] mm = c.getMethods();
			for (Method x : mm) {
				if (x.isAnnotationPresent(FileExtractor.class)) {
					System.out.println(x.getName());

					Collection<Part> c1 = request.getParts();
					for (Part x1 : c1) {
						String s = x1.getHeader("content-disposition");
						System.out.println(s);

					}

				}
			}

		} catch (Exception e) {
			System.out.println(e);
		}

	}
}
