/*
 * Starts the program by constructing an ItemFrame from main.
 */
package com.dranonix.machines.inventory.pl.ui;

class psp
{
	public static void main(String args[])
	{
		new ItemFrame();
	}
}
