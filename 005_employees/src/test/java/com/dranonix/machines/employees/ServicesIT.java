/*
 * Integration tests against one running app, which all tests in the class share. It is started
 * before the first test and stopped after the last. Each test calls a route, then checks the body,
 * the status, files in the unpacked webapp or text the app printed. The printed buffer is never
 * cleared, so each output check looks for values only that test sends, such as Ravi or num1=3.
 */
package com.dranonix.machines.employees;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServicesIT
{
/**
 * Static, so one folder serves every test.
 */
@TempDir
static Path folder;
static EmployeesApp app;

@BeforeAll
static void start() throws Exception
{
app=new EmployeesApp(folder);
app.start();
}

@AfterAll
static void stop() throws Exception
{
app.stop();
}

@Test
void routesWithoutArgumentsAnswerWithTheirStrings() throws Exception
{
assertEquals("Cool",app.get("/service/student/kite").trim());
assertEquals("someLastName",app.get("/service/student/lastName").trim());
// An unmapped route answers with an empty body.
assertEquals("",app.get("/service/student/unknown"));
}

@Test
void requestDataArgumentsAreConvertedByType() throws Exception
{
app.get("/service/student/somePost?rr=17&nm=Ravi");
// The method's printed line holds both values; the failing call below must print nothing for Asha.
assertTrue(EmployeesApp.printed().contains("rollNumber17name:Ravi"));
// A roll number that is not a number stops the call before the method runs.
assertEquals(500,app.status("/service/student/somePost?rr=x7&nm=Asha"));
assertFalse(EmployeesApp.printed().contains("name:Asha"));
}

@Test
void securedServiceNeedsAnAdministratorLogin() throws Exception
{
String page=app.get("/service/securedAnnotationEx/sendResponse");
// Without a login in this client's session, the app answers with its session-expired page linking
// back to index.jsp.
assertTrue(page.contains("OOPS! Session Expired."),page);
assertTrue(page.contains("/Employees/index.jsp"),page);
}

@Test
void jsonBodiesBecomeBeans() throws Exception
{
assertEquals("",app.postJson("/service/responseTypeEx/check","{\"num1\":4,\"num2\":6}").trim());
assertTrue(EmployeesApp.printed().contains("num1=4, num2=6"));
assertEquals("num1=8, num2=3",app.postJson("/service/responseTypeEx/sendObject","{\"num1\":8,\"num2\":3}").trim());
}

@Test
void uploadedFilesReachTheExtractorWithTheSubject() throws Exception
{
app.postFiles("/service/fup","Monthly","one.txt");
assertTrue(EmployeesApp.printed().contains("form-data; name=\"file0\"; filename=\"one.txt\""));
app.postFiles("/service/fileUploadExample","Reports","a.txt","b.txt");
// postFiles gives each file its own name as text, so each saved file holds its name.
Path temp=app.webapp.resolve("WEB-INF/ServiceTemp");
assertEquals("a.txt",Files.readString(temp.resolve("a.txt")));
assertEquals("b.txt",Files.readString(temp.resolve("b.txt")));
assertTrue(EmployeesApp.printed().contains("File:2"));
assertTrue(EmployeesApp.printed().contains("Reports"));
}

@Test
void startUpWritesTheServiceMap() throws Exception
{
String data=Files.readString(app.webapp.resolve("WEB-INF/service.data"));
// For each route, service.data lists the path with doubled slashes, the return type and the
// method, each on its own line.
assertTrue(data.contains("//student//kite\njava.lang.String\ncom.dranonix.machines.employees.servlets.TestAnnotation.doSomething()\n"),data);
assertTrue(data.contains("//fileUploadExample\n"),data);
}

@Test
void squareAndFactorial() throws Exception
{
assertEquals("{\"response\":\"\",\"success\":false,\"exception\":\"\"}",app.get("/squareAndFactorial"));
// 7 squared is 49 and 5 factorial is 120.
assertEquals("{\"response\":{\"num1\":49,\"num2\":120},\"success\":true,\"exception\":\"\"}",app.postForm("/squareAndFactorial","num1=7&num2=5"));
}

@Test
void processJsonForwardsToTheHomePage() throws Exception
{
String page=app.postJson("/processJSON","{\"num1\":3,\"num2\":9}");
// one forward a request
assertFalse(EmployeesApp.printed().contains("Cannot forward after response has been committed"));
assertTrue(page.contains("<h1>Employees</h1>"),page);
assertTrue(EmployeesApp.printed().contains("num1=3, num2=9"));
}
}
