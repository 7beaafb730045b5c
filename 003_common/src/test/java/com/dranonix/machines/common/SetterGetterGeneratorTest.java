/*
 * Runs SetterGetterGenerator on a nested class by its binary name and reads the generated text
 * back from the system clipboard.
 */
package com.dranonix.machines.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import org.junit.jupiter.api.Test;

class SetterGetterGeneratorTest
{
/**
 * Three field kinds give the defaults 0, null and false in the generated constructor.
 */
static class Student
{
private int rollNumber;
private String name;
private boolean enrolled;
}

@Test
void putsConstructorSettersAndGettersOnTheClipboard() throws Exception
{
// Needs a graphical environment: in a headless JVM, getSystemClipboard throws HeadlessException.
SetterGetterGenerator.main(new String[]{Student.class.getName()});
String text=(String)Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
// The constructor uses CRLF line ends and the accessors use LF; types are fully qualified, and the
// boolean gets a get-prefixed getter.
assertEquals("public Student()\r\n{\r\nthis.rollNumber=0;\r\nthis.name=null;\r\nthis.enrolled=false;\r\n}\r\n"
+"public void setRollNumber(int rollNumber)\n{\nthis.rollNumber=rollNumber;\n}\n"
+"public int getRollNumber()\n{\nreturn this.rollNumber;\n}\n"
+"public void setName(java.lang.String name)\n{\nthis.name=name;\n}\n"
+"public java.lang.String getName()\n{\nreturn this.name;\n}\n"
+"public void setEnrolled(boolean enrolled)\n{\nthis.enrolled=enrolled;\n}\n"
+"public boolean getEnrolled()\n{\nreturn this.enrolled;\n}\n",text);
}
}
