/*
 * Dispatches a request under "service" to an annotated method that TMService found at startup. It
 * looks up the method in the URLMappingDS context map and builds its arguments from request
 * parameters, container objects or the JSON body. Then it runs these steps in order: @Secured
 * authentication, @FileExtractor upload handling, @Forward dispatch and @ResponseType output.
 * Methods that take no arguments and have neither @Secured nor a response step are run straight
 * away on the model's cached instance. Every other call creates a new instance of the class. Any
 * exception is printed and gives status 500.
 */
package com.dranonix.machines.employees.servlets;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.PrintWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.Collection;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.annotation.MultipartConfig;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

/**
 * Each uploaded part may be at most 1024*1024*5 = 5,242,880 bytes; request.getParts fails for a
 * larger file, and the catch turns that into status 500.
 */
@MultipartConfig(maxFileSize = 1024 * 1024 * 5)
public class ProcessService extends HttpServlet{

    /**
     * Overriding service means GET, POST and every other HTTP method take this same path.
     */
    public void service(HttpServletRequest request,HttpServletResponse response)
    {

        try
        {

            String url=request.getRequestURI();
            System.out.println(url);
            // The +7 skips the seven letters of "service". For example,
            // "/app/service/student/kite" gives "/student/kite".
            String requestURL=url.substring(url.indexOf("service")+7);
            System.out.println("rr:"+request.getParameter("rr"));
            String servicePath="";
            int pathPresent=-1;
            ServletContext context=getServletContext();
            PrintWriter pw=response.getWriter();
            // TMService.init builds this map. Its keys are a class @Path value followed by a
            // method @Path value, such as "//student//kite".
            Map<String,ServiceModel> ds= (Map)context.getAttribute("URLMappingDS");
            if(ds==null)
            {
                System.out.println("ds null");
            }
            ServiceModel sm=null;
            // The scan is linear, and sm points at the entry being checked. If no key matches,
            // pathPresent stays -1, nothing is invoked or written, and the response stays empty.
            for(String key:ds.keySet())
            {
                System.out.println("key: "+key);
                // Each "/" is doubled to match the key form, so "/student/kite" becomes
                // "//student//kite" and matches the key built from @Path("//student") and
                // @Path("//kite").
                String processURL=requestURL.replace("/","//");
                servicePath=key;
                sm=ds.get(key);
                if(!(servicePath.equals(processURL)))
                {
                    System.out.println("URL: "+servicePath+" RequestURL: "+processURL);
                    continue;
                }
                pathPresent=1;
                response.setContentType("text/html");
                System.out.println("matches the url pattern");
                break;
            }
            if(pathPresent==1)
            {

                Method method=sm.getMethod();
                Parameter [] parameter=method.getParameters();
                // Slot i of obj holds the argument for parameter i, and any slot the binding below
                // leaves unfilled is passed as null.
                Object [] obj=new Object[parameter.length];
                Annotation [] [] parameterAnnotations=method.getParameterAnnotations();
                Class clsPointer=sm.getClassPointer();
                // a method with a response type or a void one with a forward is invoked at the end
                boolean invokedAtTheEnd=method.isAnnotationPresent(ResponseType.class)||(method.isAnnotationPresent(Forward.class)&&method.getReturnType().equals(void.class));
                
                // Only this branch uses the ServiceModel's cached instance; every other invocation
                // below creates a new instance with clsPointer.newInstance().
                if(obj.length==0)
                {
                    Object o=sm.getInstance();
                    if(!method.isAnnotationPresent(Secured.class)&&!invokedAtTheEnd)
                    {
                        // The result is cast to String, so a method with another non-void return
                        // type throws ClassCastException here and the request gets status 500.
                        String result=(String)method.invoke(o);
                        pw.println(result);
                        System.out.println(result);
                        System.out.println("same");
                    }
                }
                System.out.println("before for");
              
                // Binding works per annotation. For each @RequestData found on any parameter, the
                // inner loop below scans every parameter and fills the ones whose own @RequestData
                // has the same name. A method without @RequestData parameters therefore gets
                // all-null arguments.
                for(Annotation[] annotations:parameterAnnotations)
                {
                    for(Annotation annotation:annotations)
                    {
                        System.out.println("Annotation loop");
                        System.out.println(annotation);
                        if(annotation instanceof RequestData)
                        {
                            for(int i1=0;i1<parameter.length;i1++)
                            {
                                System.out.println("Parameter for loop starts");
                                System.out.println("before annotation loop");
                                String requestDataName=((RequestData)annotation).value();
                                System.out.println(String.format("parameter %d with type %s is annotated with %s",i1,parameter[i1],annotation));
                                System.out.println(requestDataName);
                                RequestData requestData=parameter[i1].getAnnotation(RequestData.class);
                                // Parameters without @RequestData are not read from the request.
                                // An int one gets 0 so that invoke gets a non-null primitive, and
                                // every other type stays null.
                                if(requestData==null)
                                {
                                    if(parameter[i1].getType().getName().equals("int"))
                                    {
                                        obj[i1]=0;
                                    }
                                    System.out.println(clsPointer.getName());                        
                                }
                                else
                                {
                                    System.out.println("rd:"+requestData.value()+" rqVa"+requestDataName);
                                    // Only the parameter carrying this exact name is bound in this
                                    // pass; the others are bound when their own annotation comes
                                    // round.
                                    if(!(requestData.value().equals(requestDataName)))
                                    {
                                            System.out.println("rd:"+requestData.value()+" rqVa"+requestDataName+"CONTINUE");
                                            continue;
                                    }
                                    String type=parameter[i1].getType().getName();
                                    System.out.println("tyep"+type);
                                    // getParameter reads query-string and form values and returns
                                    // null when the name is absent.
                                    String value=request.getParameter(requestDataName);
                                    System.out.println("VALUE:"+value);
                                    // flag records that the parameter was absent. Unless a
                                    // container type clears it below, the argument is built from
                                    // the JSON body instead.
                                    boolean flag=false;
                                    if(value==null)
                                    {
                                        flag=true;
                                    }
                                    boolean typedRequest=false;
                                    // Each branch converts the text to the declared type. For
                                    // /student//somePost?rr=5&nm=Ann the arguments become Integer
                                    // 5 and "Ann". A missing or non-numeric value for a number
                                    // type throws NumberFormatException. A char or Character takes
                                    // only the first character and throws on a null or empty
                                    // value. Booleans become true only for "true" in any case.
                                    if(type.equals("java.lang.String"))
                                    {
                                        obj[i1]=value;
                                        System.out.println(requestData.value()+"="+value);
                                        typedRequest=true;
                                    }
                                    if(type.equals("int"))
                                    {
                                        obj[i1]=Integer.parseInt(value);
                                        typedRequest=true;
                                    }
                                    if(type.equals("java.lang.Integer"))
                                    {
                                        obj[i1]=new Integer(value);
                                        System.out.println("Integer"+obj[i1]);
                                        typedRequest=true;
                                    }
                                    if(type.equals("java.lang.Double"))
                                    {
                                        obj[i1]=new Double(value);
                                        System.out.println("Double value");
                                        typedRequest=true;
                                    }
                                    if(type.equals("double"))
                                    {
                                        obj[i1]=Double.parseDouble(value);
                                        System.out.println("Double value");
                                        typedRequest=true;
                                    }
                                    if(type.equals("java.lang.Float"))
                                    {
                                        obj[i1]=new Float(value);
                                        System.out.println("Float value"+obj[i1]);
                                        typedRequest=true;
                                    }
                                    if(type.equals("float"))
                                    {
                                        obj[i1]=Float.parseFloat(value);
                                        System.out.println("Float value"+obj[i1]);
                                        typedRequest=true;
                                    }
                                    if(type.equals("char"))
                                    {
                                        char ch1=value.charAt(0);
                                        obj[i1]=ch1;
                                        System.out.println("char:"+ch1);
                                        typedRequest=true;
                                    }
                                    if(type.equals("java.lang.Character"))
                                    {
                                        obj[i1]=new Character(value.charAt(0));
                                        System.out.println("Character value"+obj[i1]);
                                        typedRequest=true;
                                    }
                                    if(type.equals("java.lang.Boolean"))
                                    {
                                        obj[i1]=new Boolean(value);
                                        System.out.println("Boolean value"+obj[i1]);
                                        typedRequest=true;
                                    }
                                    if(type.equals("boolean"))
                                    {
                                        obj[i1]=Boolean.parseBoolean(value);
                                        System.out.println("Boolean value"+obj[i1]);
                                        typedRequest=true;
                                    }
                                    /*check for Request and Response object*/
                                    if(!typedRequest)
                                    {
                                        if(type.equals("javax.servlet.http.HttpServletRequest"))
                                        {
                                            obj[i1]=request;
                                            flag=false;
                                            System.out.println("request"+i1);
                                        }
                                        if(type.equals("javax.servlet.http.HttpServletResponse"))
                                        {
                                            obj[i1]=response;
                                            System.out.println(obj[i1].getClass());
                                            flag=false;
                                            System.out.println("response"+i1);
                                        }
                                        if(type.equals("javax.servlet.http.HttpSession"))
                                        {
                                            obj[i1]=request.getSession();
                                            flag=false;
                                        }
                                        if(type.equals("javax.servlet.ServletContext"))
                                        {
                                            obj[i1]=getServletContext();
                                            flag=false;
                                        }
                                        /*no request parameter: build the object from the JSON body*/
                                        if(flag)
                                        {
                                            // The whole body is read into one string, and Gson
                                            // then maps it onto the parameter's declared class.
                                            BufferedReader br=request.getReader();
                                            StringBuilder sb=new StringBuilder();
                                            String line="";
                                            while((line=br.readLine())!=null)sb.append(line);
                                            String jsonData=sb.toString();
                                            System.out.println("JSON String:"+jsonData);
                                            System.out.println("CLASS:"+type);
                                            
                                            // The type name comes from getName, so this works for
                                            // top-level and nested class types; a primitive name
                                            // such as "long" reaching here throws
                                            // ClassNotFoundException.
                                            Class modelClass=Class.forName(type);
                                            
                                            Gson gson=new Gson();
                                            obj[i1]=gson.fromJson(jsonData,modelClass);
                                        }
                                    }                
                                }
                            }
                        }
                    }
                }
            
                /*
                Check for authentication;
                */

                if(method.isAnnotationPresent(Secured.class))
                {
                    System.out.println("Secured Annotation");
                    // The value of @Secured is a fully qualified class name that must implement
                    // Authenticator and have a no-argument constructor; a new authenticator is
                    // created for each request.
                    Authenticator authenticator=(Authenticator)Class.forName(method.getAnnotation(Secured.class).value()).newInstance();
                    // When authentication fails, the authenticator writes the failure response
                    // itself, and the method is never invoked.
                    if(!authenticator.authentication(request,request.getSession(),context))
                    {
                        authenticator.authenticationFailed(request,response,request.getSession());
                        return;
                    }
                    // Secured methods with a response step are invoked and written later, and
                    // file-extractor methods are invoked in the upload step. Only the remaining
                    // secured methods are invoked here, and their result is printed.
                    if(!invokedAtTheEnd&&!method.isAnnotationPresent(FileExtractor.class))pw.println(method.invoke(clsPointer.newInstance(),obj));
                }
                /*
                    Extractor for file uploads;
                */
                if(method.isAnnotationPresent(FileExtractor.class))
                {
                    // Uploads share the ServiceTemp folder, so one runs at a time.
                    synchronized(this)
                    {
                    System.out.println(method.getName()+" File Extractor");

                    String tempPath="";                  
                    
                    // Uploads land in WEB-INF/ServiceTemp under the application's real path, and
                    // the folder is created on first use.
                    tempPath=context.getRealPath("")+"WEB-INF"+	File.separator;
                    
                    File fServiceTemp=new File(tempPath+File.separator+"ServiceTemp");
                    if(!fServiceTemp.exists())fServiceTemp.mkdir();
                    
                    // Clearing the folder first means the files array below holds only this
                    // request's uploads.
                    File oldFiles[] = fServiceTemp.listFiles();
                    if(oldFiles.length>0)
                    {
                        for(File f: oldFiles)f.delete();
                    }
                    
                    tempPath=tempPath+"ServiceTemp"+File.separator;
                    
                    File fs=null;
                    String fileName="";
                    Collection<Part> parts=request.getParts();
                    for (Part part : parts) 
                    {                            
                        
                        String partHeader = part.getHeader("content-disposition");
                        System.out.println(partHeader);
                        String [] partMembers=partHeader.split(";");
                        for(String partMem:partMembers)
                        {
                            if(partMem.indexOf("filename")!=-1)
                            {
                                // For a segment like ` filename="a.png"`, indexOf("=")+2 skips
                                // `="` and length()-1 drops the closing quote, leaving a.png.
                                fileName=partMem.substring(  partMem.indexOf("=")+2, partMem.length()-1);
                                // getName keeps only the last path element, so a client-sent name
                                // with folders in it is written straight into ServiceTemp.
                                fileName=new File(fileName).getName();
                                System.out.println("Considering: "+fileName);                                
                                fs=new File(tempPath+fileName);
                                if(fs.exists())fs.delete();
                               
                                part.write(tempPath+fileName);
                                if(fs.exists())System.out.println("created file "+tempPath);
                                else System.out.println("NOT created file "+tempPath);                                
                            }
                        }
                    }
                    // files lists every upload saved by this request.
                    File[] files=fServiceTemp.listFiles();
                    /*
                        @Forward and @ResponseType Annotation present;
                    */
                    if(method.isAnnotationPresent(Forward.class)&& method.isAnnotationPresent(ResponseType.class))
                    {
                        // With both @Forward and @ResponseType, this step only puts the files into
                        // the File[] parameters; the @Forward and @ResponseType steps below do the
                        // invoking.
                        for(int i1=0;i1<obj.length;i1++)
                        {
                            String type=parameter[i1].getType().getName();
                            // The getName of a File[] class is "[Ljava.io.File;", so the first
                            // comparison is the one that matches.
                            if(type.compareTo("[Ljava.io.File;")==0 || type.compareTo("[Ljava.io.File")==0 || type.compareTo("java.io.File[]")==0)
                            {                    
                                System.out.println("("+type+")");
                                obj[i1]=files;
                            }
                        }
                    }
                    else                    
                    {
                        /*
                            If there is only file array as parameter;
                        */
                        if(obj.length==1)
                        {
                            // A single-parameter method is assumed to take File[]. It is invoked
                            // and the handler returns without writing any output.
                            method.invoke(clsPointer.newInstance(),new Object[]{files});
                            return;
                        }
                        else
                        {

                            for(int i1=0;i1<obj.length;i1++)
                            {
                                String type=parameter[i1].getType().getName();
                                if(type.compareTo("[Ljava.io.File;")==0 || type.compareTo("[Ljava.io.File")==0 || type.compareTo("java.io.File[]")==0)
                                {                    
                                    System.out.println("("+type+")");
                                    obj[i1]=files;
                                }
                            }
                            // Other parameters keep the values bound earlier. The method's result
                            // is discarded, and nothing is written.
                            method.invoke(clsPointer.newInstance(),obj);  
                            return;
                        }
                      
                    }                
                    }
               }

               /*
                    Forward Annotations is present;

               */
                if(method.isAnnotationPresent(Forward.class))
                {
                    // Only void methods are forwarded; a non-void @Forward method does nothing in
                    // this step.
                    System.out.println(method.getName()+"forward");
                    if(method.getReturnType().equals(void.class))
                    {
                        
                        // The method runs before the dispatch, so anything it sets on the request
                        // or session is visible to the target.
                        method.invoke(clsPointer.newInstance(),obj);
                        Forward forward=method.getAnnotation(Forward.class);
                        
                        // The @Forward value is the dispatcher path inside this application.
                        request.getRequestDispatcher(forward.value()).forward(request, response);
                    }
                   
                }

               /*
                    ResponseType Annotation present
                        1.nothing
                        2.html/text
                        3.JSON
                  */

                if(method.isAnnotationPresent(ResponseType.class))
                {

                    String val=method.getAnnotation(ResponseType.class).value();
                    // A @Forward method has already been invoked in the step above, so "nothing"
                    // only invokes methods without @Forward, and then writes an empty line.
                    if(val.equalsIgnoreCase("nothing") && !method.isAnnotationPresent(Forward.class))
                    {
                        
                        method.invoke(clsPointer.newInstance(),obj);
                        System.out.println("nothing");
                        pw.println("");                        
                    }
                    // "html/text" is compared ignoring case. A String result is written as is, and
                    // any other result goes through toString, so a null return gives status 500.
                    if(val.equalsIgnoreCase("html/text"))
                    {
                        System.out.println(val);
                        String returnType=method.getReturnType().getName();
                        
                        System.out.println("return type of method:"+returnType);
                        if(returnType.equals("java.lang.String"))
                        {
                            String s=(String)method.invoke(clsPointer.newInstance(),obj);
                            System.out.println(s);
                            pw.println(s);
                        }
                        else
                        {
                            Object result=method.invoke(clsPointer.newInstance(),obj);
                            System.out.println(result);
                            pw.println(result.toString());
                        }
                    }
                    // "JSON" is compared with exact case, and only String-returning methods are
                    // handled. For any other return type the method is not invoked here and
                    // nothing is written.
                    if(val.equals("JSON"))
                    {
                        String returnType=method.getReturnType().getName();
                        System.out.println("return type of method:"+returnType);
                        if(returnType.equals("java.lang.String"))
                        {
                            System.out.println("JSON");
                            // The content type changes to application/json only for this branch;
                            // every other matched request keeps text/html.
                            response.setContentType("application/json");
                            Object result=method.invoke(clsPointer.newInstance(),obj);
                            System.out.println(result);
                            pw.println(result);
                            System.out.println("response send");
                            return;
                        }
                    }
                   
                }
            }            
        }
        catch(Exception e)
        {
            // Conversion errors, reflection failures and exceptions thrown by the invoked method
            // all end here as status 500.
            System.out.println(e);
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

}
