package com.dranonix.machines.utils.example;

import com.dranonix.machines.utils.TMUtility;

/**
 * Example: trims the text given as the first argument and turns the number given as the second
 * into bits and back.
 */
public class TMUtilityExample
{
public static void main(String args[])
{
System.out.println("["+TMUtility.allTrim(args[0])+"]");
long number=Long.parseLong(args[1]);
byte bits[]=TMUtility.longToBytes(number);
StringBuilder sb=new StringBuilder();
for(byte bit:bits) sb.append(bit);
System.out.println(sb.toString().replaceFirst("^0+(?=.)",""));
System.out.println(TMUtility.bytesToLong(bits,0,63));
}
}
