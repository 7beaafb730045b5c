/*
 * Runtime method annotation giving an upload location and a maximum file size, which default to a
 * single space and -1.
 */
package com.dranonix.machines.employees.servlets;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FileExtractor {
	String location() default " ";

	long maxFileSize() default -1;
}
