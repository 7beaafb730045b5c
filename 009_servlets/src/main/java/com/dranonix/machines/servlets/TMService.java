/*
 * On the first GET, walks WEB-INF/classes for classes annotated with @Path, maps request URIs to
 * Service entries and stores the map as the context attribute requestMap for later requests. Each
 * GET then looks up its full URI, creates the target instance once per entry, runs any @Secured
 * check, builds arguments through requestParameters and the entry's paraType, invokes the method
 * and forwards per @Forward.
 */
package com.dranonix.machines.servlets;

import java.io.File;
import java.io.FileInputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class TMService extends HttpServlet{
@Override
public void doGet(HttpServletRequest request,HttpServletResponse response){
try{
// Keys take the first two URI segments of the request that triggers the scan: for
// /shop/svc/cart/add, arr is ["", shop, svc, cart, add] and the prefix is /shop/svc.
String[]  arr=request.getRequestURI().split("/");
ServletContext sc=request.getSession().getServletContext();
Map<String,Service> requestMap=(Map<String,Service>)sc.getAttribute("requestMap");
if(requestMap==null){
requestMap=new HashMap<>();
Stack<File> stFile=new Stack<>();
String classes=sc.getRealPath("/")+"WEB-INF"+File.separator+"classes";
File projectPath=new File(classes);
stFile.push(projectPath);
while(!stFile.isEmpty()){
File file=stFile.pop();
if(file.isDirectory()){
File[]files=file.listFiles();
for(File temp:files){
stFile.push(temp);
}
}else if(file.isFile()){
if(file.toString().endsWith(".jar")){
	ZipInputStream zis=new ZipInputStream(new FileInputStream(file));
	ZipEntry ze=zis.getNextEntry();
	
	while(ze!=null){
	if(!ze.isDirectory()){
	if(ze.getName().endsWith(".class")){
	String className=ze.getName();
	className=className.replace('/','.');
	}
	}
	ze=zis.getNextEntry();
	}
	zis.close();
}else{
String cp=file.getAbsolutePath().replace(classes+File.separator,"");
if(cp.endsWith(".class")){
Class cls=Class.forName(cp.replace(File.separator,".").replace(".class",""));
if(!cls.isInterface()){
    for(Annotation an:cls.getDeclaredAnnotations()){
        // Annotations are matched by the suffix of their type's string form, such as interface
        // com.dranonix.machines.servlets.Path.
        if(an.annotationType().toString().endsWith("Path")){
             Path classPath=(Path)an;
             if(classPath!=null){
                 for(Method m:cls.getDeclaredMethods()){
                 int i=0;String path="";
                 if(m.getParameterCount()>0&&m.getAnnotation(Path.class)!=null){
                 Service s1=new Service();
                 for(Annotation[]anArr:m.getParameterAnnotations()){
                 	// A method with parameters is routed only when it has its own @Path.
                 	Path methodPath=m.getAnnotation(Path.class);
                 	path=classPath.value()+methodPath.value();
                 	// i counts the annotations on one parameter and is reset for each, so after
                 	// the loop it holds the count for the last parameter only.
                 	i=0;
                 	for(Annotation ann:anArr){
                 	RequestData rd=(RequestData)ann;
                 	s1.targetClass=cls;
                 	s1.targetMethod=m;
                 	//1.parameter type
                 	String paraType=m.getParameterTypes()[0].toString().replace("class ","").trim();
                 	s1.paraType=paraType;
                 	s1.instance=null;
                 	i++;
                 	}
                 }
                 // s1.para stays an empty non-null list, which marks the entry as called with
                 // arguments.
                 requestMap.put("/"+arr[1]+"/"+arr[2]+path,s1);
                 // When the last parameter is unannotated, the entry just stored is replaced by
                 // one with an empty parameter list and the first parameter's type.
                 if(i==0){
                         Annotation methodAnnotation=m.getAnnotation(Path.class);
                     if(methodAnnotation!=null){
                         Path methodPath=(Path)methodAnnotation;
                         String routePath=classPath.value()+methodPath.value();
                         Service sr=new Service();
                         sr.targetClass=cls;
                         sr.targetMethod=m;
                         sr.paraType=m.getParameterTypes()[0].toString().replace("class ","").trim();
                         sr.instance=null;
                         requestMap.put("/"+arr[1]+"/"+arr[2]+routePath,sr);
                     }
                  }
                }else{
                 Annotation methodAnnotation=m.getAnnotation(Path.class);
                 if(methodAnnotation!=null){
                 Path methodPath=(Path)methodAnnotation;
                 String routePath=classPath.value()+methodPath.value();
                 Service sr=new Service();
                 sr.targetClass=cls;
                 sr.targetMethod=m;
                 // This branch only stores methods with @Path and no parameters, since those with
                 // both take the branch above.
                 sr.para=null;
                 sr.instance=null;
                 requestMap.put("/"+arr[1]+"/"+arr[2]+routePath,sr);
                 }
                 }
                 } 
             }
        }
    }
}
}
}
}
}
sc.setAttribute("requestMap",requestMap);
}
String reqPath=request.getRequestURI();

// The full URI must equal a stored key; otherwise nothing is invoked and the response is left as
// is.
if(requestMap.containsKey(reqPath.trim())){
Service s=requestMap.get(reqPath);
// Created once through the no-argument constructor, then shared by every later request for this
// route.
if(s.instance==null){
s.instance=s.targetClass.newInstance();
}
Secured secured=null;
Boolean authStatus=false;
secured=s.targetMethod.getAnnotation(Secured.class);
if(secured!=null){
    //call authenticate method
    Class clAuth=Class.forName("com.dranonix.machines.servlets."+secured.value().trim());
    authStatus=(Boolean)clAuth.getMethod("authenticate",HttpServletRequest.class,HttpSession.class,ServletContext.class).invoke(clAuth.newInstance(),request,request.getSession(),getServletContext());
    if(authStatus==false){
        clAuth.getMethod("onAuthenticationFailed").invoke(clAuth.newInstance());
    }else{
      // The arguments are converted by paraType, as on the path below.
      if(s.para!=null){
         List<String>slist=requestParameters(s,request);
         Object []parray=new Object[slist.size()];
         int i=0;
        for(String x:slist){
        // int or Integer become Integer, float or Float become Float, anything else stays a
        // String; with int, "42" gives 42 while "abc" throws and ends in status 500.
        parray[i]=s.paraType.equals("int")||s.paraType.equals("java.lang.Integer")?(Object)new Integer(x):s.paraType.equals("java.lang.Float")||s.paraType.equals("float")?(Object)new Float(x):x;
        i++;
      }
      s.targetMethod.invoke(s.instance,(Object[])parray);
      }else{
      s.targetMethod.invoke(s.instance);
       }
    }
}else{
if(s.para!=null){
    List<String>slist=requestParameters(s,request);
    

    // Unlike the secured path, a paraType other than int, Integer, String, float or Float matches
    // no branch here and the method is not called.
    if(s.paraType.equals("int")||s.paraType.equals("java.lang.Integer")){
    Integer[]iarray=new Integer[slist.size()];
    int i=0;
    for(String x:slist){
        iarray[i]=new Integer(x);
        i++;
    }
    s.targetMethod.invoke(s.instance,(Object[])iarray);
    }else if(s.paraType.equals("java.lang.String")){
    String []parray=new String[slist.size()];
    int i=0;
    for(String x:slist){
        parray[i]=x;
        i++;
    }
    s.targetMethod.invoke(s.instance,(Object[])parray);  
    }else if(s.paraType.equals("java.lang.Float")||s.paraType.equals("float")){
    Float[]fArray=new Float[slist.size()];
    int i=0;
    for(String x:slist){
        fArray[i]=new Float(x);
        i++;
    }
    s.targetMethod.invoke(s.instance,(Object[])fArray);
    }
    
}else{
s.targetMethod.invoke(s.instance);
}
}
// The forward runs unless authentication failed.
Forward f=s.targetMethod.getAnnotation(Forward.class);
		if(f!=null&&(secured==null||authStatus)){
			request.getRequestDispatcher(f.value()).forward(request,response);
		}
}


}catch(Exception e){
// Errors are logged and answered with status 500.
System.out.println(e);
e.printStackTrace();
response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
}
}

private List<String> requestParameters(Service s,HttpServletRequest request){
List<String> values=new ArrayList<>();
Annotation[][] anns=s.targetMethod.getParameterAnnotations();
// When the last parameter is annotated, each annotation is read as @RequestData and its value
// names the request parameter to fetch; a missing one yields null.
if(anns.length>0&&anns[anns.length-1].length>0){
for(Annotation[] anArr:anns){
for(Annotation ann:anArr){
RequestData rd=(RequestData)ann;
values.add(request.getParameter(rd.value()));
}
}
}else{
// Otherwise every request parameter's first value is taken, in the order the container enumerates
// the names.
Enumeration<String>enumer=request.getParameterNames();
while(enumer.hasMoreElements()){
values.add(request.getParameter(enumer.nextElement()));
}
}
return values;
}

}
