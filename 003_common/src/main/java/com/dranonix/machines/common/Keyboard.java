/*
 * Reads typed console input through one BufferedReader over System.in, built once in the static
 * initializer and shared by all calls. Each numeric reader takes a whole line via getString and
 * parses it, while getChar takes a single character; both then discard whatever input is already
 * buffered, so leftover type-ahead never reaches the next call. The prompt overloads print without
 * a newline first. An IOException leaves the starting default (' ', 0, or an empty string) as the
 * result.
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
private static BufferedReader bufferedReader;
static
{
bufferedReader=new BufferedReader(new InputStreamReader(System.in)); 
}
public static char getChar()
{
char ch=' '; 
try
{
ch=(char)bufferedReader.read();
// Drains the rest of the typed line, including its line terminator, so the next read starts fresh;
// ready() stops the loop once nothing more is buffered, without blocking.
while(bufferedReader.ready())
{
bufferedReader.read();
}
}catch(IOException ioException){}
return ch;
}
public static char getChar(String prompt)
{
System.out.print(prompt);
return getChar();
}
public static float getFloat()
{
float fvalue=0.0f; 
try
{
fvalue=Float.parseFloat(getString());
while(bufferedReader.ready())
{
bufferedReader.read();
}
}catch(IOException ioException){}
return fvalue;
}
public static float getFloat(String prompt)
{
System.out.print(prompt);
return getFloat();
}
public static double getDouble()
{
double dvalue=0.0;
try
{
dvalue=Double.parseDouble(getString());
while(bufferedReader.ready())
{
bufferedReader.read();
}
}catch(IOException ioException){}
return dvalue;
}
public static double getDouble(String prompt)
{
System.out.print(prompt);
return getDouble();
}
public static byte getByte()
{
byte bvalue=0; 
try
{
bvalue=Byte.parseByte(getString());
while(bufferedReader.ready())
{
bufferedReader.read();
}
}catch(IOException ioException){}
return bvalue;
}
public static byte getByte(String prompt)
{
System.out.print(prompt);
return getByte();
}
public static short getShort()
{
short svalue=0; 
try
{
svalue=Short.parseShort(getString());
while(bufferedReader.ready())
{
bufferedReader.read();
}
}catch(IOException ioException){}
return svalue;
}
public static short getShort(String prompt)
{
System.out.print(prompt);
return getShort(); 
}
public static int getInt()
{
int ivalue=0; 
try
{
ivalue=Integer.parseInt(getString());
while(bufferedReader.ready())
{
bufferedReader.read();
}
}catch(IOException ioException){}
return ivalue;
}
public static int getInt(String prompt)
{
System.out.print(prompt);
return getInt(); 
}
public static String getString()
{
String svalue=""; 
try
{
// At end of input readLine yields null, which the numeric readers then hand to their parse calls.
svalue=bufferedReader.readLine();
}catch(IOException ioException){}
return svalue;
}
public static String getString(String prompt)
{
System.out.print(prompt);
return getString(); 
}
public static long getLong()
{
long lvalue=0;
try
{
lvalue=Long.parseLong(getString());
while(bufferedReader.ready())
{
bufferedReader.read();
}
}catch(IOException ioException){}
return lvalue;
}
public static long getLong(String prompt)
{
System.out.print(prompt);
return getLong();
}
}
