<%@ page contentType="text/html" %>
<html>
<head><title>Employees</title></head>
<body>
<h1>Employees</h1>
<ul>
<li><a href="DBInstallationRequest.jsp">Install the database</a></li>
<li><a href="login.jsp">Administrator login</a></li>
<li><a href="service/getEmployeeServlet/getList">Employees (JSON)</a></li>
<li><a href="service/securedAnnotationEx/sendResponse">Secured service</a></li>
<li><a href="service/student/kite">Student kite</a></li>
<li><a href="service/student/lastName">Student last name</a></li>
</ul>
<form method="post" action="squareAndFactorial">
Square of <input type="text" name="num1"> and factorial of <input type="text" name="num2">
<input type="submit" value="Compute">
</form>
<form method="post" action="service/fileUploadExample" enctype="multipart/form-data">
Subject <input type="text" name="subject"> File <input type="file" name="file" multiple>
<input type="submit" value="Upload">
</form>
</body>
</html>
