/*
 * Runs the built web app in embedded Tomcat for the tests. The constructor unpacks the war named
 * by the webapp.war system property into folder/Employees. start() serves it under /Employees on a
 * free port. The helpers then send requests there through one cookie-keeping client, so a session
 * carries between calls. Calls go constructor, start(), requests, stop().
 */
package com.dranonix.machines.employees;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.CookieManager;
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

/**
 * The Employees web app as Tomcat 9 runs it: the built war, unpacked in a folder of the test, served
 * on a free port, with what the app prints to System.out kept for the tests to read.
 */
class EmployeesApp
{
/**
 * Static and never cleared: it holds all output since the class loaded, across instances and
 * tests.
 */
private static final ByteArrayOutputStream printed=new ByteArrayOutputStream();
static
{
PrintStream console=System.out;
// Each byte goes both to the old console and to the buffer.
System.setOut(new PrintStream(new OutputStream()
{
@Override
public void write(int b)
{
console.write(b);
// Tomcat's request threads write while the test thread reads, hence the lock.
synchronized(printed){printed.write(b);}
}
},true));
}
final Path webapp;
private Tomcat tomcat;
private int port;
HttpClient client=HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

EmployeesApp(Path folder) throws IOException
{
webapp=folder.resolve("Employees");
try(ZipInputStream war=new ZipInputStream(Files.newInputStream(Path.of(System.getProperty("webapp.war")))))
{
for(ZipEntry entry=war.getNextEntry();entry!=null;entry=war.getNextEntry())
{
Path target=webapp.resolve(entry.getName());
if(entry.isDirectory()) Files.createDirectories(target);
else
{
// A war need not list a file's folder before the file itself.
Files.createDirectories(target.getParent());
// Copies just the current entry and fails if the file already exists, so each instance needs a
// fresh folder.
Files.copy(war,target);
}
}
}
}
void start() throws Exception
{
tomcat=new Tomcat();
tomcat.setBaseDir(webapp.getParent().resolve("tomcat").toString());
// Port 0 lets the system pick a free port.
tomcat.setPort(0);
// Creates the connector, which embedded Tomcat 9 does not add by itself.
tomcat.getConnector();
Context context=tomcat.addWebapp("/Employees",webapp.toString());
// The app's own jars are in WEB-INF/lib; the test classpath is not the container's.
((StandardJarScanner)context.getJarScanner()).setScanClassPath(false);
tomcat.start();
// The bound port is known only after start(), and uri() uses it.
port=tomcat.getConnector().getLocalPort();
}
void stop() throws Exception
{
tomcat.stop();
tomcat.destroy();
}
static String printed()
{
synchronized(printed){return printed.toString(StandardCharsets.UTF_8);}
}
String get(String path) throws Exception
{
return send(HttpRequest.newBuilder(uri(path)).GET());
}
String postForm(String path,String form) throws Exception
{
return send(HttpRequest.newBuilder(uri(path)).header("Content-Type","application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)));
}
String postJson(String path,String json) throws Exception
{
return send(HttpRequest.newBuilder(uri(path)).header("Content-Type","application/json").POST(HttpRequest.BodyPublishers.ofString(json)));
}
/**
 * A multipart form: the subject field, then one file part per name given (its text is its name).
 */
String postFiles(String path,String subject,String... fileNames) throws Exception
{
// For subject "S" and file "a.txt" the body is a subject part, then a part file0 with filename and
// text a.txt, then the closing boundary.
String boundary="----employees-test";
StringBuilder body=new StringBuilder("--"+boundary+"\r\nContent-Disposition: form-data; name=\"subject\"\r\n\r\n"+subject+"\r\n");
for(int i=0;i<fileNames.length;i++)
{
body.append("--"+boundary+"\r\nContent-Disposition: form-data; name=\"file"+i+"\"; filename=\""+fileNames[i]+"\"\r\nContent-Type: text/plain\r\n\r\n"+fileNames[i]+"\r\n");
}
body.append("--"+boundary+"--\r\n");
return send(HttpRequest.newBuilder(uri(path)).header("Content-Type","multipart/form-data; boundary="+boundary).POST(HttpRequest.BodyPublishers.ofString(body.toString())));
}
/**
 * A GET that keeps only the status.
 */
int status(String path) throws Exception
{
return client.send(HttpRequest.newBuilder(uri(path)).build(),HttpResponse.BodyHandlers.discarding()).statusCode();
}
int formStatus(String path,String form) throws Exception
{
return client.send(HttpRequest.newBuilder(uri(path)).header("Content-Type","application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)).build(),HttpResponse.BodyHandlers.discarding()).statusCode();
}
private URI uri(String path)
{
return URI.create("http://localhost:"+port+"/Employees"+path);
}
/**
 * Returns the body whatever the status.
 */
private String send(HttpRequest.Builder request) throws Exception
{
return client.send(request.build(),HttpResponse.BodyHandlers.ofString()).body();
}
}
