/*
 * Names the request parameter whose value TMService passes for the annotated method parameter, in
 * declaration order.
 */
package com.dranonix.machines.servlets;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface RequestData{
public String value() default "";
}
