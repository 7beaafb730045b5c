<%@ page contentType="text/html" %>
<html>
<head><title>Install the database</title></head>
<body>
<h1>Install the database</h1>
<% if(request.getAttribute("adminLogin")!=null) { %>
<p>Database installed.</p>
<% } %>
<form method="post" action="dbInstall">
Database name <input type="text" name="name" value="employees">
Server <input type="text" name="server" value="localhost">
Port <input type="text" name="portNumber" value="1527">
<input type="submit" value="Install">
</form>
<a href="index.jsp">Home</a>
</body>
</html>
