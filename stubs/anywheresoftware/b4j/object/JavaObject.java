// Stand-in of B4A's JavaObject library, written from the app's calls, not that library's code: reflection over any object.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Set by InitializeStatic: the object is a class whose static methods RunMethod calls. */
    private boolean isStatic;

    @Override
    public void setObject(Object object) {
        isStatic = false;
        super.setObject(object);
    }

    /** The activity of ba if it has one, else the application's context. */
    public JavaObject InitializeContext(BA ba) {
        Object c = ba.activity != null ? ba.activity : BA.applicationContext != null ? BA.applicationContext : ba.context;
        setObject(c);
        return this;
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        isStatic = true;
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] params) throws Exception {
        Object[] args = params == null ? new Object[0] : params;
        Constructor<?>[] cs = Class.forName(className).getConstructors();
        for (int pass = 0; pass < 2; pass++) {
            for (Constructor<?> c : cs) {
                if (fits(c.getParameterTypes(), args, pass == 0)) {
                    try {
                        setObject(c.newInstance(convert(c.getParameterTypes(), args)));
                    } catch (InvocationTargetException e) {
                        throw rethrow(e);
                    }
                    return this;
                }
            }
        }
        throw new RuntimeException("No constructor of " + className + " takes " + args.length + " such parameters.");
    }

    /** Calls the public method name whose parameters accept params (static when initialized static). */
    public Object RunMethod(String name, Object[] params) throws Exception {
        Object[] args = params == null ? new Object[0] : params;
        Object target = getObject();
        Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
        for (int pass = 0; pass < 2; pass++) {
            for (Method m : cls.getMethods()) {
                if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) == isStatic
                        && fits(m.getParameterTypes(), args, pass == 0)) {
                    try {
                        m.setAccessible(true);
                    } catch (RuntimeException e) {
                        // a public method of a public class needs no access
                    }
                    try {
                        return m.invoke(isStatic ? null : target, convert(m.getParameterTypes(), args));
                    } catch (InvocationTargetException e) {
                        throw rethrow(e);
                    }
                }
            }
        }
        throw new RuntimeException("Method not found: " + name + " with " + args.length + " parameters in " + cls.getName());
    }

    private static Exception rethrow(InvocationTargetException e) {
        return e.getCause() instanceof Exception ? (Exception) e.getCause() : new RuntimeException(e.getCause());
    }

    private static final java.util.List<Class<?>> PRIMITIVES = java.util.Arrays.asList(boolean.class, char.class,
            byte.class, short.class, int.class, long.class, float.class, double.class);
    private static final java.util.List<Class<?>> BOXES = java.util.Arrays.asList(Boolean.class, Character.class,
            Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class);

    /** Whether args can be passed to types: exactly boxed first (strict), then any number to a numeric one. */
    private static boolean fits(Class<?>[] types, Object[] args, boolean strict) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            Object a = args[i];
            if (!t.isPrimitive()) {
                if (a != null && !t.isInstance(a))
                    return false;
            } else if (a == null || !(BOXES.get(PRIMITIVES.indexOf(t)).isInstance(a)
                    || !strict && t != boolean.class && t != char.class && a instanceof Number)) {
                return false;
            }
        }
        return true;
    }

    /** Boxes numbers to the primitive type each parameter wants. */
    private static Object[] convert(Class<?>[] types, Object[] args) {
        Object[] r = args.clone();
        for (int i = 0; i < types.length; i++) {
            if (types[i].isPrimitive() && r[i] instanceof Number) {
                Number n = (Number) r[i];
                Class<?> t = types[i];
                r[i] = t == byte.class ? (Object) n.byteValue() : t == short.class ? (Object) n.shortValue()
                        : t == int.class ? (Object) n.intValue() : t == long.class ? (Object) n.longValue()
                        : t == float.class ? (Object) n.floatValue() : (Object) n.doubleValue();
            }
        }
        return r;
    }
}
