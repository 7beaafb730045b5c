/*
 * Runs the packaged web application in an embedded Tomcat started once for the class, and checks
 * response bodies and what the application prints to standard output. start copies System.out into
 * a shared buffer, unpacks the war named by the webapp.war system property into a temporary folder
 * and starts the server. Each test requests calculator routes through get and searches the buffer.
 * The buffer is never cleared, so it holds startup output and every earlier test's output, and the
 * checks can only test whether text is present or absent.
 */
package com.dranonix.machines.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The example war unpacked and run in Tomcat 9; what its classes print is kept for the checks.
 */
class ExampleIT
{
@TempDir
static Path folder;
static Path webapp;
static Tomcat tomcat;
/**
 * Written by request threads and read by tests, so every access locks on it.
 */
static final ByteArrayOutputStream printed=new ByteArrayOutputStream();

@BeforeAll
static void start() throws Exception
{
PrintStream console=System.out;
// Swapped in before Tomcat starts, so startup tasks' output is captured; each byte goes to the old
// console and the buffer.
System.setOut(new PrintStream(new OutputStream()
{
@Override
public void write(int b)
{
console.write(b);
synchronized(printed){printed.write(b);}
}
},true));
webapp=folder.resolve("example");
try(ZipInputStream war=new ZipInputStream(Files.newInputStream(Path.of(System.getProperty("webapp.war")))))
{
for(ZipEntry entry=war.getNextEntry();entry!=null;entry=war.getNextEntry())
{
Path target=webapp.resolve(entry.getName());
// Creates the parent folder for each file entry, so a file still unpacks when its folder has no
// entry of its own or comes later.
Files.createDirectories(entry.isDirectory()?target:target.getParent());
if(!entry.isDirectory()) Files.copy(war,target);
}
}
tomcat=new Tomcat();
tomcat.setBaseDir(folder.resolve("tomcat").toString());
// Port 0 lets the system pick a free port; get reads the real one back from the connector.
tomcat.setPort(0);
// Creates the default connector, without which no HTTP port is opened.
tomcat.getConnector();
Context context=tomcat.addWebapp("/example",webapp.toString());
((StandardJarScanner)context.getJarScanner()).setScanClassPath(false);
tomcat.start();
}

@AfterAll
static void stop() throws Exception
{
tomcat.stop();
tomcat.destroy();
}

static String get(String path) throws Exception
{
// For example, "/add?first=12&second=30" becomes "/example/svc/calculator/add?first=12&second=30"
// on the chosen port; the body is returned whatever the status.
URI uri=URI.create("http://localhost:"+tomcat.getConnector().getLocalPort()+"/example/svc/calculator"+path);
return HttpClient.newHttpClient().send(HttpRequest.newBuilder(uri).build(),HttpResponse.BodyHandlers.ofString()).body();
}

static String printed()
{
synchronized(printed){return printed.toString(StandardCharsets.UTF_8);}
}

@Test
void startUpMethodsRanOnceByPriorityWithFolderAndContext() throws Exception
{
String folderName=webapp.toFile().getCanonicalPath();
String first="StartupTasks: 1. loadSettings (priority 1) in "+folderName;
String second="StartupTasks: 2. openReports (priority 5) in "+folderName;
assertTrue(printed().contains(first+" for /example"),printed());
assertTrue(printed().contains(second+" for /example"),printed());
// Only two startup tasks may print; a third numbered line fails the test.
assertFalse(printed().contains("StartupTasks: 3."));
}

@Test
void routeWithoutArguments() throws Exception
{
assertEquals("",get("/hello"));
assertTrue(printed().contains("Calculator: hello"));
}

@Test
void integerArgumentsAreConverted() throws Exception
{
get("/add?first=12&second=30");
assertTrue(printed().contains("Calculator: 12 + 30 = 42"));
get("/add?first=x&second=1");
assertFalse(printed().contains("Calculator: x"));
// "x" cannot be converted to an int, so the route's line never prints, only the exception.
assertTrue(printed().contains("java.lang.NumberFormatException: For input string: \"x\""));
}

@Test
void securedRouteAsksTheAuthentication() throws Exception
{
assertFalse(get("/report?role=guest").contains("<h1>Example home</h1>"));
assertTrue(printed().contains("RoleAuthentication: refused"));
assertFalse(printed().contains("Calculator: report"));
assertTrue(get("/report?role=admin").contains("<h1>Example home</h1>"));
assertTrue(printed().contains("Calculator: report for an administrator"));
get("/square?number=7&role=admin");
assertTrue(printed().contains("Calculator: 7 squared is 49"));
}

@Test
void unannotatedParameterTakesTheRequestValue() throws Exception
{
get("/greet?name=Ravi");
assertTrue(printed().contains("Calculator: hello Ravi"));
}

@Test
void forwardShowsThePage() throws Exception
{
assertTrue(get("/home").contains("<h1>Example home</h1>"));
assertTrue(printed().contains("Calculator: forwarding home"));
}
}
