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
    void TraverseFolders(Map<String,ServiceModel> ds,File[] files,List<String> listOfPackages,String path) throws Exception
    {        
        String className="";
        String daFile="";
        for(File testFile:files)
        {            
            if(testFile.isFile() )
            {
                if(testFile.getName().toLowerCase().endsWith(".class"))
                {   
                    boolean contains=false;                 
                    
                    /*
                        Checking if the package of the class is listed in ServiceConfiguration.config
                        if found (contains) is true;
                    */
                    String s1=path;
                    String nth=s1.substring(s1.indexOf("classes")+8,s1.length()).replace(File.separator,".");

                    for(int i1=0;i1<listOfPackages.size();i1++)
                    {
                        String s2=listOfPackages.get(i1).trim();
                        if(nth.equals(s2))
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
                        Class cls=Class.forName(nth+"."+testFile.getName().replace(".class",""));
                        if(cls==null)
                        {
                            System.out.println("class pointer is null");
                        }
                        else
                        {
                            String classPath="";            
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
                                classPath=parentPath;
                                
                                if(method.isAnnotationPresent(Path.class))
                                {
                                    try
                                    {
                                        System.out.println(method.getName());
                                        classPath=classPath+  (method.getAnnotation(Path.class)).value();
                                        ServiceModel sm=new ServiceModel();
                                        sm.setClassPointer(cls);;
                                        sm.setMethod(method);                                        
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
                    String currentPath="";
                    currentPath=path+File.separator+testFile.getName();
                    TraverseFolders(ds,testFile.listFiles(),listOfPackages,currentPath);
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
            int i=0;

            Gson gson=new Gson();
            BufferedReader br=new BufferedReader(new FileReader(classPath+File.separator+"ServiceConfiguration.config"));
            ConfigModel model=new ConfigModel();;
            model=gson.fromJson(br,ConfigModel.class);                        
            br.close();
            List<String> packages=model.getScanPackages();
            System.out.println(""+packages.size());
            File folder=new File(classPath);
            String currentPath="";
            Map<String,ServiceModel> ds=new HashMap<String,ServiceModel>();
            TraverseFolders(ds,folder.listFiles(),packages,classPath);
            context.setAttribute("URLMappingDS",ds);

            /*
                Writing service.data file;
            */
            String path=pathTemp+File.separator;
            File serviceFile=new File(path+"service.data");
            RandomAccessFile ob=new RandomAccessFile(serviceFile,"rw");
            ob.setLength(0);
            String key=null;
            for(String ak:ds.keySet())
            {
                System.out.println("key: "+ak);
                String str[]=(ds.get(ak)).getMethod().toGenericString().split(" ");
                String nothing=str[1];
                String methodName=str[2];
                if(nothing.compareTo("static")==0 || nothing.compareTo("final")==0)
                {
                    nothing=str[2];
                    methodName=str[3];
                }
               
                ob.writeBytes(ak+"\n");
                ob.writeBytes(nothing+"\n");
                ob.writeBytes(methodName+"\n");
            }
            ob.close();
        }
        catch(Exception e)
        {     
            System.out.println(e);

        }
    }

}
