/*
 * Route segment read at runtime: TMService joins a class's value with a method's value to form
 * each route key.
 */
package com.dranonix.machines.servlets;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE,ElementType.METHOD,ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Path{
public String value();
}
