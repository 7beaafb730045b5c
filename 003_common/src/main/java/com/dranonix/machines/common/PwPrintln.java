/*
 * Turns each line of an existing text file into a Java pw.println statement written to Temp.temp
 * in the working directory, truncating that file first.
 */
package com.dranonix.machines.common;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class PwPrintln
{
private RandomAccessFile randomAccessFile ;
private File file;
private RandomAccessFile tempRandomAccessFile;
public PwPrintln(String fileName)
{
try
{
file=new File(fileName);
// A missing file only prints a message; Temp.temp is then left untouched.
if(file.exists()==false)
{
System.out.println("File : "+fileName+" doesn't exists.");
return;
}
randomAccessFile=new RandomAccessFile(file,"rw");
file=new File("Temp.temp");
tempRandomAccessFile=new RandomAccessFile(file,"rw");
tempRandomAccessFile.setLength(0);
while(randomAccessFile.getFilePointer()<randomAccessFile.length())
{
// Backslashes are escaped before quotes so the backslashes added for quotes are not doubled again.
tempRandomAccessFile.writeBytes("pw.println(\""+randomAccessFile.readLine().replace("\\","\\\\").replace("\"","\\\"")+"\");\r\n");
}
randomAccessFile.close();
tempRandomAccessFile.close();
}catch(IOException ioException)
{
System.out.println(ioException.getMessage());
}
}
public static void main(String args[])
{
String fileName=args[0].trim();
new PwPrintln(fileName);
}
}
