/*
 * Checks ServicesDoc end to end. The first test copies the compiled sample classes into a
 * temporary classes folder and runs main on that folder, with the temporary folder as the output
 * place. It then reads output.pdf back page by page with the com.lowagie text extractor and looks
 * for the class, field, method and parameter rows and their annotation names. The second test
 * swaps System.out to capture the usage line printed when only one argument is given.
 */
package com.dranonix.machines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranonix.machines.sample.Greeter;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServicesDocTest
{
@Test
void writesATablePerClass(@TempDir Path temp) throws Exception
{
// A classes folder of our own: the sample classes, which are on the test classpath too.
Path classes=temp.resolve("classes");
// The code source location of Greeter is the root of the test classes, so resolving the sample
// package against it finds Greeter.class, Greeter$Service.class and Unready.class.
Path built=Path.of(Greeter.class.getProtectionDomain().getCodeSource().getLocation().toURI());
Path sample=Path.of("com","dranonix","machines","sample");
Files.createDirectories(classes.resolve(sample));
try(var files=Files.list(built.resolve(sample)))
{
// Files.list goes one level deep only, which is enough because the sample package holds flat
// .class files.
for(Path file:(Iterable<Path>)files::iterator) Files.copy(file,classes.resolve(sample).resolve(file.getFileName()));
}
// The second argument is a folder, and the test expects main to write output.pdf inside it.
ServicesDoc.main(new String[]{classes.toString(),temp.toString()});
PdfReader reader=new PdfReader(temp.resolve("output.pdf").toString());
PdfTextExtractor extractor=new PdfTextExtractor(reader);
StringBuilder text=new StringBuilder();
// PDF pages are numbered from 1, so the loop runs up to getNumberOfPages inclusive.
for(int page=1;page<=reader.getNumberOfPages();page++) text.append(extractor.getTextFromPage(page)).append('\n');
reader.close();
// Cells come back joined and wrapped, so the text is compared without white space.
String pdf=text.toString().replaceAll("\\s","");
// Binary names are expected, so the nested annotation appears as Greeter$Service and not
// Greeter.Service.
assertTrue(pdf.contains("ClassName:com.dranonix.machines.sample.Greeter"),pdf);
assertTrue(pdf.contains("ClassName:com.dranonix.machines.sample.Greeter$Service"),pdf);
assertTrue(pdf.contains("ClassAnnotationcom.dranonix.machines.sample.Greeter$Service"),pdf);
assertTrue(pdf.contains("FieldNamegreeting"),pdf);
assertTrue(pdf.contains("MethodNamegreet"),pdf);
assertTrue(pdf.contains("MethodAnnotationcom.dranonix.machines.sample.Greeter$Service"),pdf);
assertTrue(pdf.contains("ParameterTypejava.lang.String"),pdf);
assertTrue(pdf.contains("ParameterAnnotationcom.dranonix.machines.sample.Greeter$Service"),pdf);
// A class that fails to load is skipped.
assertFalse(pdf.contains("Unready"),pdf);
}

@Test
void printsUsageWithoutBothArguments()
{
// System.out is global, so it is restored in finally; otherwise a failing main would leave later
// tests writing into this buffer.
PrintStream console=System.out;
ByteArrayOutputStream out=new ByteArrayOutputStream();
System.setOut(new PrintStream(out,true));
try
{
// With one argument instead of two, main must print the usage line and not throw.
ServicesDoc.main(new String[]{"classes"});
}finally
{
System.setOut(console);
}
assertEquals("Usage: java ServicesDoc <directoryPath> <pdfPath>",out.toString().trim());
}
}
