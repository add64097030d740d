package android.support.v4.app;

import java.lang.reflect.Method;

public class ReflectCaller {

    private static final String DEFAULT_PROCESS_NAME = "unknown process";

    /**
     * The current process's name, read by reflection from ActivityThread; a default text when it
     * can't be read.
     */
    public static String getCurrentProcessName() {
        Method method = ReflectUtils.findMethodExact("android.app.ActivityThread", ReflectUtils.class.getClassLoader(), "currentProcessName");
        Object name = ReflectUtils.invokeStaticMethod(method);
        return name instanceof String ? (String) name : DEFAULT_PROCESS_NAME;
    }
}
