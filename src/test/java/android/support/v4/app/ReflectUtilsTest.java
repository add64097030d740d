/*
 * Exercises ReflectUtils on a small Base and Target pair. The tests cover reading and writing
 * private and inherited fields, calling methods by name with boxed and supertype arguments, and
 * wrapping exceptions thrown by the target. They also cover finding methods by return type name
 * and parameter types, and looking up classes and JNI names. Lookups that fail are expected to
 * throw NoSuchFieldError or NoSuchMethodError.
 */
package android.support.v4.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectUtilsTest {

    static class Base {
        /**
         * Private and in the superclass, so a lookup on Target must search up the class hierarchy
         * to find it.
         */
        private String secret = "base-secret";
    }

    static class Target extends Base {
        private int count = 3;

        public int add(int a, int b) {
            return a + b;
        }

        public String describe(Object value) {
            return "object " + value;
        }

        /**
         * Throws so the test can check that InvocationWrapperError carries this exception as its
         * cause.
         */
        public String fail() {
            throw new IllegalStateException("boom");
        }

        /**
         * The two label overloads share a return type, so a lookup by return type and name must
         * also use the parameter types to choose one.
         */
        String label(Integer value) {
            return "int " + value;
        }

        String label(String value) {
            return "text " + value;
        }

        String repeat(String value, int times) {
            return value.repeat(times);
        }

        /**
         * Private, to show that callMethod reaches methods that are not public.
         */
        private String whisper(String value) {
            return "psst " + value;
        }
    }

    @Test
    public void readsAndWritesFieldsIncludingInherited() {
        Target target = new Target();
        assertEquals("base-secret", ReflectUtils.getObjectField(target, "secret"));
        Pair<Field, Object> pair = ReflectUtils.getObjectFieldPair(target, "count");
        assertEquals("count", pair.first.getName());
        assertEquals(3, pair.second);
        assertEquals(3, ReflectUtils.getObjectField(target, "count", int.class));
        // setField returns true when the write succeeds; the next line reads the 7 back through
        // the overload that takes the class.
        assertTrue(ReflectUtils.setField(target, Target.class, "count", 7));
        assertEquals(7, ReflectUtils.getObjectField(Target.class, target, "count"));
        assertThrows(NoSuchFieldError.class, () -> ReflectUtils.getObjectField(target, "missing"));
    }

    @Test
    public void callMethodMatchesPrimitivesAndSupertypes() {
        Target target = new Target();
        // The boxed Integer arguments 1 and 2 match add(int, int).
        assertEquals(3, ReflectUtils.callMethod(target, "add", 1, 2));
        // A String argument matches describe(Object) through its supertype.
        assertEquals("object x", ReflectUtils.callMethod(target, "describe", "x"));
        assertEquals("psst hi", ReflectUtils.callMethod(target, "whisper", "hi"));
        assertEquals("add", ReflectUtils.findMethodBestMatch(Target.class, "add", int.class, int.class).getName());
        // Long arguments must not match int parameters, so no method is found.
        assertThrows(NoSuchMethodError.class, () -> ReflectUtils.callMethod(target, "add", 1L, 2L));
        // The test expects a null argument not to be matched to describe(Object).
        assertThrows(NoSuchMethodError.class, () -> ReflectUtils.callMethod(target, "describe", (Object) null));
    }

    @Test
    public void callMethodWrapsTargetException() {
        ReflectUtils.InvocationWrapperError error = assertThrows(ReflectUtils.InvocationWrapperError.class,
                () -> ReflectUtils.callMethod(new Target(), "fail"));
        // The cause is the IllegalStateException thrown by fail.
        assertEquals("boom", error.getCause().getMessage());
    }

    @Test
    public void methodByReturnTypeAndNameMatchesParameterTypes() throws Exception {
        Method method = ReflectUtils.getMethodByReturnTypeAndNameAndParam(Target.class, "label", "java.lang.String", String.class);
        assertEquals(String.class, method.getParameterTypes()[0]);
        assertEquals("text a", ReflectUtils.getObjectByMethodName(new Target(), "label", "java.lang.String", "a"));
        // The Integer argument 4 selects label(Integer), so the overload follows the classes of
        // the arguments.
        assertEquals("int 4", ReflectUtils.getObjectByMethodName(new Target(), "label", "java.lang.String", 4));
        // The Integer 2 matches repeat's int parameter, giving "a" repeated twice.
        assertEquals("aa", ReflectUtils.getObjectByMethodName(new Target(), "repeat", "java.lang.String", "a", 2));
        // Long matches neither label overload.
        assertThrows(NoSuchMethodError.class, () -> ReflectUtils.getMethodByReturnTypeAndNameAndParam(Target.class, "label", "java.lang.String", Long.class));
    }

    @Test
    public void findsClassesByName() {
        assertSame(Target.class, ReflectUtils.getclassByClassName(Target.class.getName()));
        // An unknown class name gives null instead of an exception.
        assertNull(ReflectUtils.getclassByClassName("no.such.Clazz"));
    }

    @Test
    public void jniNameHoldsTheClassNameParts() {
        String jni = ReflectUtils.classToJniByClass(String.class);
        assertEquals(ReflectUtils.classToJni("java.lang.String"), jni);
        // Checks only that the name parts are present, not the exact format; the lookups by Class
        // and by name must agree.
        assertTrue(jni, jni.contains("java") && jni.contains("String"));
    }
}
