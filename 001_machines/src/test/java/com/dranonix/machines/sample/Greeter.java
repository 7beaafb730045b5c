/*
 * Sample class for ServicesDoc, with the runtime-retained Service annotation placed on the class,
 * the greet method and its parameter.
 */
package com.dranonix.machines.sample;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Greeter.Service
public class Greeter
{
@Retention(RetentionPolicy.RUNTIME)
public @interface Service
{
}
private String greeting;
@Service
public String greet(@Service String name)
{
return greeting+name;
}
}
