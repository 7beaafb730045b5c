<%@ page contentType="text/html" %>
<html>
<head><title>Administrator login</title></head>
<body>
<h1>Administrator login</h1>
<% if("true".equals(request.getAttribute("admin"))) { %>
<p>Login successful: admin=true</p>
<% } else if("false".equals(request.getAttribute("admin"))) { %>
<p>Wrong password: admin=false</p>
<% } %>
<form method="post" action="adminstratorLogin">
Username <input type="text" name="username">
Password <input type="password" name="password">
<input type="submit" value="Login">
</form>
<a href="index.jsp">Home</a>
</body>
</html>
