/*
 * Tests POJOCopier.copy in this module, where types must match exactly. Source has only getters
 * and Target only setters, so every value seen in the fields of Target arrived through the copier.
 * One test checks same-typed values, a nested object copied as a new instance, and a list. The
 * other checks that an Integer is not put into an int setter, that a setter without a getter is
 * skipped, and that null is not written.
 */
package com.dranonix.machines.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class POJOCopierTest
{
public static class Address
{
private String city;
public void setCity(String city){this.city=city;}
public String getCity(){return city;}
}
public static class Source
{
public int getAge(){return 30;}
public Integer getRank(){return 2;}
public String getName(){return "Asha";}
public Address getAddress(){Address a=new Address();a.setCity("Ujjain");return a;}
public String getNote(){return null;}
public List<String> getTags(){return new ArrayList<>(List.of("red","blue"));}
}
public static class Target
{
private int age;
/**
 * Starts at -1 so the test can tell that the Integer from getRank was not passed to setRank(int).
 */
private int rank=-1;
private String name;
private Address address;
private String note="kept";
private String extra;
private List<String> tags;
public void setAge(int age){this.age=age;}
public void setRank(int rank){this.rank=rank;}
public void setName(String name){this.name=name;}
public void setAddress(Address address){this.address=address;}
public void setNote(String note){this.note=note;}
public void setExtra(String extra){this.extra=extra;}
public void setTags(List<String> tags){this.tags=tags;}
}

@Test
void copiesSameTypedPropertiesAndNestedObjectsDeeply()
{
Source source=new Source();
Target target=new Target();
POJOCopier.copy(target,source);
assertEquals(30,target.age);
assertEquals("Asha",target.name);
assertEquals("Ujjain",target.address.getCity());
assertNotSame(source.getAddress(),target.address);
assertEquals(List.of("red","blue"),target.tags);
}

@Test
void skipsBoxedMismatchMissingGetterAndNull()
{
Target target=new Target();
POJOCopier.copy(target,new Source());
assertEquals(-1,target.rank);
assertNull(target.extra);
assertEquals("kept",target.note);
}
}
