package belvolio.platformagps;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Servers;

/** Runs each test as a new process of the app against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    /**
     * Static, so the servers are kept across the tests of this class loader.
     */
    static Servers servers;
    private static AutoCloseable stopper;
    static final Class<?>[] MODULES = {main_2.class, login.class, localizacion.class, dispositivo_informacion.class,
            alarmas.class, s_alarmas.class};

    @Before
    public void newProcess() throws Exception {
        // A test class of another Robolectric sandbox (graphics mode) has its own copy of this
        // class: the servers of the sandbox that ran last are stopped before this one's start.
        if (servers == null || System.getProperties().get("standin.servers") != stopper) {
            Object previous = System.getProperties().get("standin.servers");
            if (previous instanceof AutoCloseable)
                ((AutoCloseable) previous).close();
            servers = Servers.start();
            stopper = servers::stop;
            // System properties are shared by all sandboxes, so this is how the next sandbox finds
            // servers still running.
            System.getProperties().put("standin.servers", stopper);
        }
        // The server data returns to its first state for every test.
        servers.soap.reset();
        BA.applicationContext = org.robolectric.RuntimeEnvironment.getApplication();
        BA.keptUntilResumed.clear();
        // Clears the statics each module keeps per process, so every test starts like a new
        // process. Fields a module lacks are skipped.
        for (Class<?> m : MODULES) {
            for (String f : new String[] {"processBA", "mostCurrent", "previousOne"})
                set(m, f, null);
            set(m, "isFirst", true);
            set(m, "afterFirstLayout", false);
        }
        set(main_2.class, "processGlobalsRun", false);
    }

    /** Lets the requests and uploads still running end in this test, so that no reply reaches the next one. */
    @After
    public void lastReplies() throws InterruptedException {
        // Waits at most 10 s of real time for the request and upload threads to end.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getName().equals("HttpJob") || t.getName().equals("FTP upload"))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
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
            // Runs 20 ms of the main clock, then sleeps 10 ms of real time so background threads
            // can post their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** Lets pending work (posted events, delayed calls) run for the given time of the main clock. */
    static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
