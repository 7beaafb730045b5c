package com.dranonix.machines.hr.pl.ui;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

/**
 * The designation window: sized and centred on the screen; closing it ends the program.
 */
public class DesignationUI extends JFrame
{
public DesignationUI()
{
super("Designations");
setSize(510,600);
Dimension dimension=Toolkit.getDefaultToolkit().getScreenSize();
setLocation(dimension.width/2-getWidth()/2,dimension.height/2-getHeight()/2);
setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
}
}
