/*
 * Shows the items of an ItemModel in a searchable JTable, with an inner panel below it that
 * displays the selected item and runs add, edit, delete and PDF export. Every change to the search
 * text reruns a model search and moves the table selection. Every selection change pushes the
 * selected item into the inner panel through setItem. The inner panel switches between a view mode
 * and add or edit modes on repeated presses of the same button, and disables the table while it
 * works. Afterwards it calls the outer viewMode to re-enable the table and reselect row 0.
 */
package com.dranonix.machines.inventory.pl.ui;

import com.dranonix.machines.inventory.pl.model.Item;
import com.dranonix.machines.inventory.pl.model.ItemModel;
import com.dranonix.machines.inventory.pl.model.exceptions.ModelException;
import com.dranonix.machines.inventory.pl.model.interfaces.ItemInterface;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.Style;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ItemPanel extends JPanel implements DocumentListener, ListSelectionListener {
    /**
     * Only ever set to VIEW_MODE here; ItemCRUDPanel declares its own mode field, so references
     * inside it never reach this one.
     */
    private MODE mode;
    private JLabel searcherrorlabel;
    private JLabel searchlabel;
    private JLabel titlelabel;
    private JTextField searchTextfield;
    private JButton clearsearchfieldbutton;
    private JTable table;
    private JScrollPane tablescrollpane;
    /**
     * Shared by the table, the search, the PDF export and the inner panel's add, update and delete
     * calls, which reach it through ItemPanel.this.
     */
    private ItemModel itemmodel;
    private ItemCRUDPanel itemcrudpanel;

    /**
     * Shared by both panels; only the inner panel uses the states other than VIEW_MODE.
     */
    private enum MODE {
        ADD_MODE, EXPORT_TO_PDF_MODE, EDIT_MODE, DELETE_MODE, VIEW_MODE
    };

    /**
     * Order matters: components must exist before they are sized and added, and listeners are
     * attached before viewMode, so its selection of row 0 reaches valueChanged and fills the
     * detail panel.
     */
    public ItemPanel() {
        initComponents();
        setAppearances();
        addListeners();
        viewMode();
    }

    /**
     * Re-enables the table and selects row 0, which fires valueChanged and shows that item; the
     * inner panel calls this after a successful add or edit and after every delete to undo its
     * table disabling.
     */
    void viewMode() {
        this.mode = MODE.VIEW_MODE;
        this.table.setVisible(true);
        this.table.setEnabled(true);
        this.searchTextfield.setVisible(true);
        this.clearsearchfieldbutton.setVisible(true);
        this.table.changeSelection(0, 0, false, false);
    }

    /**
     * The detail panel is built first, while table is still null, so its constructor must not
     * touch ItemPanel.this.table.
     */
    public void initComponents() {
        itemcrudpanel = new ItemCRUDPanel();
        searcherrorlabel = new JLabel(" ");
        searchlabel = new JLabel("Search");
        titlelabel = new JLabel("Items");
        searchTextfield = new JTextField(10);
        clearsearchfieldbutton = new JButton("c");
        itemmodel = new ItemModel();
        table = new JTable(itemmodel);
        // The vertical scrollbar is always shown, so the width left for columns does not change
        // when the rows start to overflow.
        tablescrollpane = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }

    public void setAppearances() {
        // With a null layout each child is placed only by its setBounds; lm and tm shift the whole
        // arrangement and are zero here.
        this.setLayout(null);
        int lm = 0;
        int tm = 0;

        Font datafont = new Font("Verdana", Font.PLAIN, 15);
        Font searcherrorfont = new Font("Verdana", Font.PLAIN, 10);
        Font searchlabelfont = new Font("Verdana", Font.BOLD, 8);
        searcherrorlabel.setFont(searcherrorfont);
        searchlabel.setFont(searchlabelfont);
        table.setFont(datafont);
        titlelabel.setBounds(5 + lm, 5 + tm, 50, 50);
        // getColumn(2) fails if the model reports fewer than three columns; the three widths add
        // up to 480 for the 490-wide scroll pane.
        table.getColumnModel().getColumn(0).setPreferredWidth(80);
        table.getColumnModel().getColumn(1).setPreferredWidth(80);
        table.getColumnModel().getColumn(2).setPreferredWidth(320);
        searchlabel.setBounds(20 + lm, 20 + tm, 50, 50);
        searchTextfield.setBounds(100 + lm, 20 + tm, 300, 20);
        searcherrorlabel.setBounds(100 + lm, 15 + tm, 30, 30);
        clearsearchfieldbutton.setBounds(410 + lm, 20 + tm, 30, 30);
        tablescrollpane.setBounds(0 + lm, 80 + tm, 490, 180);
        // y = 80 + 180 + 10 = 270, which is 10 pixels below the bottom of the scroll pane at 260.
        itemcrudpanel.setBounds(7 + lm, 80 + 180 + 10 + tm, 470, 250);
        itemcrudpanel.setBorder(BorderFactory.createLineBorder(Color.gray));
        add(titlelabel);
        add(searchlabel);
        add(searchTextfield);
        add(searcherrorlabel);
        add(tablescrollpane);
        add(clearsearchfieldbutton);
        add(itemcrudpanel);
    }

    private void addListeners() {
        searchTextfield.getDocument().addDocumentListener(this);
        table.getSelectionModel().addListSelectionListener(this);
    }

    /**
     * Each call first clears any earlier "Not found"; an empty or blank field returns early and
     * keeps the current selection.
     */
    private void searchItem() {
        this.searcherrorlabel.setText("");
        String searchitem = this.searchTextfield.getText().trim();
        if (searchitem.length() == 0) {
            return;
        }
        try {
            // Selecting the found row fires valueChanged, so the detail panel follows the search
            // result.
            int index = itemmodel.searchItem(searchitem, true, false);
            ListSelectionModel listselectionmodel = this.table.getSelectionModel();
            listselectionmodel.setSelectionInterval(index, index);
        } catch (ModelException modelexception) {
            // A failed search leaves the previous selection in place and only shows the message.
            this.searcherrorlabel.setText("Not found");
        }
    }

    @Override
    public void valueChanged(ListSelectionEvent lse) {
        int selectedindex = this.table.getSelectedRow();
        try {
            ItemInterface iteminterface = itemmodel.getItemAt(selectedindex);
            itemcrudpanel.setItem(iteminterface);
        } catch (ModelException modelexception) {
            // no valid row selected; details stay unchanged
        }
    }

    /**
     * Writes the table's columns for every item as a PDF table, headers in bold.
     */
    void exportToPdf(File file) throws IOException {
        // try-with-resources closes the file stream even when building the PDF throws.
        try (FileOutputStream fileoutputstream = new FileOutputStream(file)) {
            Document document = new Document(new PdfDocument(new PdfWriter(fileoutputstream)));
            document.add(new Paragraph("Items"));
            // The table is built with one column per model column, so cells wrap to a new row
            // every getColumnCount() cells: with 3 columns and 2 items, 3 header cells and 6 value
            // cells form 3 rows.
            Table pdftable = new Table(itemmodel.getColumnCount());
            Style bold = new Style().setBold();
            for (int column = 0; column < itemmodel.getColumnCount(); column++) {
                pdftable.addCell(new Cell().add(new Paragraph(itemmodel.getColumnName(column)).addStyle(bold)));
            }
            for (int row = 0; row < itemmodel.getRowCount(); row++) {
                for (int column = 0; column < itemmodel.getColumnCount(); column++) {
                    // String.valueOf turns a null cell value into the text null instead of
                    // failing.
                    pdftable.addCell(new Cell().add(new Paragraph(String.valueOf(itemmodel.getValueAt(row, column)))));
                }
            }
            document.add(pdftable);
            // Closing the Document finishes writing the PDF to the stream before the try block
            // closes that stream.
            document.close();
        }
    }

    /**
     * All three document callbacks rerun the search, so each keystroke, paste or deletion searches
     * the whole current text.
     */
    @Override
    public void changedUpdate(DocumentEvent ev) {
        searchItem();
    }

    @Override
    public void removeUpdate(DocumentEvent ev) {
        searchItem();
    }

    @Override
    public void insertUpdate(DocumentEvent ev) {
        searchItem();
    }

    /**
     * Non-static so it can reach the outer table, model and viewMode through ItemPanel.this; an
     * unqualified viewMode() inside it means its own method.
     */
    class ItemCRUDPanel extends JPanel implements ActionListener {
        /**
         * Drives the two-press add and edit buttons: the first press switches into the mode, and
         * the next press in the same mode saves.
         */
        private MODE mode;
        private JLabel namecaptionlabel, codecaptionlabel, pricecaptionlabel, categorycaptionlabel;
        private JLabel namelabel, codelabel, pricelabel, categorylabel;
        private JButton addbutton, editbutton, deletebutton, cancelbutton, exporttopdfbutton, cancelcodebutton, cancelnamebutton, cancelcategorybutton, cancelpricebutton;
        private ImageIcon addicon, editicon, deleteicon, cancelicon, saveicon, exporttopdficon;
        private JTextField nametextfield, codetextfield, pricetextfield, categorytextfield;
        private JPanel buttonpanel;
        /**
         * Holds the item picked for deletion; set only in deleteMode.
         */
        private ItemInterface iteminterface;

        public ItemCRUDPanel() {
            initComponents();
            setAppearances();
            addListeners();
            viewMode();
        }

        /**
         * Hides the input fields and the per-field clear buttons, restores the icons that add and
         * edit swap to saveicon, and re-enables export. It leaves the outer table alone, so
         * callers also call ItemPanel.this.viewMode or setEnabled(true).
         */
        public void viewMode() {
            this.mode = MODE.VIEW_MODE;
            this.nametextfield.setVisible(false);
            this.codetextfield.setVisible(false);
            this.pricetextfield.setVisible(false);
            this.categorytextfield.setVisible(false);
            this.addbutton.setIcon(addicon);
            this.editbutton.setIcon(editicon);
            this.deletebutton.setIcon(deleteicon);
            this.cancelbutton.setIcon(cancelicon);
            this.exporttopdfbutton.setIcon(exporttopdficon);
            this.addbutton.setVisible(true);
            this.editbutton.setVisible(true);
            this.deletebutton.setVisible(true);
            this.cancelbutton.setVisible(true);
            this.codelabel.setVisible(true);
            this.namelabel.setVisible(true);
            this.pricelabel.setVisible(true);
            this.categorylabel.setVisible(true);
            this.exporttopdfbutton.setEnabled(true);
            this.cancelcodebutton.setVisible(false);
            this.cancelpricebutton.setVisible(false);
            this.cancelnamebutton.setVisible(false);
            this.cancelcategorybutton.setVisible(false);
        }

        public void initComponents() {
            addicon = new ImageIcon("c:\\app\\Icons\\add.png");
            editicon = new ImageIcon("c:\\app\\Icons\\edit.png");
            deleteicon = new ImageIcon("c:\\app\\Icons\\delete.png");
            cancelicon = new ImageIcon("c:\\app\\Icons\\cancel.png");
            exporttopdficon = new ImageIcon("c:\\app\\Icons\\pdf.png");
            saveicon = new ImageIcon("C:\\project\\testcase\\resources\\images");
            addbutton = new JButton("");
            editbutton = new JButton("");
            deletebutton = new JButton("");
            cancelbutton = new JButton("");
            exporttopdfbutton = new JButton("");
            namecaptionlabel = new JLabel("Name");
            codecaptionlabel = new JLabel("Code");
            pricecaptionlabel = new JLabel("Price");
            categorycaptionlabel = new JLabel("Category");
            namelabel = new JLabel("t");
            codelabel = new JLabel("t");
            pricelabel = new JLabel("t");
            categorylabel = new JLabel("t");
            buttonpanel = new JPanel();
            nametextfield = new JTextField();
            codetextfield = new JTextField();
            pricetextfield = new JTextField();
            categorytextfield = new JTextField();
            cancelcodebutton = new JButton("..");
            cancelnamebutton = new JButton("..");
            cancelcategorybutton = new JButton("..");
            cancelpricebutton = new JButton("..");
        }

        public void setAppearances() {
            int tm = 0;
            // Rows sit 30 pixels apart at y 10, 40, 70 and 100. Each text field is 25 high at 23,
            // 53, 83 and 113, which centres it on the same line as its 50-high value label (10 +
            // 25 = 35 against 23 + 12.5 = 35.5), so a field can replace its label in place.
            codecaptionlabel.setBounds(10, 10, 50, 50);
            namecaptionlabel.setBounds(10, 40, 50, 50);
            pricecaptionlabel.setBounds(10, 70, 50, 50);
            categorycaptionlabel.setBounds(10, 100, 70, 50);
            codelabel.setBounds(90, 10, 50, 50);
            namelabel.setBounds(90, 40, 50, 50);
            pricelabel.setBounds(90, 70, 50, 50);
            categorylabel.setBounds(90, 100, 70, 50);
            // These bounds are relative to buttonpanel, not to this panel.
            addbutton.setBounds(25, 10, 50, 50);
            editbutton.setBounds(95, 10, 50, 50);
            deletebutton.setBounds(165, 10, 50, 50);
            cancelbutton.setBounds(235, 10, 50, 50);
            exporttopdfbutton.setBounds(305, 10, 50, 50);
            codetextfield.setBounds(90, 23, 150, 25);
            nametextfield.setBounds(90, 53, 150, 25);
            pricetextfield.setBounds(90, 83, 150, 25);
            categorytextfield.setBounds(90, 113, 150, 25);
            buttonpanel.setLayout(null);
             this.buttonpanel.add(addbutton);
            this.buttonpanel.add(editbutton);
            this.buttonpanel.add(deletebutton);
            this.buttonpanel.add(cancelbutton);
            this.buttonpanel.add(exporttopdfbutton);
            // The y offset works out to 165, which puts the 70-high button row at 165..235 inside
            // the 250-high area the outer panel gives this one.
            this.buttonpanel.setBounds(55,(0 + tm) + 5 + (30) + 5 + (30) + 5 + (30) + 5 + (30) + 25,  370, 70);
            this.buttonpanel.setBorder(BorderFactory.createLineBorder(Color.red));
            cancelcodebutton.setBounds(250, 23, 50, 25);
            cancelnamebutton.setBounds(250, 53, 50, 25);
            cancelpricebutton.setBounds(250, 83, 50, 25);
            cancelcategorybutton.setBounds(250, 113, 50, 25);
            add(buttonpanel);
            add(namecaptionlabel);
            add(pricecaptionlabel);
            add(categorycaptionlabel);
            add(codecaptionlabel);
            add(codetextfield);
            add(nametextfield);
            add(pricetextfield);
            add(categorytextfield);
            add(namelabel);
            add(pricelabel);
            add(categorylabel);
            add(codelabel);
            add(cancelcodebutton);
            add(cancelnamebutton);
            add(cancelcategorybutton);
            add(cancelpricebutton);
            // Setting the null layout after adding the children is enough, because bounds are only
            // applied when the container is laid out.
            this.setLayout(null);
        }

        /**
         * Every button reports to actionPerformed, which tells them apart by the event source.
         */
        public void addListeners() {
            addbutton.addActionListener(this);
            editbutton.addActionListener(this);
            deletebutton.addActionListener(this);
            cancelbutton.addActionListener(this);
            exporttopdfbutton.addActionListener(this);
            cancelnamebutton.addActionListener(this);
            cancelcodebutton.addActionListener(this);
            cancelcategorybutton.addActionListener(this);
            cancelpricebutton.addActionListener(this);
        }

        /**
         * A call from any other mode only switches the view: the table is disabled, the name,
         * price and category fields and their clear buttons appear, and add shows saveicon. A call
         * while already in ADD_MODE validates and saves.
         */
        public void addMode() {
            if (this.mode != MODE.ADD_MODE) {
                ItemPanel.this.table.setEnabled(false);
                this.mode = MODE.ADD_MODE;
                this.addbutton.setIcon(saveicon);
                this.nametextfield.setVisible(true);
                // The code field stays hidden because a new item's code is not entered here.
                this.codetextfield.setVisible(false);
                this.pricetextfield.setVisible(true);
                this.categorytextfield.setVisible(true);
                this.addbutton.setVisible(true);
                this.editbutton.setVisible(false);
                this.deletebutton.setVisible(false);
                this.cancelbutton.setVisible(true);
                this.codelabel.setVisible(false);
                this.namelabel.setVisible(false);
                this.pricelabel.setVisible(false);
                this.categorylabel.setVisible(false);
                this.exporttopdfbutton.setEnabled(false);
                this.cancelcodebutton.setVisible(false);
                this.cancelpricebutton.setVisible(true);
                this.cancelnamebutton.setVisible(true);
                this.cancelcategorybutton.setVisible(true);
            } else {
                // Checks run in the order name, category, price; the first empty one shows a
                // message and leaves the panel in add mode with the typed text intact.
                if (this.nametextfield.getText().trim().length() == 0) {
                    JOptionPane.showMessageDialog(ItemPanel.this, "Name Reqiered");
                    return;
                }
                if (this.categorytextfield.getText().trim().length() == 0) {
                    JOptionPane.showMessageDialog(ItemPanel.this, "Category Required");
                    return;
                }
                if (this.pricetextfield.getText().trim().length() == 0) {
                    JOptionPane.showMessageDialog(ItemPanel.this, "Price Required");
                    return;
                }
                String tempName = this.nametextfield.getText().trim();
                String tempCategory = this.categorytextfield.getText().trim();
                int tempPrice;
                try {

                    // Only whole numbers parse: 120 passes, while 12.5, 1,000 or abc end in the
                    // number message.
                    tempPrice = Integer.parseInt(this.pricetextfield.getText().trim());
                } catch (NumberFormatException nfme) {
                    JOptionPane.showMessageDialog(ItemPanel.this, "Invalid Input,Only Number Allowed");
                    return;
                }
                ItemInterface iteminterface = new Item();
                iteminterface.setName(tempName);
                iteminterface.setCategory(tempCategory);
                iteminterface.setPrice(tempPrice);
                try {
                    // On ModelException the message is shown and the panel stays in add mode so
                    // the input can be corrected.
                    ItemPanel.this.itemmodel.add(iteminterface);
                } catch (ModelException modelexception) {
                    JOptionPane.showMessageDialog(ItemPanel.this, modelexception.getMessage());
                    return;
                }
                // getCode is read after add returns, so the message shows whatever code the item
                // holds once the model has taken it.
                JOptionPane.showMessageDialog(ItemPanel.this, "Item Added With Code :" + iteminterface.getCode());
                // The table is refreshed before ItemPanel.this.viewMode selects row 0, so the
                // selection is made against the new rows.
                ItemPanel.this.itemmodel.fireTableDataChanged();
                // The text fields are not cleared here; only the cancel button clears them.
                ItemPanel.this.viewMode();
                viewMode();
            }
        }

        @Override
        public void actionPerformed(ActionEvent ae) {
            // The branches are separate ifs rather than else-ifs, and only the per-field clear
            // buttons return early; each event has one source, so at most one branch runs.
            if (ae.getSource() == addbutton) {
                ItemPanel.this.table.setEnabled(false);
                addMode();
            }
            if (ae.getSource() == cancelcodebutton) {
                this.codetextfield.setText("");
                return;
            }
            if (ae.getSource() == cancelnamebutton) {
                this.nametextfield.setText("");
                return;
            }
            if (ae.getSource() == cancelpricebutton) {
                this.pricetextfield.setText("");
                return;
            }
            if (ae.getSource() == cancelcategorybutton) {
                this.categorytextfield.setText("");
                return;
            }
           
            if (ae.getSource() == editbutton) 
            {
                editMode();
            }
             // Cancel clears the name, price and category fields, re-enables the table and returns
             // to view mode; the selection and the shown details stay as they were.
             if (ae.getSource() == cancelbutton) {
                this.pricetextfield.setText("");
                this.nametextfield.setText("");
                this.categorytextfield.setText("");
                ItemPanel.this.table.setEnabled(true);
                viewMode();

            }
            if (ae.getSource() == deletebutton) {
                deleteMode();
            }
            if (ae.getSource() == exporttopdfbutton) {
                exportToPdfMode();
            }
        }

        /**
         * Asks for a file and writes the table's items there as a PDF, then returns to view mode.
         */
        public void exportToPdfMode() {
            // Export leaves the table enabled; a cancelled chooser writes nothing and still ends
            // in viewMode.
            this.mode = MODE.EXPORT_TO_PDF_MODE;
            JFileChooser filechooser = new JFileChooser();
            if (filechooser.showSaveDialog(ItemPanel.this) == JFileChooser.APPROVE_OPTION) {
                try {
                    ItemPanel.this.exportToPdf(filechooser.getSelectedFile());
                    JOptionPane.showMessageDialog(ItemPanel.this, "Exported to " + filechooser.getSelectedFile());
                } catch (IOException ioexception) {
                    JOptionPane.showMessageDialog(ItemPanel.this, ioexception.getMessage());
                }
            }
            viewMode();
        }

        public void deleteMode() {
            this.mode = MODE.DELETE_MODE;
            ItemPanel.this.table.setEnabled(false);
            // Disabling the table keeps its current selection, so this is still the row the user
            // picked.
            int itemindex = ItemPanel.this.table.getSelectedRow();
            // With no selection the index is -1; both viewModes then re-enable the table and
            // select row 0.
            if (itemindex < 0 || itemindex >= ItemPanel.this.itemmodel.getRowCount()) {
                this.viewMode();
                ItemPanel.this.viewMode();
                return;
            }
            try {
                this.iteminterface = ItemPanel.this.itemmodel.getItemAt(itemindex);
                int result = JOptionPane.showConfirmDialog(ItemPanel.this, "Do you want to delete " + this.iteminterface.getName(), "Delete", JOptionPane.YES_NO_CANCEL_OPTION);
                // Anything but Yes (No, Cancel or closing the dialog) restores both panels without
                // deleting anything.
                if (result != JOptionPane.YES_OPTION) {
                    ItemPanel.this.viewMode();
                    this.viewMode();
                    return;
                }
                // Deletion is by code, taken from the item fetched at the selected row.
                ItemPanel.this.itemmodel.delete(iteminterface.getCode());
                JOptionPane.showMessageDialog(this, "Item Deleted !");
            } catch (ModelException exception) {
                JOptionPane.showMessageDialog(this, exception.getMessage());
            }
            // Reached after a confirmed delete or a ModelException: both panels return to view
            // mode, the table is re-enabled, and the table is refreshed last.
            this.viewMode();
            ItemPanel.this.viewMode();
            ItemPanel.this.table.setEnabled(true);
            ItemPanel.this.itemmodel.fireTableDataChanged();
        }

        public void editMode() {
            // As in addMode, the first press only switches the view; the fields are not filled
            // from the selected item, so they show whatever text they last held.
            if (this.mode != MODE.EDIT_MODE) {
                this.mode = MODE.EDIT_MODE;
                ItemPanel.this.table.setEnabled(false);
                this.nametextfield.setVisible(true);
                this.pricetextfield.setVisible(true);
                this.categorytextfield.setVisible(true);
                this.editbutton.setIcon(saveicon);
                this.addbutton.setVisible(false);
                this.editbutton.setVisible(true);
                this.deletebutton.setVisible(false);
                this.cancelbutton.setVisible(true);
                this.exporttopdfbutton.setEnabled(false);
                 // The code stays visible as a label because the save step reads it back from
                 // codelabel.
                 this.codelabel.setVisible(true);
                  this.namelabel.setVisible(false);
                    this.pricelabel.setVisible(false);
                this.categorylabel.setVisible(false);
                 this.cancelcodebutton.setVisible(false);
                this.cancelpricebutton.setVisible(true);
                this.cancelnamebutton.setVisible(true);
                this.cancelcategorybutton.setVisible(true);
                this.editbutton.setIcon(saveicon);

            } else {
                if (this.nametextfield.getText().trim().length() == 0) {
                    JOptionPane.showMessageDialog(ItemPanel.this, "Name Required");
                    return;
                }
                if (this.categorytextfield.getText().trim().length() == 0) {
                    JOptionPane.showMessageDialog(ItemPanel.this, "Category Required");
                    return;
                }
                if (this.pricetextfield.getText().trim().length() == 0) {
                    JOptionPane.showMessageDialog(ItemPanel.this, "Price Required");
                    return;
                }
                String tempName = this.nametextfield.getText().trim();
                String tempCategory = this.categorytextfield.getText().trim();
                int tempCode, tempPrice;
                try {
                    // codelabel holds the code last written by setItem. If it is blank because
                    // setItem got null, or still holds its initial text, parsing fails and the
                    // number message is shown. The search field stays active in this mode, so a
                    // search that moves the selection also changes which code is saved.
                    tempCode = Integer.parseInt(this.codelabel.getText());
                    tempPrice = Integer.parseInt(this.pricetextfield.getText().trim());
                } catch (NumberFormatException nfme) {
                    JOptionPane.showMessageDialog(ItemPanel.this, "Invalid Input,Only Number Allowed");
                    return;
                }
                ItemInterface iteminterface = new Item();
                iteminterface.setCode(tempCode);
                iteminterface.setName(tempName);
                iteminterface.setCategory(tempCategory);
                iteminterface.setPrice(tempPrice);
                try {
                    // update receives a fresh Item carrying the code of the row being edited,
                    // together with the new name, category and price.
                    ItemPanel.this.itemmodel.update(iteminterface);
                } catch (ModelException modelexception) {
                    JOptionPane.showMessageDialog(ItemPanel.this, modelexception.getMessage());
                    return;
                }
                JOptionPane.showMessageDialog(ItemPanel.this, "Item Updated With Code " + tempCode);
                ItemPanel.this.viewMode();
                this.viewMode();
                // No fireTableDataChanged here; repaint redraws the table from the model as it now
                // stands.
                ItemPanel.this.table.repaint();
            }
        }
      

        /**
         * Called by valueChanged on each selection change; a null item blanks the four labels with
         * a single space.
         */
        public void setItem(ItemInterface item) {
            if (item == null) {
                this.codelabel.setText(" ");
                this.namelabel.setText(" ");
                this.pricelabel.setText(" ");
                this.categorylabel.setText(" ");
            } else {
                this.codelabel.setText(String.valueOf(item.getCode()));
                this.namelabel.setText(item.getName());
                this.pricelabel.setText(String.valueOf(item.getPrice()));
                this.categorylabel.setText(item.getCategory());

            }
        }

    }
}
