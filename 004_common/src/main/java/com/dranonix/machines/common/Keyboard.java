/*
 * Reads console input through one buffered reader over standard input. Prompt overloads print
 * without a newline, then delegate; numeric readers parse a whole line from getString.
 */
package com.dranonix.machines.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Keyboard
{
private Keyboard()
{
}
/**
 * Shared by every method, so character and line reads consume one stream.
 */
private static BufferedReader br;
static
{
br=new BufferedReader(new InputStreamReader(System.in));	
}
public static char getCharacter()
{
char ch='\0';
try
{
ch=(char)br.read();
// Drops the rest of the already buffered input, such as the newline, so the next read starts
// fresh.
while(br.ready())
{
br.read();
}
}catch(IOException ioException)
{
// A failed read returns '\0'.
System.out.println("IOException");
}
return ch;
}
public static char getCharacter(String promptMessage)
{
System.out.print(promptMessage);
return getCharacter();
}
public static String getString()
{
String str="";
try
{
// Null at end of input; the empty string after an IOException.
str=br.readLine();
}catch(IOException ioException)
{
System.out.println("IOException");
}
return str;
}
public static String getString(String promptMessage)
{
System.out.print(promptMessage);
return getString();
}
public static int getInt()
{
// Text such as " 12" or "abc" makes parseInt throw NumberFormatException.
return Integer.parseInt(getString());
}
public static int getInt(String promptMessage)
{
System.out.print(promptMessage);
return getInt();
}
public static long getLong()
{
return Long.parseLong(getString());
}
public static long getLong(String promptMessage)
{
System.out.print(promptMessage);
return getLong();
}
public static short getShort()
{
return Short.parseShort(getString());
}
public static short getShort(String promptMessage)
{
System.out.print(promptMessage);
return getShort();
}
public static byte getByte()
{
return Byte.parseByte(getString());
}
public static byte getByte(String promptMessage)
{
System.out.print(promptMessage);
return getByte();
}
public static float getFloat()
{
return Float.parseFloat(getString());
}
public static float getFloat(String promptMessage)
{
System.out.print(promptMessage);
return getFloat();
}
public static double getDouble()
{
return Double.parseDouble(getString());
}
public static double getDouble(String promptMessage)
{
System.out.print(promptMessage);
return getDouble();
}
}
