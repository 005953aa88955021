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
        for (Constructor<?> c : Class.forName(className).getConstructors()) {
            if (fits(c.getParameterTypes(), args)) {
                try {
                    setObject(c.newInstance(args));
                } catch (InvocationTargetException e) {
                    throw rethrow(e);
                }
                return this;
            }
        }
        throw new RuntimeException("No constructor of " + className + " takes " + args.length + " such parameters.");
    }

    /** Calls the public method name whose parameters accept params (static when initialized static). */
    public Object RunMethod(String name, Object[] params) throws Exception {
        Object[] args = params == null ? new Object[0] : params;
        Object target = getObject();
        Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) == isStatic
                    && fits(m.getParameterTypes(), args)) {
                try {
                    return m.invoke(isStatic ? null : target, args);
                } catch (InvocationTargetException e) {
                    throw rethrow(e);
                }
            }
        }
        throw new RuntimeException("Method not found: " + name + " with " + args.length + " parameters in " + cls.getName());
    }

    private static Exception rethrow(InvocationTargetException e) {
        return e.getCause() instanceof Exception ? (Exception) e.getCause() : new RuntimeException(e.getCause());
    }

    /** Whether each of args (objects, as the app passes) can be passed as the parameter of that type. */
    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        // A primitive parameter type never matches here, so no method or constructor taking int,
        // boolean or the like is found; B4A's JavaObject passes boxed values to such parameters.
        for (int i = 0; i < types.length; i++)
            if (types[i].isPrimitive() || args[i] != null && !types[i].isInstance(args[i]))
                return false;
        return true;
    }
}
