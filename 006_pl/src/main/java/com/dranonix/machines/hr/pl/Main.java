/*
 * Program entry point: builds one DesignationUI and makes it visible at startup.
 */
package com.dranonix.machines.hr.pl;

import com.dranonix.machines.hr.pl.ui.DesignationUI;

public class Main
{
public static void main(String args[])
{
DesignationUI designationUI;
designationUI=new DesignationUI();
designationUI.setVisible(true);
}
}
