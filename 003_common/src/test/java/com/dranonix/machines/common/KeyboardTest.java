/*
 * Feeds nine typed lines through TypedInput and reads them back with the Keyboard getters in
 * order, one line per call.
 */
package com.dranonix.machines.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class KeyboardTest
{
@Test
void eachGetterReadsOneTypedLine()
{
// Keyboard binds System.in when the class is first used, so the typed lines are set up first.
System.setIn(new TypedInput("yes please","2.5","-3.25","7","300","9000000000","42","Ravi Kumar","abc"));
// getChar returns the first character of the line; the rest of the line is not left over for the
// next call.
assertEquals('y',Keyboard.getChar("Continue? "));
assertEquals(2.5f,Keyboard.getFloat());
assertEquals(-3.25,Keyboard.getDouble());
assertEquals((byte)7,Keyboard.getByte());
assertEquals((short)300,Keyboard.getShort());
assertEquals(9000000000L,Keyboard.getLong());
assertEquals(42,Keyboard.getInt());
assertEquals("Ravi Kumar",Keyboard.getString());
// A line that does not parse throws NumberFormatException; once input is used up, getString
// returns null.
assertThrows(NumberFormatException.class,Keyboard::getInt);
assertNull(Keyboard.getString());
}
}
