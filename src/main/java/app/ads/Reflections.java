package app.ads;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.List;

public class Reflections
{

/**
   * This method returns a class for the provided class' name.
   *
   * @param typeName_ The name of the class type to be found.
   *
   * @return A Class for the provided type name.
   *
   * @throws ClassNotFoundException If there is no class with the provided
   *                                class name.
   */
  public static Class forName(String typeName_) throws ClassNotFoundException {
    return Class.forName(typeName_);
  }



  /** 
   * This method prints all of the public fields of the provided class,
   * including inherited ones.
   *
   * @param type_  The class from which the fields will be printed. 
   */
  public static void printPublicFields(Class<?> type_) {
    final List<StringBuilder> fieldDescriptions = describePublicFields(type_);
    final int size = fieldDescriptions.size();
    if (size > 0) {
      for (int i = 0; i < size; ++i) {
        System.out.println(fieldDescriptions.get(i)); 
      }
    }
    else { 
      System.out.println(StringDecoder.decode("")); 
    } 
  } 

 
  /**
   * This method will set the field of the provided name from the provided class
   * for the provided instance and value.
   *
   * @param type_  The class type to which the field should be found.
   * @param name_  The name of the field whoes value should be set.
   * @param inst_  The instance against which the field's value is set.
   * @param value_ The value to which the given field on the given instance 
   *               is set.
   */
  public static void setField(Class<?> type_, String name_, Object inst_, Object value_) 
    throws java.lang.NoSuchFieldException, java.lang.SecurityException,
    java.lang.IllegalArgumentException, java.lang.IllegalAccessException 
  {
    Field f = type_.getDeclaredField(name_); 
    f.setAccessible(true); 
    f.set(inst_, value_); 
  }


   
  /**
   * This method will print the names of all the annotation types 
   * associated with the provided class.
   *
   * @param clazz_ The class from which all of the annotations will be print.
   */
  public static void printAnnotations(Class<?> clazz_) {
    final List<String> annotations = getAnnotationNames(clazz_);
    final int size = annotations.size();

    if (size > 0) {
      for (int i = 0; i < size; ++i) {
        System.out.println(annotations.get(i)); 
      }
    }
    else { System.out.println(StringDecoder.decode("")); }
  }
  
  
  
  /**
   * This method returns a list of all the annotation type names for 
   * the provided class.
   *
   * @param clazz_ The class from which all of the annotation type's names will
   *               be returned.
   *
   * @return A list of the annotation type names.
   */
  public static List<String> getAnnotationNames(Class<?> clazz_) {
    final Annotation[] annotations = clazz_.getAnnotations();
    final int size = annotations.length;
    final List<String> annotationNames = new ArrayList();

    for (int i = 0; i < size; ++i) {
      Annotation a = annotations[i];
      annotationNames.add(a.annotationType().getSimpleName());
    }

    return annotationNames;
  }


 
  /**
   * This method will print all of the constructor for the provided class.
   *
   * @param clazz_ The class from which all of the constructors will be
   *               printed.
   */
  public static void printConstructors(Class<?> clazz_) {
    final List<StringBuilder> constructorDescriptions = describeConstructors(clazz_);
    final int size = constructorDescriptions.size();

    if (size > 0) {
      for (int i = 0; i < size; ++i) {
        System.out.println(constructorDescriptions.get(i));
      }
    }
    else { System.out.println(StringDecoder.decode("")); }
  }



  /**
   * This method will return a string representation for all of the declared
   * constructors of the provided class.  If there are no constructors, an
   * empty list will be returned.
   *
   * @param clazz_ The class from which all of the constructors will be returned.
   *
   * @return A list of descriptions of all the constructors.
   */
  public static List<StringBuilder> describeConstructors(Class<?> clazz_) {
    final Constructor[] constructors = clazz_.getDeclaredConstructors();
    final int size = constructors.length;
    final List<StringBuilder> descriptions = new ArrayList<StringBuilder>();

    for (int i = 0; i < size; ++i) {
      Constructor c = constructors[i];
      final StringBuilder description = new StringBuilder();
      description.append(Modifier.toString(c.getModifiers()) + " ");
      description.append(clazz_.getSimpleName() + StringDecoder.decode(""));

      Class[] parameterTypes = c.getParameterTypes();
      final int numParams = parameterTypes.length;
      for (int j = 0; j < numParams; ++j) {
        final Class type = parameterTypes[j];
        final String typeName = type.getSimpleName();

        if (j < numParams - 1) {
          description.append(typeName + StringDecoder.decode("")); 
        }
        else { description.append(typeName); }
      }

      descriptions.add(description.append(StringDecoder.decode("")));
    }

    return descriptions;
  }
  
  

  /**
   * This method will print all of the declared fields for the provided class.
   *
   * @param clazz_ The class from which all of the fields will be printed.
   */
  public static void printDeclaredFields(Class<?> clazz_) {
    final List<StringBuilder> fieldDescriptions = describeDeclaredFields(clazz_);
    final int size = fieldDescriptions.size();

    if (size > 0) {
      for (int i = 0; i < size; ++i) {
        System.out.println(fieldDescriptions.get(i));
      }
    }
    else { System.out.println(StringDecoder.decode("")); }
  }



  /**
   * This method will return a string representation for the declared
   * fields for the provided class.
   *
   * @param clazz_ The class from which all of the declared fields will be
   *               returned.
   *
   * @return The list of all the declared field's descriptions for the provided
   *         class.
   */
  public static List<StringBuilder> describeDeclaredFields(Class<?> clazz_) {
    final Field[] fields = clazz_.getDeclaredFields();
    final int size = fields.length;
    final List<StringBuilder> descriptions = new ArrayList();

    for (int i = 0; i < size; ++i) {
      Field f = fields[i];
      final int modifier = f.getModifiers();
      final StringBuilder description = new StringBuilder().append(
        Modifier.toString(modifier) + " ").append(
        f.getType().getSimpleName() + " ").append(
        f.getName() + StringDecoder.decode(""));

      descriptions.add(description);
    }

    return descriptions;
  }
  

  /**
   * This method returns the names of all of the directly implemented interfaces
   * for the provided class.
   *
   * @param clazz_ The class type from which the interface names will be
   *               returned.
   *
   * @return A list of all the interface names for the provided class.
   *
   * @see java.lang.Class#getInterfaces()
   */
  public static List<String> getInterfaceNames(Class<?> clazz_) {
    final Class[] interfaces = clazz_.getInterfaces();
    final int size = interfaces.length;
    final List<String> interfaceNames = new ArrayList<String>();

    for (int i = 0; i < size; ++i) {
      interfaceNames.add(interfaces[i].getSimpleName());
    }

    return interfaceNames;
  }
  

  /**
   * This method will print the names of all the interfaces directly implemented
   * by the provided class.
   *
   * <br/><br/>
   *
   * However, if no interface names are found, a placeholder line will be printed.
   *
   * @param clazz_ The class type from which the interfaces will have their
   *               names printed.
   *
   * @see Reflections#getInterfaceNames(Class)
   */
  public static void printInterfaces(Class<?> clazz_) {
    final List<String> interfaceNames = getInterfaceNames(clazz_);
    final int size = interfaceNames.size();

    if (size > 0) {
      for (int i = 0; i < size; ++i) {
        System.out.println(interfaceNames.get(i));
      }
    }
    else { System.out.println(StringDecoder.decode("")); }
  }



  /**
   * This method returns the type arguments of all of the provided class'
   * parameterized interfaces.  For example, if you had class
   *
   *
   * <code>
   *  class LexicographicalComparator implements Comparator<String> 
   * {
   *   int compare(String one_, String two_) {
   *    // ...       
   *   }
   *   
   *   // ...
   *  }
   * 
   * </code>
   * then the list returned by this method would be {@link java.lang.String}.
   *
   * @param clazz_ The class from which all of the generic interface types will
   *               be returned.
   *
   * @return The reflective representation for all the generic types of the
   *         provided class from its interfaces.
   *
   * @see Reflections#getSuperclassTypeArgument(Class)
   */
  public static List<Class<?>> getGenericInterfaceTypes(Class<?> clazz_) {
    final Type[] genericInterfaces = clazz_.getGenericInterfaces();
    final int size = genericInterfaces.length;
    final List<Class<?>> genericInterfaceTypes = new ArrayList<Class<?>>();

    for (int i = 0; i < size; ++i) {
      Type t = genericInterfaces[i];

      if (t instanceof ParameterizedType) {
        ParameterizedType pt = (ParameterizedType)t;
        final Type[] typeArguments = pt.getActualTypeArguments();

        for (Type a : typeArguments) {
          genericInterfaceTypes.add(erasure(a));
        }
      }
    }

    return genericInterfaceTypes;
  }
  

  /**
   * This method will print the names of all the declared methods for the
   * provided class.
   *
   * @param clazz_ The class from which all of the declared methods will be 
   *               printed.
   *
   * @see Reflections#printPublicMethods(Class)
   */
  public static void printDeclaredMethods(Class<?> clazz_) {
    final List<StringBuilder> methodDescriptions = describeDeclaredMethods(clazz_);
    final int size = methodDescriptions.size();

    if (size > 0) {
      for (int i = 0; i < size; ++i) {
        System.out.println(methodDescriptions.get(i)); 
      }
    }
    else { System.out.println(StringDecoder.decode("")); }
  }
  
  
  
  /**
   * This method will return a list of string builder objects, each of which
   * represents a declared method of the provided class.
   *
   * @param clazz_ The class from which all of the declared methods will be
   *               returned.
   *
   * @return A list of all the declared methods for the provided class.
   */
  public static List<StringBuilder> describeDeclaredMethods(Class<?> clazz_) {
    final Method[] methods = clazz_.getDeclaredMethods();
    final int size = methods.length;
    final List<StringBuilder> descriptions = new ArrayList();

    for (int i = 0; i < size; ++i) {
      Method m = methods[i];
      StringBuilder description = new StringBuilder();
      description.append(Modifier.toString(m.getModifiers()) + " ");
      description.append(m.getReturnType().getSimpleName() + " ");
      description.append(m.getName() + StringDecoder.decode(""));

      Class[] parameterTypes = m.getParameterTypes();
      final int numParams = parameterTypes.length;

      for (int j = 0; j < numParams; ++j) {
        final Class type = parameterTypes[j];
        final String typeName = type.getSimpleName();
        if (j < numParams - 1) {
          description.append(typeName + StringDecoder.decode("")); 
        }
        else { description.append(typeName); }
      }

      descriptions.add(description.append(StringDecoder.decode("")));
    }

    return descriptions;
  }



  /**
   * This method will return the name of the provided class' super class.
   *
   * <br/><br/>
   *
   * If no super class is found for the provided class, that is to say, if the
   * provided class is Object or an interface, a fallback string will be
   * returned.
   *
   * @param clazz_ The class from which the name of its super class will be 
   *               returned.
   *
   * @return The name of the provided class' super class.
   *
   * @see Class#getSuperclass()
   *
   * @see Reflections#getSuperclassTypeArgument(Class)
   */
  public static String getSuperclassName(Class<?> clazz_) { 
    final Class superclass = clazz_.getSuperclass(); 
    return (superclass != null)? superclass.getName() : StringDecoder.decode("");
  }
  
  
  
  /**
   * This method will print the name of the provided class' super class.
   *
   * @param clazz_ The class from which the name of its super class will be
   *               printed.
   *
   * @see Reflections#getSuperclassName(Class)
   */
  public static void printSuperclassName(Class<?> clazz_) { 
    System.out.println(getSuperclassName(clazz_)); 
  }



  /**
   * This method will return the first type argument of the provided class's
   * generic super class.
   *
   * <br/><br/>
   *
   * For example, for the class definition,
   *
   * <code>
   *
   *  class Names extends ArrayList<String> 
   * {
   *   // ...
   * }
   *
   * </code>
   * String.class would be returned.
   *
   * <br/><br/>
   *
   * Note that null will be returned if the super class is not parameterized.
   *
   * @param clazz_ The type of the class from which the super parameterized type
   *               will be returned.
   *
   * @return The first type argument of the provided class's generic base type. 
   *
   * @see Reflections#getSuperclassName(Class)
   */
  public static Class<?> getSuperclassTypeArgument(Class<?> clazz_) {
    final Type type = clazz_.getGenericSuperclass();
    return (type instanceof ParameterizedType)? erasure(((ParameterizedType)type).getActualTypeArguments()[0]) : null;
  }

  /** The class that a type argument stands for: a parameterized type's raw class, a type variable's first bound, an array of those. */
  private static Class<?> erasure(Type type_) {
    if (type_ instanceof ParameterizedType) return erasure(((ParameterizedType)type_).getRawType());
    if (type_ instanceof TypeVariable) return erasure(((TypeVariable<?>)type_).getBounds()[0]);
    if (type_ instanceof GenericArrayType) return Array.newInstance(erasure(((GenericArrayType)type_).getGenericComponentType()), 0).getClass();
    return (Class<?>)type_;
  }



  /**
   * This method will look up the declared method of the provided class for
   * the given parameter types.
   *
   * @param type_       The type that should be searched to find the method of
   *                    interest.
   *
   * @param methodName_ The name of the method for the provided class of 
   *                    interest.
   *
   * @param params_     The parameter types that the returned method should have
   *                    in order to qualify.
   *
   * @return              The method of the provided name from the
   *                      provided class.
   *
   * @throws NoSuchMethodException When there is no method of the provided
   *                               name for the provided class.
   *
   * @throws SecurityException If access to the method is denied.
   *
   * @see Class#getDeclaredMethod(String, Class[])
   */
  public static Method findMethod(Class<?> type_, String methodName_, Class<?>... params_) 
    throws java.lang.NoSuchMethodException, java.lang.SecurityException {
    return type_.getDeclaredMethod(methodName_, params_);
  }


  
  /**
   * This method will look up a class by name, find its declared method for the
   * given parameter types and execute it with the given values.
   *
   * <br/><br/>
   *
   * The parameter type array is passed as the invocation target, so only
   * static methods can be executed this way.
   *
   * <br/><br/>
   *
   * If anything goes wrong, the error message is printed and null is returned.
   *
   * @param className_  The name of the class declaring the method.
   *
   * @param methodName_ The name of the method to be executed.
   *
   * @param paramTypes_ The parameter types of the method to be executed.
   *
   * @param values_     The values passed to the method.
   *
   * @return The results of executing the method, or null if the method returns
   *         void or could not be executed.
   *
   * @see Class#getDeclaredMethod(String, Class[])
   */
  public static Object callByName(String className_, String methodName_, Class<?>[] paramTypes_, Object... values_) 
  {
    Object output = null;

    try {
      final Class<?> clazz = forName(className_);

      if (clazz != null) {
        final Method method = findMethod(clazz, methodName_, paramTypes_);

        if (method != null) {
          method.setAccessible(true);
          output = invokeMethod(method, paramTypes_, values_);
        }
      }

    }
    catch(Throwable t) { System.out.println(StringDecoder.decode("") + t.getMessage()); }

    return output;
  }
 

  /**
   * This method will execute the provided method against the provided instance
   * with the provided object parameters.
   *
   * <br/><br/>
   *
   * It also makes the method accessible through reflection prior to
   * executing it.
   *
   * @param method_     The method to be executed.
   *
   * @param instance_   The instance against which the method should be executed.
   *
   * @param values_     The values passed to the method.
   *
   * @return The results of executing the method against the provided instance,
   *         or null if the method returns void.
   *
   * @throws IllegalAccessException Thrown if the underlying method is inaccessible.
   *
   * @throws IllegalArgumentException If the method is an instance method and the
   *                                  specified object argument is not an instance 
   *                                  of the class or interface declaring the 
   *                                  underlying method (or of a subclass or 
   *                                  implementor thereof); if the number of actual
   *                                  and formal parameters differ; if an unwrapping
   *                                  conversion for primitive arguments fails; or
   *                                  if, after possible unwrapping, a parameter 
   *                                  value cannot be converted to the corresponding
   *                                  formal parameter type by a method invocation 
   *                                  conversion.
   *
   * @throws InvocationTargetException If the underlying method throws an exception.
   */
  public static Object invokeMethod(Method method_, Object instance_, Object... values_)
    throws java.lang.IllegalAccessException, java.lang.IllegalArgumentException, 
           InvocationTargetException 
  {
    method_.setAccessible(true);
    return method_.invoke(instance_, values_);
  }


  /**
   * This method will print all of the public methods of the provided class,
   * including inherited ones.
   *
   * @param clazz_ The class whoes public methods will be printed.
   */
  public static void printPublicMethods(Class<?> clazz_) {
    final List<StringBuilder> methodDescriptions = describePublicMethods(clazz_);
    final int size = methodDescriptions.size();

    if (size > 0) {
      for (int i = 0; i < size; ++i) {
        System.out.println(methodDescriptions.get(i));
      }
    }
    else { System.out.println(StringDecoder.decode("")); }
  }

 
  /**
   * This method returns a list of all of the public methods of the provided
   * class.
   *
   * @param clazz_ The class whoes public methods will be returned.
   *
   * @return The list of all public methods.
   */
  public static List<StringBuilder> describePublicMethods(Class<?> clazz_) {
    final Method[] methods = clazz_.getMethods();
    final int size = methods.length;
    final List<StringBuilder> descriptions = new ArrayList<StringBuilder>();

    for (int i = 0; i < size; ++i) {
      Method m = methods[i];
      StringBuilder description = new StringBuilder();
      description.append(Modifier.toString(m.getModifiers()) + " ");
      description.append(m.getReturnType().getSimpleName() + " ");
      description.append(m.getName() + StringDecoder.decode(""));

      Class[] parameterTypes = m.getParameterTypes();
      final int numParams = parameterTypes.length;

      for (int j = 0; j < numParams; ++j) {
        final Class type = parameterTypes[j];
        final String typeName = type.getSimpleName();
        if (j < numParams - 1) {
          description.append(typeName + StringDecoder.decode("")); 
        }
        else { description.append(typeName); }
      }

      descriptions.add(description.append(StringDecoder.decode("")));
    }

    return descriptions;
  }
  
  
  
  /** 
   * This method will return a list of descriptions for the provided class'
   * public fields, including inherited ones.
   *
   * <br/><br/>
   * 
   * In addition, this method returns an empty list if the class does not have
   * any public fields.
   *
   * @param type_ The class type from which the public fields will be returned.
   *
   * @return A list of the public field descriptions for the provided class.
   */
  public static List<StringBuilder> describePublicFields(Class<?> type_) {
    final Field[] fields = type_.getFields();
    final int size = fields.length;
    final List<StringBuilder> descriptions = new ArrayList<StringBuilder>();

    for (int i = 0; i < size; ++i) {
      final Field f = fields[i];
      final int modifier = f.getModifiers();
      final StringBuilder sb = new StringBuilder();

      sb.append(Modifier.toString(modifier) + " ")
        .append(f.getType().getSimpleName() + " ")
        .append(f.getName() + StringDecoder.decode(""));

      descriptions.add(sb);
    }
    
    return descriptions;
  }

  
  
  /**
   * This method returns the provided classe's package's name.
   * 
   * <br/><br/>
   *
   * If the class has no package, a fallback string is returned.
   *
   * @param clazz_ The class from which the package's name will be returned.
   *
   * @return The provided classe's package's name.
   */
  public static String getPackageName(Class<?> clazz_) {
    final Package p = clazz_.getPackage();

    return (p != null)? p.getName() : StringDecoder.decode("");
  }



  /**
   * This method returns the provided class' type's name.
   * 
   * <br/><br/>
   *
   * Unlike {@link Class#getSimpleName() getSimpleName}, this
   * method will return the fully qualifed name of the provided class.
   * For example, "java.lang.Object" would be returned.  
   *
   * @param className_ The class whose name will be returned.
   *
   * @return The name of the provided class' type.
   *
   * @see Class#getName()
   *
   * @see Class#getSimpleName()
   *
   */
  public static String getClassName(Class<?> className_) {
    return className_.getName();
  }


  
  /**
   * This method prints the provided classe's type name.
   *
   * @param clazz_ The class type from which the type's name will be printed.
   *
   * @see Reflections#getClassName(Class)
   */
  public static void printClassName(Class<?> clazz_) {
    System.out.println(getClassName(clazz_));
  }

  

 /**
  * This method prints the package name of the provided class.
  * 
  * @param clazz_ The class from which the package's name will be printed.
  *
  * @see Reflections#getPackageName(Class)
  */
  public static void printPackageName(Class<?> clazz_) {
    System.out.println(getPackageName(clazz_));
  }



  /**
   * This method will create an instance of the provided type using the type's
   * default constructor.
   *
   * <br/><br/>
   *
   * Keep in mind that a default constructor is one that takes no arguments at
   * all.
   *
   * @param type_ The type from which an instance of should be returned.
   * 
   * @throws InstantiationException Thrown when there is a problem instantiataing
   *                                a class.
   * @throws IllegalAccessException Thrown if this Class cannot be accessed.
   *
   * @see Class#newInstance()
   */
  public static Object createInstance(Class<?> type_) 
    throws java.lang.InstantiationException, java.lang.IllegalAccessException 
  {
    return type_.newInstance();
  }
  
  
  
  /**
   * This method will find and return a declared constructor based on the
   * provided parameter types.
   *
   * @param type_  The type to which the constructor is associated.
   
   * @param parameters_ Parameter types to which the desired constructor
   *                    should have.
   *
   * @return The constructor for the provided type that has the associated
   *         parameter types.
   *
   * @throws NoSuchMethodException If there is not such a constructor having 
   *                               the provided parameters.
   *
   * @throws SecurityException If access to the constructor is denied.
   */
  public static Constructor<?> findConstructor(Class<?> type_, Class<?>... parameters_) 
    throws java.lang.NoSuchMethodException, java.lang.SecurityException 
  {
    return type_.getDeclaredConstructor(parameters_);
  }



  /**
   * This method will create a new instance based on the provided constructor
   * and parameters.
   *
   * <br/><br/>
   *
   * The constructor is made accessible first, so private constructors can be
   * used as well.
   *
   * @param ctor_   The constructor to be used.
   *
   * @param values_ The parameter values passed to the constructor.
   *
   * @return An instance created by the provided constructor.
   *
   * @throws IllegalArgumentException If the number of actual and formal parameters
   *                                  differ; if an unwrapping conversion for 
   *                                  primitive arguments fails; or if, after 
   *                                  possible unwrapping, a parameter value cannot
   *                                  be converted to the corresponding formal 
   *                                  parameter type by a method invocation 
   *                                  conversion; if this constructor pertains to 
   *                                  an enum type.
   *
   * @throws InstantiationException If the class that declares the underlying 
   *                                constructor represents an abstract class.
   *
   * @throws IllegalAccessException If the underlying constructor is inaccessible.
   *
   * @throws InvocationTargetException If the underlying constructor throws an 
   *                                   exception.
   */
  public static Object newInstance(Constructor<?> ctor_, Object... values_)
    throws java.lang.InstantiationException, java.lang.IllegalAccessException, 
           java.lang.IllegalArgumentException, InvocationTargetException 
  {
    ctor_.setAccessible(true);
    return ctor_.newInstance(values_);
  }
}
