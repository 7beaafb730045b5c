/*
 * Top-level window that holds a single item panel, placed with absolute bounds and centred on the
 * screen. The constructor must run initComponents before setAppearance, because setAppearance uses
 * the panel and the content pane that initComponents creates. addListeners then makes closing the
 * window end the program.
 */
package com.dranonix.machines.inventory.pl.ui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;

public class ItemFrame extends JFrame
{
    private ItemPanel itempanel;
    private Container container;
    public ItemFrame()
    {
        super("Inventory Application");
        initComponents();
        setAppearance();
        addListeners();
    }
    public void initComponents()
    {
        itempanel=new ItemPanel();
        container=getContentPane();
    }
    public void setAppearance()
    {
        itempanel.setBounds(5, 5, 490, 550);
        itempanel.setBorder(BorderFactory.createLineBorder(Color.gray));
        // With no layout manager, the panel's setBounds values are used directly: a 490x550 panel
        // at (5,5) sits inside the 510x600 frame.
        container.setLayout(null);
        setSize(510,600);
        setVisible(true);
        container.add(itempanel);
        Dimension dimension=Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the frame: on a 1920x1080 screen a 510x600 frame goes to (960-255, 540-300) =
        // (705, 240).
        setLocation(dimension.width/2 - getWidth()/2 , dimension.height/2 - getHeight()/2);
    }
    public void addListeners()
    {
        addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent ev)
            {
                // Closing the window terminates the whole JVM.
                System.exit(0);
            }
        });
    }
}
