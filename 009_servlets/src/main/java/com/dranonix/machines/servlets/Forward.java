/*
 * Runtime method marker: after the method runs, TMService forwards the request to value() unless
 * authentication failed.
 */
package com.dranonix.machines.servlets;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)

public @interface Forward{
public String value() default "";
}
