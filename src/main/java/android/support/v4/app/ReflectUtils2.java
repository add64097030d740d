package android.support.v4.app;

/**
 * Reaches ReflectUtils's findField and getParameterTypes under this name.
 */
public class ReflectUtils2 extends ReflectUtils {

    /**
     * Thrown by callMethod when the called method throws; the cause is that exception.
     */
    public static class InvocationWrapperError extends Error {
        public InvocationWrapperError(Throwable cause) {
            super(cause);
        }
    }
}
