package com.dranonix.machines.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TMUtilityTest
{
@Test
void allTrimCollapsesBlanksOutsideQuotes()
{
assertEquals("select \"a   b\" from\u0000t",TMUtility.allTrim("  select   \"a   b\"  from\u0000\u0000t  "));
assertEquals("",TMUtility.allTrim("   "));
}

@Test
void longToBytesGivesBitsMostSignificantFirst()
{
byte bits[]=TMUtility.longToBytes(10);
assertEquals(64,bits.length);
assertEquals(1,bits[60]);
assertEquals(0,bits[61]);
assertEquals(1,bits[62]);
assertEquals(0,bits[63]);
}

@Test
void bytesToLongReadsTheBitsBetweenStartAndEnd()
{
assertEquals(10,TMUtility.bytesToLong(new byte[]{1,0,1,0},0,3));
assertEquals(5,TMUtility.bytesToLong(new byte[]{1,0,1,0},0,2));
assertEquals(123456789L,TMUtility.bytesToLong(TMUtility.longToBytes(123456789L),0,63));
}
}
