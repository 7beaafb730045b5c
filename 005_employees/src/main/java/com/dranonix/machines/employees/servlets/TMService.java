/*
 * Scans the compiled classes at startup and builds the URL map that ProcessService dispatches
 * with. init reads the package list from WEB-INF/classes/ServiceConfiguration.config.
 * traverseFolders then walks the classes folder and, for each class in a listed package, joins the
 * class @Path with each method @Path to form a key. The map is published as the URLMappingDS
 * context attribute. Each mapping is also written to WEB-INF/service.data as three lines: the URL,
 * the return type and the qualified method name. Failures are only printed, so an error before
 * setAttribute leaves the map unpublished.
 */
package com.dranonix.machines.employees.servlets;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.RandomAccessFile;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;

public class TMService extends HttpServlet{

    /**
     * Walks the class folders and maps the @Path urls of classes in the listed packages.
     */    
    void traverseFolders(Map<String,ServiceModel> ds,File[] files,List<String> listOfPackages,String path) throws Exception
    {        
        for(File testFile:files)
        {            
            if(testFile.isFile() )
            {
                if(testFile.getName().toLowerCase().endsWith(".class"))
                {   
                    // The package comes from the folder path after "classes" plus one separator
                    // character. For example,
                    // ".../WEB-INF/classes/com/dranonix/machines/employees/servlets" becomes
                    // "com.dranonix.machines.employees.servlets".
                    boolean contains=false;                 
                    
                    /*
                        Checking if the package of the class is listed in ServiceConfiguration.config
                        if found (contains) is true;
                    */
                    String packageName=path.substring(path.indexOf("classes")+8).replace(File.separator,".");

                    for(int i1=0;i1<listOfPackages.size();i1++)
                    {
                        if(packageName.equals(listOfPackages.get(i1).trim()))
                        {
                            contains=true;
                            break;
                        }
                    }
                    /*
                               If package is listed in config file(contains)
                               Traverse through the classes within the packages;
                    */
                    if(contains==true)
                    {
                        // The class is loaded and initialised by its derived name, so the folder
                        // layout must match the package declaration.
                        Class cls=Class.forName(packageName+"."+testFile.getName().replace(".class",""));
                        if(cls==null)
                        {
                            System.out.println("class pointer is null");
                        }
                        else
                        {
                            String classPath="";            
                            // All class-level @Path values are joined, and a class without one
                            // gives an empty prefix, so its keys are the method paths alone.
                            Annotation[] annotations=cls.getAnnotations();            
                            if(annotations.length>0)
                            {
                                for(int i1=0;i1<annotations.length;i1++)
                                {
                                    if(annotations[i1] instanceof Path)
                                    {
                                        classPath=classPath+((Path)annotations[i1]).value();
                                    }
                                }  
                            }
                            String parentPath=classPath;                        
                            Method methods[]=cls.getMethods();
                            
                            for(Method method:methods)
                            {
                                // The prefix is reset for each method, so method paths never build
                                // on one another.
                                classPath=parentPath;
                                
                                if(method.isAnnotationPresent(Path.class))
                                {
                                    try
                                    {
                                        System.out.println(method.getName());
                                        classPath=classPath+method.getAnnotation(Path.class).value();
                                        ServiceModel sm=new ServiceModel();
                                        sm.setClassPointer(cls);
                                        sm.setMethod(method);                                        
                                        // HashMap.put replaces an earlier entry, so when two
                                        // methods produce the same key, the one registered later
                                        // wins.
                                        ds.put(classPath,sm);
                                    }
                                    catch(Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                    
                                }
                            }
                        }                        
                    }
                }
            }
            else
            {
                if(testFile.isDirectory())
                {
                    // The recursion passes the child folder's full path, which packageName is
                    // derived from.
                    String currentPath=path+File.separator+testFile.getName();
                    traverseFolders(ds,testFile.listFiles(),listOfPackages,currentPath);
                }
            }
        }         
    }
    public void init()
    {
        try
        {
            ServletContext context=getServletContext();
            String pathTemp=context.getRealPath("WEB-INF");
            String classPath=pathTemp+File.separator+"classes";
            System.out.println(classPath);            

            Gson gson=new Gson();
            BufferedReader br=new BufferedReader(new FileReader(classPath+File.separator+"ServiceConfiguration.config"));
            // The config file is JSON that Gson maps onto ConfigModel, and its scanPackages list
            // must name each package exactly; entries are trimmed before comparing.
            ConfigModel model=gson.fromJson(br,ConfigModel.class);                        
            br.close();
            List<String> packages=model.getScanPackages();
            System.out.println(""+packages.size());
            File folder=new File(classPath);
            Map<String,ServiceModel> ds=new HashMap<String,ServiceModel>();
            traverseFolders(ds,folder.listFiles(),packages,classPath);
            // ProcessService reads the map under this same attribute name, so the two names must
            // stay equal.
            context.setAttribute("URLMappingDS",ds);

            /*
                Writing service.data file;
            */
            String path=pathTemp+File.separator;
            File serviceFile=new File(path+"service.data");
            RandomAccessFile serviceData=new RandomAccessFile(serviceFile,"rw");
            // Truncating the file first means it holds only this startup's mappings.
            serviceData.setLength(0);
            for(String url:ds.keySet())
            {
                System.out.println("key: "+url);
                // For "public java.lang.String
                // com.dranonix.machines.employees.servlets.TestAnnotation.doSomething()",
                // splitting on spaces gives the return type at index 1 and the qualified name with
                // its parentheses at index 2.
                String str[]=ds.get(url).getMethod().toGenericString().split(" ");
                String returnType=str[1];
                String methodName=str[2];
                // A static or final modifier moves each part one place right, so the values are
                // taken from indexes 2 and 3 instead.
                if(returnType.compareTo("static")==0 || returnType.compareTo("final")==0)
                {
                    returnType=str[2];
                    methodName=str[3];
                }
               
                serviceData.writeBytes(url+"\n");
                serviceData.writeBytes(returnType+"\n");
                serviceData.writeBytes(methodName+"\n");
            }
            serviceData.close();
        }
        catch(Exception e)
        {     
            System.out.println(e);

        }
    }

}
