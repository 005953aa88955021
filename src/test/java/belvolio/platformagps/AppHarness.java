package belvolio.platformagps;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Servers;

/** Runs each test as a new process of the app against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    static Servers servers;
    static final Class<?>[] MODULES = {main_2.class, login.class, localizacion.class, dispositivo_informacion.class,
            alarmas.class, s_alarmas.class};

    @Before
    public void newProcess() throws Exception {
        // Each Robolectric sandbox (e.g. another GraphicsMode) has its own statics: the servers of the
        // JVM are kept in a system property, and a sandbox that does not own them restarts them.
        Object[] running = (Object[]) System.getProperties().get("standin.servers");
        if (running == null || running[0] != servers) {
            if (running != null)
                ((Runnable) running[1]).run();
            Servers s = servers = Servers.start();
            System.getProperties().put("standin.servers", new Object[] {s, (Runnable) s::stop});
        }
        servers.soap.reset();
        BA.applicationContext = org.robolectric.RuntimeEnvironment.getApplication();
        for (Class<?> m : MODULES) {
            for (String f : new String[] {"processBA", "mostCurrent", "previousOne"})
                set(m, f, null);
            set(m, "isFirst", true);
            set(m, "afterFirstLayout", false);
        }
        set(main_2.class, "processGlobalsRun", false);
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (NoSuchFieldException e) {
            // not a field of this module
        }
    }

    /** Runs the main looper (and its clock) until done says so; fails after ten seconds. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** Lets pending work (posted events, delayed calls) run for the given time of the main clock. */
    static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
