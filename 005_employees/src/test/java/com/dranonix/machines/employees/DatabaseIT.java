/*
 * Integration test run in a fixed order against one Derby network server and one EmployeesApp,
 * both using a temporary folder. Derby listens on a free local port and keeps its databases under
 * that folder. Later tests rely on state left by earlier ones: the install creates the staff
 * database and its seed rows, the login sets the session used by the secured call, and later tests
 * stop and restart the app with db.info in place or rewritten. The count and passwordOf helpers
 * open their own short-lived connections, and times counts occurrences in the app's captured
 * output.
 */
package com.dranonix.machines.employees;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranonix.machines.employees.dao.DAOConnection;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.derby.drda.NetworkServerControl;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DatabaseIT
{
@TempDir
static Path folder;
static EmployeesApp app;
static NetworkServerControl derby;
static int port;

@BeforeAll
static void start() throws Exception
{
// Binding port 0 gets a free port from the system; the socket is closed at once so Derby can bind
// the same number.
try(ServerSocket socket=new ServerSocket(0))
{
port=socket.getLocalPort();
}
// Set before the server starts, so Derby creates its databases under the temporary folder.
System.setProperty("derby.system.home",folder.resolve("derby").toString());
derby=new NetworkServerControl(InetAddress.getByName("localhost"),port);
derby.start(null);
// start returns before the server accepts connections, so ping is retried every 200 ms up to 50
// times, about ten seconds. If it never answers, the loop ends quietly and the first test fails
// instead.
for(int i=0;i<50;i++)
{
try
{
derby.ping();
break;
}catch(Exception notYet)
{
Thread.sleep(200);
}
}
app=new EmployeesApp(folder);
app.start();
}

@AfterAll
static void stop() throws Exception
{
app.stop();
derby.shutdown();
}

static int count(String table) throws Exception
{
// The URL has no ;create=true, so the call fails if the staff database does not exist. The table
// name is joined into the SQL text because identifiers cannot be bound as parameters.
try(Connection connection=DAOConnection.getConnection("jdbc:derby://localhost:"+port+"/staff");ResultSet resultSet=connection.createStatement().executeQuery("select count(*) from "+table))
{
resultSet.next();
return resultSet.getInt(1);
}
}

static String passwordOf(String username) throws Exception
{
// Reads the stored password column directly, outside the app, so the login test can compare it
// with the password typed at login.
try(Connection connection=DAOConnection.getConnection("jdbc:derby://localhost:"+port+"/staff");PreparedStatement statement=connection.prepareStatement("select password from adminstrator where username=?"))
{
statement.setString(1,username);
ResultSet resultSet=statement.executeQuery();
resultSet.next();
return resultSet.getString(1);
}
}

static int times(String text)
{
// split with limit -1 keeps trailing empty pieces, so n occurrences always give n+1 pieces; for
// example "a;b;" split on ";" gives 3 pieces, so 2. Pattern.quote makes the text literal and not a
// regex.
return EmployeesApp.printed().split(java.util.regex.Pattern.quote(text),-1).length-1;
}

@Test
@Order(1)
void installRunsTheThreeScripts() throws Exception
{
// The test expects db.info to hold name, server and port one per line, and the scripts to create 3
// designations, 2 employees and 1 administrator.
String page=app.postForm("/dbInstall","name=staff&server=localhost&portNumber="+port);
assertTrue(page.contains("Database installed."),page);
assertEquals("staff\nlocalhost\n"+port+"\n",Files.readString(app.webapp.resolve("WEB-INF/Script/db.info")));
assertEquals(3,count("designation"));
assertEquals(2,count("employee"));
assertEquals(1,count("adminstrator"));
}

@Test
@Order(2)
void administratorLogin() throws Exception
{
// The stored value is expected to differ from the password used to log in below.
assertNotEquals("admin123",passwordOf("admin"));
String page=app.postForm("/adminstratorLogin","username=ghost&password=admin123");
// An unknown username is expected to produce no admin= flag at all, while a wrong password gives
// admin=false.
assertFalse(page.contains("admin="),page);
page=app.postForm("/adminstratorLogin","username=admin&password=wrong");
assertTrue(page.contains("admin=false"),page);
// Before a successful login, the secured call answers Session Expired; after the login below, the
// same call succeeds.
assertTrue(app.get("/service/securedAnnotationEx/sendResponse").contains("Session Expired"));
page=app.postForm("/adminstratorLogin","username=admin&password=admin123");
assertTrue(page.contains("admin=true"),page);
// Counted before and after, so the check holds however many times earlier tests printed the line.
int before=times("Method is processed;Secured Connection");
assertEquals("Response:Connection is secured",app.get("/service/securedAnnotationEx/sendResponse").trim());
assertEquals(before+1,times("Method is processed;Secured Connection"));
}

@Test
@Order(3)
void listAddAndDeleteEmployees() throws Exception
{
String list=app.get("/service/getEmployeeServlet/getList");
// Only the prefix is compared, so the first seeded employee must come first and its fields must be
// written in this order.
assertTrue(list.startsWith("{\"response\":[{\"employeeId\":\"E1\",\"name\":\"Amit Sharma\",\"designationCode\":1,\"gender\":\"M\",\"date_of_birth\":\"1985-03-14\""),list);
String employee="{\"employeeId\":\"E9\",\"name\":\"Kiran Rao\",\"designationCode\":3,\"gender\":\"F\",\"date_of_birth\":\"1990-07-21\",\"panNumber\":\"KRPR1111A\",\"addharCardNumber\":\"999988887777\"}";
int inserts=times("insert into employee(");
assertEquals("{\"response\":"+employee+",\"success\":true,\"exception\":\"\"}",app.postJson("/service/addEmployeeServlet/addEmployee",employee).trim());
// Exactly one insert statement is expected in the output for each add.
assertEquals(inserts+1,times("insert into employee("));
assertTrue(app.get("/service/getEmployeeServlet/getList").contains(employee));
// Delete needs only the employeeId in the JSON body.
assertEquals("{\"response\":\"deleted\",\"success\":true,\"exception\":\"\"}",app.postJson("/service/deleteEmployeeServlet/deleteEmployee","{\"employeeId\":\"E9\"}").trim());
assertFalse(app.get("/service/getEmployeeServlet/getList").contains("E9"));
assertEquals(2,count("employee"));
// Without a shared connection each request opened and closed its own (the app's end in
// ";create=true").
assertFalse(derby.getRuntimeInfo().contains("staff;create=true"),derby.getRuntimeInfo());
// A second add with an existing employeeId is expected to report success false in the response
// body.
assertTrue(app.postJson("/service/addEmployeeServlet/addEmployee","{\"employeeId\":\"E1\",\"name\":\"Twice\",\"designationCode\":1,\"gender\":\"M\",\"date_of_birth\":\"1985-03-14\",\"panNumber\":\"TWICE1\",\"addharCardNumber\":\"1\"}").contains("\"success\":false"));
}

@Test
@Order(4)
void afterARestartTheAppConnectsFromDbInfo() throws Exception
{
// After a restart the app connects from db.info on start, and the URL it prints ends in
// ;create=true.
app.stop();
app.start();
assertTrue(EmployeesApp.printed().contains("jdbc:derby://localhost:"+port+"/staff;create=true"));
assertTrue(app.get("/service/getEmployeeServlet/getList").contains("\"employeeId\":\"E2\""));
}

@Test
@Order(5)
void reinstallKeepsTheSharedConnectionOpen() throws Exception
{
try(Connection connection=DAOConnection.getConnection("jdbc:derby://localhost:"+port+"/staff"))
{
// The tables are dropped through a separate connection, so the reinstall must recreate them;
// listing E2 afterwards shows the app still reaches the database.
for(String table:new String[]{"employee","designation","adminstrator"}) connection.createStatement().execute("drop table "+table);
}
assertTrue(app.postForm("/dbInstall","name=staff&server=localhost&portNumber="+port).contains("Database installed."));
assertTrue(app.get("/service/getEmployeeServlet/getList").contains("\"employeeId\":\"E2\""));
}

@Test
@Order(6)
void aStartThatCouldNotConnectStillInstallsAndLogsIn() throws Exception
{
app.stop();
// A second free port is taken and released, so nothing listens on it and the app's start-up
// connection fails.
int closed;
try(ServerSocket socket=new ServerSocket(0))
{
closed=socket.getLocalPort();
}
Files.writeString(app.webapp.resolve("WEB-INF/Script/db.info"),"staff\nlocalhost\n"+closed+"\n");
app.start();
// No database to log in to yet.
assertEquals(500,app.formStatus("/adminstratorLogin","username=admin&password=admin123"));
assertTrue(app.postForm("/dbInstall","name=other&server=localhost&portNumber="+port).contains("Database installed."));
assertTrue(app.postForm("/adminstratorLogin","username=admin&password=admin123").contains("admin=true"));
}
}
