package com.dranonix.machines.utils;

public class TMUtility
{
private TMUtility()
{

}
public static String allTrim(String str)
{
StringBuffer sb=new StringBuffer();
int i=0,len=str.length();
char ch;
while(i<len && (str.charAt(i)==' ' || str.charAt(i)=='\u0000')) i++;
while(i<len)
{
ch=str.charAt(i);

if(ch=='"')
{
sb.append(ch);
i++;
while(i<len)
{
ch=str.charAt(i);
sb.append(ch);
if(ch=='"')
{
    i++;
    break;
}
i++;
}
continue;
}

if(ch==' '||ch=='\u0000')
{
sb.append(ch);
i++;
while(i<len && (str.charAt(i)==' '|| str.charAt(i)=='\u0000')) i++;
}
else
{
sb.append(ch);
i++;
}
}
if(sb.length()>0 && (str.charAt(len-1)==' ' || str.charAt(len-1)=='\u0000')) sb.delete(sb.length()-1,sb.length());
return sb.toString();
}
public static long bytesToLong(byte arr[],int start,int end)
{
long result=0;
int i=0;
while(end>=start)
{
result+=(long)Math.pow(2,i)*arr[end];
i++;
end--;
}
return result;
}



public static byte[] longToBytes(long num)
{
byte[] binaryEquivalent=new byte[64];
int i=63;
while (num>0)
{
if(num%2==0) 
binaryEquivalent[i]=0;
else
binaryEquivalent[i]=1;
num=num/2;
i--;
}
return binaryEquivalent;
}

}
