/*
 * Reflection helpers that find methods and fields on classes, read and write fields, and invoke
 * methods. Most failures become null, false or an Error. Most method lookups scan one class's
 * getDeclaredMethods and compare name, return type and parameter types exactly. The
 * findMethodBestMatch family and getMethodByReturnTypeAndNameAndParam accept arguments through
 * isAssignable, and the findMethodBestMatch family also walks superclasses. Field reads mostly go
 * through findField, which climbs the superclass chain via findFieldRecursiveImpl and makes the
 * field accessible. All members are static and hold no shared state.
 */
package android.support.v4.app;

import android.util.Log;
import android.util.Pair;

import cn.qssq666.EncryptUtilN;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectUtils {
    /**
     * 根据参数类型，返回类型，方法名来判断。
     *
     * @param methodName 方法名
     * @param returnType 返回值类型
     */
    public static Method findMethodByReturnTypeStr(Class clazz, String methodName, String returnType,
                                                   Class<?>... argType) {
        // Only methods declared by clazz itself are scanned, at any access level; inherited
        // methods are not. The return type is compared by Class.getName, so a primitive is written
        // as "int" and a byte array as "[B".
        Method[] mMethods = clazz.getDeclaredMethods();
        for (Method mMethod : mMethods) {

            if (mMethod.getName().equals(methodName) && mMethod.getReturnType().getName().equals(returnType)) {

                Class<?>[] types = mMethod.getParameterTypes();
                // Parameters must match in count and each one by identity, so a subclass or
                // wrapper does not match: an Integer.class argType fails against an int parameter.
                if (argType.length == types.length) {

                    boolean b = true;
                    for (int i = 0; i < argType.length; i++) {
                        if (types[i] != argType[i]) {
                            b = false;
                            break;
                        }
                    }

                    if (b) {
                        return mMethod;
                    }
                }

            }

        }

        return null;
    }

    /**
     * Uses the same exact parameter comparison as findMethodByReturnTypeStr but ignores the return
     * type. If two declared methods share the name and parameters, such as a covariant bridge and
     * its target, the one getDeclaredMethods lists first is returned.
     */
    public static Method findMethodArgType(Class clazz, String methodName, Class<?>... argType) {
        Method[] mMethods = clazz.getDeclaredMethods();
        for (Method mMethod : mMethods) {

            if (mMethod.getName().equals(methodName)) {

                Class<?>[] types = mMethod.getParameterTypes();
                if (argType.length == types.length) {

                    boolean b = true;
                    for (int i = 0; i < argType.length; i++) {
                        if (types[i] != argType[i]) {
                            b = false;
                            break;
                        }
                    }

                    if (b) {
                        return mMethod;
                    }
                }

            }

        }

        return null;
    }

    /**
     * Only fields declared by the object's runtime class are searched, not its superclasses. The
     * field's type name must equal type exactly, e.g. "java.lang.String". A failed get and a
     * missing field both give null.
     */
    public static Object getObjectField(Object object, String fieldName, String type) {
        Field[] fields = object.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (field.getName().equals(fieldName)) {
                if (field.getType().getName().equals(type)) {
                    field.setAccessible(true);
                    try {
                        return field.get(object);
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Catches every Throwable, including the NoSuchFieldError findField throws when no class in
     * the chain declares the field, and returns null.
     */
    public static Object getObjectFieldTry(Object object, String field) {

        try {
            return getObjectField(object, field);

        } catch (Throwable e) {
            return null;
        }


    }

    /**
     * findField has already made the field accessible. An IllegalAccessException becomes an
     * IllegalAccessError carrying the stack trace text. IllegalArgumentException is rethrown
     * unchanged, and a missing field surfaces as NoSuchFieldError from findField.
     */
    public static Object getObjectField(Object object, String field) {
        if (object == null) return "";
        try {
            Field field1 = findField(object.getClass(), field);
            return field1.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(Log.getStackTraceString(e));
        } catch (IllegalArgumentException e) {
            throw e;
        }

    }

    /**
     * A null object gives null. A read failure gives a pair that keeps the field and has a null
     * value. A missing field still escapes as NoSuchFieldError, because only the two listed
     * exceptions are caught.
     */
    public static Pair<Field, Object> getObjectFieldPair(Object object, String field) {
        if (object == null) return null;
        Field field1 = null;

        try {
            field1 = findField(object.getClass(), field);
            field1.setAccessible(true);
            Object o = field1.get(object);
            return Pair.create(field1, o);
        } catch (IllegalAccessException e) {
            return Pair.create(field1, null);
        } catch (IllegalArgumentException e) {
            return Pair.create(field1, null);
        }

    }

    public static Object getObjectField(Object object, String field, Class<?> fieldType) {

        // Delegates through the type's name, so the same exact-type, no-superclass rules apply.
        return getObjectField(object, field, fieldType.getName());

    }

    /**
     * Looks only at clazz's own declared fields, which lets the caller choose a field declared
     * higher in the hierarchy than the instance's class. instance may be null for a static field.
     * Every exception, a missing field included, yields null.
     */
    public static Object getObjectField(Class<?> clazz, Object instance, String field) {
        try {
            Field declaredField = clazz.getDeclaredField(field);

            declaredField.setAccessible(true);

            return declaredField.get(instance);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * No static modifier check is made. This matches declared methods by name, return type
     * identity and exact parameter types.
     */
    public static Method getStaticMethod(Class<?> object, String method, Class<?> returnType, Class<?>... argumentTypes) {


        Method[] mMethods = object.getDeclaredMethods();
        for (Method mMethod : mMethods) {

            if (mMethod.getName().equals(method) && mMethod.getReturnType() == returnType) {

                Class<?>[] types = mMethod.getParameterTypes();
                if (argumentTypes.length == types.length) {

                    boolean b = true;
                    for (int i = 0; i < argumentTypes.length; i++) {
                        if (types[i] != argumentTypes[i]) {
                            b = false;
                            break;
                        }
                    }

                    if (b) {
                        return mMethod;
                    }
                }

            }

        }

        return null;
    }


    public static Method getMethodFromAll(Class clazz, String name, Class<?>... parameterType) {

        // Climbs from clazz up to, but not including, Object, trying getDeclaredMethod with exact
        // parameter types at each level. Every miss prints a stack trace before moving on. Methods
        // declared only on Object are never found.
        while (clazz != null && clazz != Object.class) {
            try {

                return clazz.getDeclaredMethod(name, parameterType);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            clazz = clazz.getSuperclass();
        }
        return null;


    }

    /**
     * 参数也包含在内。
     */

    public static Method getMethod(Object object, String method, Class<?> returnType, Class<?>... argumentTypes) {
        Class<?> aClass;
        // A Class argument is searched itself rather than java.lang.Class, so
        // getMethod(String.class, "length", int.class) looks in String.
        if (object instanceof Class) {//也有可能传递进来是一个class进来
            aClass = (Class<?>) object;
        } else {
            aClass = object.getClass();
        }
        Method[] mMethods = aClass.getDeclaredMethods();
        for (Method mMethod : mMethods) {

            // Identity comparison of the return type means int.class and Integer.class are
            // different.
            if (mMethod.getName().equals(method) && mMethod.getReturnType() == returnType) {

                Class<?>[] types = mMethod.getParameterTypes();
                if (argumentTypes.length == types.length) {

                    boolean b = true;
                    for (int i = 0; i < argumentTypes.length; i++) {
                        if (types[i] != argumentTypes[i]) {
                            b = false;
                            break;
                        }
                    }

                    if (b) {
                        return mMethod;
                    }
                }

            }

        }

        return null;
    }

    public static Method getMethod(Object object, String method, String returnType, Class<?>... argumentTypes) {
        Class<?> aClass;
        if (object instanceof Class) {//也有可能传递进来是一个class进来
            aClass = (Class<?>) object;
        } else {
            aClass = object.getClass();
        }
        Method[] mMethods = aClass.getDeclaredMethods();
        for (Method mMethod : mMethods) {


            if (mMethod.getName().equals(method) && mMethod.getReturnType().getName().equals(returnType)) {

                Class<?>[] types = mMethod.getParameterTypes();
                if (argumentTypes.length == types.length) {

                    boolean b = true;
                    for (int i = 0; i < argumentTypes.length; i++) {
                        if (types[i] != argumentTypes[i]) {
                            b = false;
                            break;
                        }
                    }

                    if (b) {
                        return mMethod;
                    }
                }

            }

        }

        return null;
    }

    /**
     * Both the return type and the parameter types are given as Class.getName strings, e.g. "int",
     * "java.lang.String" or "[B".
     */
    public static Method getMethod(Object object, String method, String returnType, String... argumentTypes) {
        Class<?> aClass;
        if (object instanceof Class) {//也有可能传递进来是一个class进来
            aClass = (Class<?>) object;
        } else {
            aClass = object.getClass();
        }
        Method[] mMethods = aClass.getDeclaredMethods();
        for (Method mMethod : mMethods) {


            if (mMethod.getName().equals(method) && mMethod.getReturnType().getName().equals(returnType)) {

                Class<?>[] types = mMethod.getParameterTypes();
                if (argumentTypes.length == types.length) {

                    boolean b = true;
                    for (int i = 0; i < argumentTypes.length; i++) {
                        if (!types[i].getName().equals(argumentTypes[i])) {
                            b = false;
                            break;
                        }
                    }

                    if (b) {
                        return mMethod;
                    }
                }

            }

        }

        return null;
    }

    /**
     * Any Throwable gives null, including the target's own exception wrapped in
     * InvocationTargetException and an access failure, so a null result can't be told apart from a
     * null return. No setAccessible call is made here.
     */
    public static Object invokeMethod(Method method, Object object, Object... args) {
        if (method == null) return null;

        try {

            return method.invoke(object, args);
        } catch (Throwable e) {
        }

        return null;
    }

    public static Object invokeStaticMethod(Method method, Object... args) {
        if (method == null) return null;

        // A null receiver works only for static methods. For an instance method, invoke throws
        // NullPointerException, which invokeMethod turns into null.
        return invokeMethod(method, null, args);

    }

    public static boolean isCallingFrom(String from) {
        // Matching is by substring, so "Foo" also matches "FooBar" and any package containing it.
        // The frames include ReflectUtils itself, so a from found in its class name always yields
        // true.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (StackTraceElement stackTraceElement : stackTrace) {
            String className = stackTraceElement.getClassName();
            if (className.contains(from)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 通过返回值跟方法名字来筛选方法，
     */
    public static Method getMethodByReturnTypeAndNameAndParam(Class<?> clazz, String method, String returnTypeStr, Class<?>... argumentTypes) {
        Method[] mMethods = clazz.getDeclaredMethods();
        for (Method mMethod : mMethods) {
            String name = mMethod.getReturnType().getName();

            // The return type is matched by name. Unlike the exact lookups, arguments may be
            // subclasses or wrappers of the parameter types.
            if (name.equals(returnTypeStr) && mMethod.getName().equals(method)) {

                Class<?>[] types = mMethod.getParameterTypes();
                // The name, the return type name and parameter types that take the given types
                // (isAssignable) decide the match. The first such method is made accessible and
                // returned.
                if (isAssignable(argumentTypes, types)) {
                    mMethod.setAccessible(true);
                    return mMethod;
                }

            }

        }
        // A missing method throws NoSuchMethodError whose message is the method name followed by
        // the current stack trace, rather than returning null.
        throw new NoSuchMethodError(method + Log.getStackTraceString(new Throwable()));
    }

    /**
     * 通过返回值跟方法名字来筛选方法，
     */
    public static Object getObjectByMethodName( Object object, String method, String returnTypeStr, Object... args) {

        try {
            Class<?> aClass = object.getClass();

            // The parameter types are the arguments' runtime classes. A null argument, or an
            // Integer for a long parameter, therefore matches nothing.
            Method methodByReturnTypeAndNameAndParam = getMethodByReturnTypeAndNameAndParam(aClass, method, returnTypeStr, getParameterTypes(args));
            return methodByReturnTypeAndNameAndParam.invoke(object, args);
        } catch (Throwable e) {
            // Every failure becomes IllegalAccessError with only the original message:
            // NoSuchMethodError, bad arguments and exceptions thrown by the target alike.
            throw new IllegalAccessError(e.getMessage());
        }
    }

    public static String classToJniByClass(Class cls) {
        return classToJni(cls.getName());
    }

    public static String classToJni(String className) {
        StringBuilder builder = new StringBuilder();
        // The class name is split on a separator from EncryptUtilN.a7, and String.split treats
        // that separator as a regular expression.
        String[] parts = className.split(EncryptUtilN.a7(new int[]{69, 437, 253}));
        for (int i = 0; i < parts.length; i++) {
            // Text from EncryptUtilN.a7 comes before the first part and '/' before each later one.
            // An empty name gives one empty part, so the result is just the prefix and suffix.
            if (i == 0) builder.append(EncryptUtilN.a7(new int[]{69, 373}));
            else builder.append('/');
            builder.append(parts[i]);
            if (i == parts.length - 1) {
                // The closing text, also from EncryptUtilN.a7, is appended once after the last
                // part.
                builder.append(EncryptUtilN.a7(new int[]{69, 305}));
            }
        }
        return builder.toString();


    }

    /**
     * 例如想用ClassLoader的some field,但是哪个some field的类型肯定是一个classloader。可以通过这个获取,
     * 如果有多个自类，只取第一个，所以需要自己去判断一遍。
     */
    public static Field findFieldByTypeAndName(Class<?> clazz, Class<?> to, String name) {
        // clazz is reassigned while climbing, so the starting class is kept for the error message.
        Class<?> startClass = clazz;

        do {
            Field[] declaredFields = clazz.getDeclaredFields();


            for (Field field : declaredFields) {
                // The field type is compared by identity, so a field declared as a supertype of to
                // is skipped. The nearest class in the chain wins, and Object is searched too
                // because the loop runs until getSuperclass returns null.
                if (field.getType() == to && field.getName().equals(name)) {
                    field.setAccessible(true);
                    return field;
                }
            }
            clazz = clazz.getSuperclass();
        } while (clazz != null);
        // The error text joins EncryptUtilN.a7 fragments with to's name and the starting class's
        // name.
        throw new NoSuchFieldError(EncryptUtilN.a7(new int[]{69, 349, 489, 473, 501, 469, 197, 513, 477, 197, 533, 553, 517, 473, 197}) + to.getName() + EncryptUtilN.a7(new int[]{69, 197, 489, 509, 197, 465, 501, 457, 529, 529, 197}) + startClass.getName());
    }


    public static Class findClass(String className, ClassLoader  classLoader) {
        try {
            // A ClassNotFoundException is printed and null returned. A null classLoader throws
            // NullPointerException here.
            return classLoader.loadClass(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean setField(Object object, Class target, String fieldname, Object fieldvalue) {
        try {
            // The field is looked up only on target, not its superclasses, and object may be null
            // for a static field.
            Field declaredField = target.getDeclaredField(fieldname);
            declaredField.setAccessible(true);

            // A value of the wrong type throws IllegalArgumentException out of this method. A
            // missing field or an access failure returns false instead.
            declaredField.set(object, fieldvalue);
            return true;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 获取静態成员。
     *
     * @param clazz 类
     * @param name  字段的名字
     */
    public static Object getStaticObjectField(Class<?> clazz, String name) {
        try {
            // findField climbs superclasses and makes the field accessible. Passing null to get on
            // an instance field throws NullPointerException.
            return findField(clazz, name).get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }


    /**
     * 根据class找到filed，会递归查模，适用于不清楚到底使用哪个class的字段
     */
    public static Field findField(Class<?> clazz, String fieldName) {

        try {
            Field f = findFieldRecursiveImpl(clazz, fieldName);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            // The error message takes the form "com.example.Foo#bar".
            String msg = clazz.getName() + "#" + fieldName;
            throw new NoSuchFieldError(msg);
        }
    }

    private static Field findFieldRecursiveImpl(Class<?> clazz, String fieldName)
            throws NoSuchFieldException {
        try {
            // The class itself is tried first, then each superclass, stopping before Object. If
            // nothing is found, the first exception is rethrown, so it names the starting class.
            return clazz.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            while (true) {
                clazz = clazz.getSuperclass();
                if ((clazz == null) || (clazz.equals(Object.class)))
                    break;
                try {
                    return clazz.getDeclaredField(fieldName);
                } catch (NoSuchFieldException ignored) {
                }
            }
            throw e;
        }
    }

    public static Class<?>[] getParameterTypes(Object... args) {
        Class<?>[] parameterTypes = new Class[args.length];
        for (int i = 0; i < args.length; i++)
            parameterTypes[i] = (args[i] != null ? args[i].getClass() : null);
        return parameterTypes;
    }

    /**
     * 获取方法并且参数跟类型一样。用法，为了可以不用又那么多个方法
     */
    public static Method findMethodBestMatch(Class<?> clazz, String methodName, Class... parameter) {
        return findMethodBestMatchByClassArgs(clazz, methodName, parameter);
    }


    public static Method findMethodBestMatch(Class<?> clazz, String methodName, Object... args) {
        // When every argument is statically a Class, the Class... overload is chosen at compile
        // time instead. A Class value meant as an actual argument must be typed as Object to reach
        // this one.
        return findMethodBestMatch(clazz, methodName, getParameterTypes(args));
    }


    /**
     * Each fromTypes entry must be toTypes' entry or a subtype of it; a primitive toTypes entry
     * takes itself and its wrapper, so int.class and Integer.class fit int. There is no widening,
     * and a null entry fits nothing. Two null arrays count as equal.
     */
    public static boolean isAssignable(Class<?>[] fromTypes, Class<?>[] toTypes) {
        if (fromTypes == null)
            return (toTypes == null);

        if ((toTypes == null) && (fromTypes == null))
            return true;

        if (toTypes.length != fromTypes.length)
            return false;
        for (int i = 0; i < fromTypes.length; i++) {
            if (fromTypes[i] == null) {
                return false;
            }
            // A primitive target is replaced by its wrapper through MethodType.wrap, e.g. long
            // becomes Long.
            Class<?> to = toTypes[i].isPrimitive() ? MethodType.methodType(toTypes[i]).wrap().returnType() : toTypes[i];
            // The identity check lets int.class match an int parameter, since
            // Integer.isAssignableFrom(int.class) is false.
            if (fromTypes[i] != toTypes[i] && !to.isAssignableFrom(fromTypes[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Declared methods of clazz are searched first, private ones included. Superclasses follow up
     * to and including Object, with private methods skipped. The first method whose parameters
     * take the arguments wins, so an override in a subclass hides the superclass version.
     */
    public static Method findMethodBestMatchByClassArgs(Class<?> clazz, String methodName, Class<?>... paramArgs) {
        boolean first = true;
        // The message is built before the search, so the error names the starting class, the
        // getParametersString text and an EncryptUtilN.a7 suffix.
        String fullMethodName = clazz.getName() + '#' + methodName
                + getParametersString(paramArgs) + EncryptUtilN.a7(new int[]{69,209,461,473,529,533,505,457,533,465,485,});
        Class<?> bc = clazz;

        do {
            // This inner loop runs exactly once, and the break ends it after one scan of bc.
            while (true) {
                Method[] methods = bc.getDeclaredMethods();

                for (Method mthd : methods) {
                    // private methods only count on the class itself, not on its superclasses
                    if (!first) {
                        if ((Modifier.isPrivate(mthd.getModifiers())))
                            continue;
                    }
                    if (!mthd.getName().equals(methodName))
                        continue;
                    // The first assignable method in getDeclaredMethods order wins, not the most
                    // specific one. With foo(Object) and foo(String), a String argument may get
                    // either.
                    if (isAssignable(paramArgs, mthd.getParameterTypes())) {

                        return mthd;
                    }
                }
                break;
            }
            first = false;
            // Climbing stops only when getSuperclass returns null, so Object's public methods are
            // candidates. Interfaces are never searched.
            bc = bc.getSuperclass();
        } while (bc != null);

        throw new NoSuchMethodError(fullMethodName);
    }

    /**
     * The arguments are both the values passed to invoke and the source of the parameter types.
     * The method is made accessible first, so a private match of the object's own class is called.
     * Exceptions thrown by the target are unwrapped from InvocationTargetException.
     */
    public static Object callMethod(Object object, String methodName, Object... args) {
        try {
            // Raises NoSuchMethodError when nothing matches, and NullPointerException for a null
            // object.
            Method method = findMethodBestMatch(object.getClass(), methodName, args);
            method.setAccessible(true);

            return method.invoke(object, args);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (InvocationTargetException e) {
            // The target's exception is rethrown as the cause of an unchecked Error, so callers
            // need not handle checked exceptions.
            throw new InvocationWrapperError(e.getCause());
        }
    }

    /**
     * Thrown by callMethod when the called method throws; the cause is that exception.
     */
    public static class InvocationWrapperError extends Error {
        public InvocationWrapperError(Throwable cause) {
            super(cause);
        }
    }

    private static String getParametersString(Class<?>[] clazzArray) {
        // The opening, separator and closing texts all come from EncryptUtilN.a7.
        StringBuilder sb = new StringBuilder(EncryptUtilN.a7(new int[]{69, 229}));
        boolean first = true;
        for (Class<?> clazz : clazzArray) {
            if (first) {
                first = false;
            } else {
                sb.append(EncryptUtilN.a7(new int[]{69, 245}));
            }
            if (clazz != null) {
                // getCanonicalName is null for local and anonymous classes, and StringBuilder then
                // appends "null".
                sb.append(clazz.getCanonicalName());
            } else {
                // Null entries, which getParameterTypes produces for null arguments, are written
                // as a fixed EncryptUtilN.a7 text.
                sb.append(EncryptUtilN.a7(new int[]{69,509,537,501,501,}));
            }
        }
        sb.append(EncryptUtilN.a7(new int[]{69, 233}));
        return sb.toString();
    }

    public static Method findMethodExact(String className, ClassLoader classLoader, String methodName, Class<?>... parameterTypes) {
        try {
            // The class is loaded through the given loader, and the method must be declared on
            // that class with exactly these parameter types. A missing class or method prints a
            // stack trace and returns null.
            Class<?> aClass = classLoader.loadClass(className);

            Method method = aClass.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;


    }

    private static Class<?>[] getParameterClasses(ClassLoader classLoader, Object[] paramArgs) {
        Class[] parameterClasses = null;
        for (int i = paramArgs.length - 1; i >= 0; i--) {
            Object o = paramArgs[i];

            if (o == null) {
                throw new RuntimeException(EncryptUtilN.a7(new int[]{69,517,457,525,457,505,473,533,473,525,197,533,553,517,473,197,505,537,529,533,197,509,513,533,197,461,473,197,509,537,501,501,}), null);
            }
            if (parameterClasses == null)
                parameterClasses = new Class[i + 1];
            if ((o instanceof Class)) {
                parameterClasses[i] = ((Class) o);
            } else if ((o instanceof String)) {
                parameterClasses[i] = findClass((String) o, classLoader);
            } else {
                throw new RuntimeException(EncryptUtilN.a7(new int[]{69,517,457,525,457,505,473,533,473,525,197,533,553,517,473,197,505,537,529,533,197,473,489,533,485,473,525,197,461,473,197,529,517,473,465,489,477,489,473,469,197,457,529,197,337,501,457,529,529,197,513,525,197,401,533,525,489,509,481,}), null);
            }
        }
        return parameterClasses != null ? parameterClasses : new Class[0];
    }
    /**
     * Loads the named class with ReflectUtils's class loader; null when there is none.
     */
    public static Class getclassByClassName(String name){

        return findClass(name, ReflectUtils.class.getClassLoader());
    }
}
