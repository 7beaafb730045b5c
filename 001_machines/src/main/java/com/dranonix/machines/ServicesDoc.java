/*
 * Builds a PDF that documents compiled classes through reflection. main takes a class directory
 * and an output directory, and hands both to generatePDF. generatePDF gets the classes from
 * getAllClasses, whose recursive walk loads every .class file by a name taken from its path. It
 * then writes one titled two-column table per class, and addRowToTable fills each row. A class
 * that fails to load, or a failure while writing, is printed to standard output and not thrown.
 */
package com.dranonix.machines;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.Style;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.List;

public class ServicesDoc {

    // Strips the root directory prefix and the ".class" suffix, turning the rest into a dotted class name.
    private static String getClassName(File file, String rootPath) {
        String absolutePath = file.getAbsolutePath();
        // The +1 skips the separator after the root, and the 6 drops ".class". For example, root
        // "/r" and file "/r/a/B.class" give "a/B", which becomes "a.B", so the root must be a
        // package root.
        return absolutePath.substring(rootPath.length() + 1, absolutePath.length() - 6).replace(File.separatorChar, '.');
    }

    /**
     * Recurses depth-first and adds to the shared list, so classes appear in listFiles order,
     * which is unspecified. A root that is not a directory, or a null listing, adds nothing.
     */
    private static void processFileBasedClasses(File file, List<Class> classes, String rootPath) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        processFileBasedClasses(f, classes, rootPath);
                    } else if (f.isFile() && f.getName().endsWith(".class")) {
                        try {
                            String className = getClassName(f, rootPath);
                            if (className != null) {
                                // Class.forName uses ServicesDoc's own class loader and
                                // initializes the class, which runs its static initializers. The
                                // directory must therefore be reachable by that loader.
                                classes.add(Class.forName(className));
                            }
                        } catch (Exception | LinkageError e) {
                            System.out.println(e);
                        }
                    }
                }
            }
        }
    }

    private static List<Class> getAllClasses(String aPath) {
        List<Class> allClasses = new ArrayList<>();
        File root = new File(aPath);
        processFileBasedClasses(root, allClasses, root.getAbsolutePath());
        return allClasses;
    }

    private static void generatePDF(String directoryPath, String pdfPath) {
        try {
            // The output file is opened before the scan starts, so its parent directory must
            // already exist.
            PdfWriter writer = new PdfWriter(new FileOutputStream(pdfPath));
            PdfDocument pdf = new PdfDocument(writer);
            Document document = new Document(pdf);

            List<Class> allClasses = getAllClasses(directoryPath);

            for (Class clazz : allClasses) {
                Paragraph classNameParagraph = new Paragraph("Class Name: " + clazz.getName());
                document.add(classNameParagraph);

                Table table = new Table(2);

                Style bold = new Style().setBold();
                Cell attributeHeader = new Cell().add(new Paragraph("Attribute").addStyle(bold));
                Cell valueHeader = new Cell().add(new Paragraph("Value").addStyle(bold));

                table.addCell(attributeHeader);
                table.addCell(valueHeader);

                // getAnnotations also returns @Inherited annotations from superclasses. The field,
                // method and parameter rows use only declared members and annotations.
                addRowToTable(table, "Class Annotation", clazz.getAnnotations());

                for (Field field : clazz.getDeclaredFields()) {
                    addRowToTable(table, "Field Type", field.getType().getName());
                    addRowToTable(table, "Field Name", field.getName());
                    addRowToTable(table, "Field Annotation", field.getDeclaredAnnotations());
                }

                for (Method method : clazz.getDeclaredMethods()) {
                    addRowToTable(table, "Method Name", method.getName());
                    addRowToTable(table, "Number of Annotations", String.valueOf(method.getDeclaredAnnotations().length));
                    addRowToTable(table, "Method Annotation", method.getDeclaredAnnotations());

                    for (Parameter param : method.getParameters()) {
                        // Without the -parameters compiler flag, the reflected names are
                        // synthetic, such as arg0.
                        addRowToTable(table, "Parameter Name", param.getName());
                        addRowToTable(table, "Parameter Type", param.getType().getName());
                        addRowToTable(table, "Parameter Annotation", param.getDeclaredAnnotations());
                    }
                }

                document.add(table);
                document.add(new Paragraph("\n"));
            }
            // Closing the document writes the PDF out and closes the underlying writer.
            document.close();
        } catch (Exception e) {
            System.out.println(e);
        }
    }
    
    /**
     * Each call adds cells in pairs, which fills whole rows of the two-column table. For the four
     * annotation labels, an array adds one row per annotation, so an empty array adds no row. Any
     * other value is shown through String.valueOf, so null prints as "null".
     */
    private static void addRowToTable(Table table, String attribute, Object value) {

    
    Style bold = new Style().setBold();
    if ("Class Annotation".equals(attribute) || "Field Annotation".equals(attribute) || "Parameter Annotation".equals(attribute) || "Method Annotation".equals(attribute)) {
        if (value instanceof Annotation[]) {
                    Annotation[] annotations = (Annotation[]) value;
            for (Annotation annotation : annotations) {
                table.addCell(new Cell().add(new Paragraph(attribute).addStyle(bold)));
                table.addCell(new Cell().add(new Paragraph(annotation.annotationType().getName())));
            }
        } else {
            table.addCell(new Cell().add(new Paragraph(attribute).addStyle(bold)));
            table.addCell(new Cell().add(new Paragraph("No")));
        }
    } else {
        table.addCell(new Cell().add(new Paragraph(attribute).addStyle(bold)));
        table.addCell(new Cell().add(new Paragraph(String.valueOf(value))));
    }
    }

   
    public static void main(String arr[]) {
        if (arr.length < 2) {
            System.out.println("Usage: java ServicesDoc <directoryPath> <pdfPath>");
            return;
        }

        String directoryPath = arr[0];
        // The file name is always output.pdf inside the directory given as the second argument.
        String pdfPath = arr[1] + File.separator + "output.pdf";

        // The regex matches one or more backslashes, and the replacement emits a single one, so
        // "C:\\\\classes" becomes "C:\classes". Forward slashes are left unchanged.
        directoryPath = directoryPath.replaceAll("\\\\+", "\\\\"); 

        try {
            generatePDF(directoryPath, pdfPath);
         
        } catch (Exception e) {
            System.out.println(e);
        }
    }
    }
