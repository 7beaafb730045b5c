/*
 * Checks POJOCopier.copy(target, source). Properties declared in the class itself, whose getter
 * and setter types match, are copied. An inherited property, and one with a boxed getter and a
 * primitive setter, stay null.
 */
package com.dranonix.machines.hr.tmutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class POJOCopierTest
{
public static class Base
{
private String city;
public String getCity(){return city;}
public void setCity(String city){this.city=city;}
}
public static class Person extends Base
{
private String name;
private double salary;
private Double bonus;
public String getName(){return name;}
public void setName(String name){this.name=name;}
public double getSalary(){return salary;}
public void setSalary(double salary){this.salary=salary;}
public Double getBonus(){return bonus;}
/**
 * The setter takes double while the getter returns Double; that mismatch is what the second test
 * expects copy to skip.
 */
public void setBonus(double bonus){this.bonus=bonus;}
}

@Test
void copiesDeclaredPairsOfTheSameType()
{
Person from=new Person();
from.setName("Meera");
from.setSalary(52000.5);
Person to=new Person();
POJOCopier.copy(to,from);
assertEquals("Meera",to.getName());
assertEquals(52000.5,to.getSalary());
}

@Test
void skipsInheritedAndBoxedMismatches()
{
Person from=new Person();
from.setCity("Indore");
from.setBonus(10);
Person to=new Person();
POJOCopier.copy(to,from);
assertNull(to.getCity());
assertNull(to.getBonus());
}
}
