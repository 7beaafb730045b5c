/*
 * Runs PwPrintln on temporary text files and reads the Temp.temp file it writes in the working
 * directory. It checks that each input line becomes one pw.println statement ending in CRLF, that
 * quotes and backslashes are escaped, that the path argument is trimmed, and that a missing input
 * file produces no output.
 */
package com.dranonix.machines.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PwPrintlnTest
{
private final File output=new File("Temp.temp");

/**
 * Temp.temp lies in the working directory and not the temp folder, so it is deleted after each
 * test.
 */
@AfterEach
void removeOutput()
{
output.delete();
}

@Test
void writesOnePrintlnPerLine(@TempDir Path folder) throws Exception
{
Path page=folder.resolve("page.html");
Files.writeString(page,"<html>\n<body>Hi</body>\n");
PwPrintln.main(new String[]{" "+page+" "});
assertEquals("pw.println(\"<html>\");\r\npw.println(\"<body>Hi</body>\");\r\n",Files.readString(output.toPath()));
// A shorter file run after it replaces the whole output, its quotes and backslashes escaped.
Files.writeString(page,"<a href=\"c:\\x\">\n");
PwPrintln.main(new String[]{page.toString()});
assertEquals("pw.println(\"<a href=\\\"c:\\\\x\\\">\");\r\n",Files.readString(output.toPath()));
}

@Test
void missingFileWritesNothing(@TempDir Path folder)
{
new PwPrintln(folder.resolve("absent.txt").toString());
assertFalse(output.exists());
}
}
