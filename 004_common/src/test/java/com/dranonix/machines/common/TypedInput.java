package com.dranonix.machines.common;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;

/**
 * Stands in for a console: each line becomes available only once the previous one has been read,
 * as when a user types one line at a time.
 */
class TypedInput extends InputStream
{
private final LinkedList<byte[]> lines=new LinkedList<>();
private int position;
TypedInput(String... typedLines)
{
for(String line:typedLines) lines.add((line+"\n").getBytes(StandardCharsets.UTF_8));
}
@Override
public int read()
{
byte one[]=new byte[1];
return read(one,0,1)==-1?-1:one[0];
}
@Override
public int read(byte buffer[],int offset,int length)
{
if(lines.isEmpty()) return -1;
byte line[]=lines.getFirst();
int count=Math.min(length,line.length-position);
System.arraycopy(line,position,buffer,offset,count);
position+=count;
if(position==line.length)
{
lines.removeFirst();
position=0;
}
return count;
}
@Override
public int available()
{
// A line not yet started counts as not typed yet.
return position==0?0:lines.getFirst().length-position;
}
}
