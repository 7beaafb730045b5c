package com.dranonix.machines.servlets;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Secured{
/**
 * A simple class name looked up in com.dranonix.machines.servlets.
 */
public String value();
}
