/*
 * Generates Java source for a class named on the command line: a no-arg constructor that assigns a
 * default to every declared field, then a setter and getter for each field. All text accumulates
 * in the shared static buffer sb and is finally placed on the system clipboard. Any failure, such
 * as a missing argument, an unknown class or no available clipboard, is printed instead.
 */
package com.dranonix.machines.common;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.lang.reflect.Field;

class SetterGetterGenerator
{
private static StringBuffer sb=new StringBuffer();

public static void createSetter(String fieldName,String fieldType)
{
	sb.append("public void set"+getFieldName(fieldName)+"("+fieldType+" "+fieldName+")\n");
	sb.append("{\nthis."+fieldName+"="+fieldName+";\n}\n");
}
public static void createGetter(String fieldName,String fieldType)
{
	sb.append("public "+fieldType+" get"+getFieldName(fieldName)+"()\n");
	sb.append("{\nreturn this."+fieldName+";\n}\n");
}
public static String getFieldName(String fieldName)
{
	// Upper-cases only the first character, so rollNumber becomes RollNumber.
	return fieldName.substring(0,1).toUpperCase()+fieldName.substring(1);
}

public static  void main(String args[])
{
try
{

	Class _class=Class.forName(args[0].trim());
	Field fields[]=_class.getDeclaredFields();
	
	String fieldName,fieldType;

	sb.append("public "+_class.getSimpleName()+"()\r\n{\r\n");
	for(Field field:fields)
	 {
			sb.append("this."+field.getName()+"=");
		// Primitive numeric fields get 0 (double gets 0.0), boolean gets false, and any other type
		// null.
		if(field.getType().equals("java.lang.Integer")||field.getType().getName().equals("int"))
		{
			sb.append("0");
		}
		else if(field.getType().equals("java.lang.Character")||field.getType().getName().equals("char"))
		{
			sb.append("0");
		}
		else if(field.getType().equals("java.lang.Float")||field.getType().getName().equals("float"))
		{
			sb.append("0");
		}
		else if(field.getType().equals("java.lang.Double")||field.getType().getName().equals("double"))
		{
			sb.append("0.0");
		}
		else if(field.getType().equals("java.lang.Short")||field.getType().getName().equals("short"))
		{
			sb.append("0");
		}
		else if(field.getType().equals("java.lang.Byte")||field.getType().getName().equals("byte"))
		{
			sb.append("0");
		}
		else if(field.getType().equals("java.lang.Long")||field.getType().getName().equals("long"))
		{
			sb.append("0");
		}
		else if(field.getType().equals("java.lang.Boolean")||field.getType().getName().equals("boolean"))
		{
			sb.append("false");
		}
		else
		{
			sb.append("null");
		}
	sb.append(";\r\n");
    }
	sb.append("}\r\n");

	for(Field field:fields)
	{
		fieldName=field.getName();
		// getName gives the fully qualified type, so a String field is declared as
		// java.lang.String in the generated code.
		fieldType=field.getType().getName();

		createSetter(fieldName,fieldType);
		createGetter(fieldName,fieldType);
	}
	StringSelection ss=new StringSelection(sb.toString());
	// The selection serves as its own clipboard owner.
	Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss,ss);
}
catch(Exception e)
{
	System.out.println(e);
}
}

}
