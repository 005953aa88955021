// Stand-in of the B4A core runtime (BA), written from the calls of the generated code: the sub
// table of a module, events, delayed calls and resumable subs, over real Android. Not B4A's code.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public static Context applicationContext;

    public final Context context;
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public final String className;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public Activity activity;
    public Service service;
    public BALayout vg;
    public Exception lastException;

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A sub that can stop at Wait For or Sleep and go on later from its state. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public boolean completed;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** What the processBA of a module shares with its activity BA and the classes it creates. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public boolean isActivityPaused = true;
        public final ArrayList<Object[]> waiting = new ArrayList<Object[]>();
        public IOnActivityResult onActivityResult;
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent data);
    }

    /** An activity's or service's BA (processBA == null gives the module's processBA). */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.eventsTarget = null;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (processBA != null)
            htSubs = processBA.htSubs;
        if (context instanceof Activity)
            activity = (Activity) context;
        if (context instanceof Service)
            service = (Service) context;
        if (context != null)
            applicationContext = context.getApplicationContext();
    }

    /** A class instance's BA, sharing its creator's process. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.vg = parent.vg;
        this.activity = parent.activity;
        this.service = parent.service;
        this.processBA = parent.processBA == null ? parent : parent.processBA;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    /** The BA of the activity this one belongs to, or null when it has none showing. */
    public BA getActivityBA() {
        if (activity != null)
            return this;
        WeakReference<BA> w = sharedProcessBA.activityBA;
        return w == null ? null : w.get();
    }

    /** The context to show dialogs and toasts on: the activity when there is one. */
    public Context getUiContext() {
        BA a = getActivityBA();
        return a != null && a.activity != null ? a.activity : context != null ? context : applicationContext;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        // This stub always answers false; B4A's own check answers true when the app runs in its
        // debug shell.
        return false;
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    /** Calls and events kept for an activity module that is paused or not running, by its class name. */
    public static final HashMap<String, ArrayList<Runnable>> keptUntilResumed = new HashMap<String, ArrayList<Runnable>>();

    /** Keeps r until the activity module named activityClass resumes: it runs right before Activity_Resume. */
    public static void keepUntilResumed(String activityClass, Runnable r) {
        keptUntilResumed.computeIfAbsent(activityClass, k -> new ArrayList<Runnable>()).add(r);
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
        ArrayList<Runnable> kept = paused ? null : keptUntilResumed.remove(className);
        for (int i = 0; kept != null && i < kept.size(); i++)
            kept.get(i).run();
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        // This stub never runs a hook and always returns false, whatever the hook name, target and
        // arguments are.
        return false;
    }

    public void setLastException(Exception e) {
        lastException = e;
        if (processBA != null)
            processBA.lastException = e;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEventFromUI(Object sender, String event, Object... params) {
        return raiseEvent2(sender, true, event, false, params);
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int tag, final String event,
            final boolean convertParams, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                if (sharedProcessBA.activityBA != null && sharedProcessBA.isActivityPaused)
                    keepUntilResumed((processBA == null ? BA.this : processBA).className, this);
                else
                    raiseEvent2(sender, true, event, false, params);
            }
        });
    }

    /** Runs the sub named event (or resumes the sub that waits for it) with the given parameters. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
            Object... params) {
        String name = event.toLowerCase(cul);
        if (resumeWaiting(sender, name, params))
            return null;
        try {
            if (eventsTarget instanceof SubDelegator) {
                senderHolder.set(sender);
                Object r = ((SubDelegator) eventsTarget).callSub(name, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get(name);
            if (m == null) {
                if (throwErrorIfMissing)
                    throw new RuntimeException("Sub " + name + " was not found.");
                return null;
            }
            if (!allowDuringPause && eventsTarget == null && activity == null && processBA == null
                    && sharedProcessBA.isActivityPaused && sharedProcessBA.activityBA != null) {
                LogInfo("ignoring event: " + name);
                return null;
            }
            senderHolder.set(sender);
            Object target = Modifier.isStatic(m.getModifiers()) ? null : eventsTarget;
            return m.invoke(target, fitParams(m, params));
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    private static Object[] fitParams(Method m, Object[] params) {
        int n = m.getParameterTypes().length;
        if (params == null)
            params = new Object[0];
        if (params.length == n)
            return params;
        Object[] p = new Object[n];
        System.arraycopy(params, 0, p, 0, Math.min(n, params.length));
        return p;
    }

    private static RuntimeException rethrow(Throwable t) {
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    /** Wait For: the sub rs goes on (on this BA) when event is raised in this process by senderFilter (any sender if null). */
    public void waitFor(String event, ResumableSub rs, Object senderFilter) {
        sharedProcessBA.waiting.add(new Object[] {event.toLowerCase(cul), rs, senderFilter, this});
    }

    private boolean resumeWaiting(Object sender, String name, Object[] params) {
        Iterator<Object[]> it = sharedProcessBA.waiting.iterator();
        while (it.hasNext()) {
            Object[] w = it.next();
            if (w[0].equals(name) && (w[2] == null || w[2] == sender || w[2].equals(sender))) {
                it.remove();
                try {
                    ((ResumableSub) w[1]).resume((BA) w[3], params);
                } catch (Exception e) {
                    throw rethrow(e);
                }
                return true;
            }
        }
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult r = sharedProcessBA.onActivityResult;
        sharedProcessBA.onActivityResult = null;
        if (r != null)
            r.ResultArrived(resultCode, data);
    }

    /** Starts intent for a result that goes to listener (ContentChooser, ...). */
    public void startActivityForResult(IOnActivityResult listener, Intent intent) {
        sharedProcessBA.onActivityResult = listener;
        BA a = getActivityBA();
        a.activity.startActivityForResult(intent, 1);
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        if (test instanceof Number) {
            double d = ((Number) test).doubleValue();
            for (int i = 0; i < values.length; i++)
                if (values[i] instanceof Number && ((Number) values[i]).doubleValue() == d)
                    return i;
            return -1;
        }
        for (int i = 0; i < values.length; i++)
            if (values[i] != null && values[i].equals(test))
                return i;
        return -1;
    }

    public static String ObjectToString(Object o) {
        return o == null ? "null" : o instanceof Double || o instanceof Float ? NumberToString(((Number) o).doubleValue())
                : String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
            return Long.toString((long) d);
        return Double.toString(d);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Boolean)
            return (Boolean) o ? 1 : 0;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        return Long.parseLong(String.valueOf(o).trim());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Enum> T getEnumFromString(Class<T> cls, String name) {
        return (T) Enum.valueOf(cls, name);
    }
}
