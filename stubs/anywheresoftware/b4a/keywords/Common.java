// Stand-in of B4A's Common keywords, written from the calls of the generated code over real
// Android. Not B4A's code.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Gathers the keyword objects and static helpers that generated module code calls: dialogs,
 * toasts, starting activities and services, bitmaps, logging and delayed sub calls. Msgbox2 goes
 * through Msgbox.showModal, which returns only after the dialog closes. MsgboxAsync returns at
 * once and raises msgbox_result when its button is clicked. CallSubDelayed3 and Sleep post their
 * work to BA.handler. A single ProgressDialog lives in a static field, and ProgressDialogShow2
 * hides the previous one before it shows another.
 */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final DateTime DateTime = new DateTime();
    public static final Regex Regex = new Regex();
    public static final Bit Bit = new Bit();
    public static final float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final TypefaceKeyword Typeface = new TypefaceKeyword();
    public static final ColorsKeyword Colors = new ColorsKeyword();
    public static final GravityKeyword Gravity = new GravityKeyword();
    public static final DialogResponseKeyword DialogResponse = new DialogResponseKeyword();
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = new anywheresoftware.b4a.keywords.constants.KeyCodes();
    public static final ApplicationKeyword Application = new ApplicationKeyword();
    private static ProgressDialog progressDialog;

    public static class TypefaceKeyword {
        public static final android.graphics.Typeface SERIF = android.graphics.Typeface.SERIF;
        public static final int STYLE_BOLD = android.graphics.Typeface.BOLD;

        public android.graphics.Typeface CreateNew(android.graphics.Typeface family, int style) {
            return android.graphics.Typeface.create(family, style);
        }
    }

    public static class ColorsKeyword {
        public static final int White = android.graphics.Color.WHITE;
        public static final int LightGray = android.graphics.Color.LTGRAY;

        public int RGB(int r, int g, int b) {
            return android.graphics.Color.rgb(r, g, b);
        }
    }

    public static class GravityKeyword {
        public static final int FILL = android.view.Gravity.FILL;
    }

    public static class DialogResponseKeyword {
        public static final int POSITIVE = AlertDialog.BUTTON_POSITIVE;
    }

    public static class ApplicationKeyword {
        public String getPackageName() {
            return BA.applicationContext.getPackageName();
        }

        public String getLabelName() {
            Context c = BA.applicationContext;
            return c.getPackageManager().getApplicationLabel(c.getApplicationInfo()).toString();
        }

        public String getVersionName() throws Exception {
            Context c = BA.applicationContext;
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        }
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    /** percent of the activity's width, in pixels. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        java.io.InputStream in = File.OpenInput(dir, fileName).getObject();
        try {
            Bitmap bmp = BitmapFactory.decodeStream(in);
            if (bmp == null)
                throw new java.io.IOException("Not a bitmap: " + fileName);
            b.setObject(bmp);
        } finally {
            in.close();
        }
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
            boolean keepAspectRatio) throws java.io.IOException {
        return LoadBitmap(dir, fileName).Resize(width, height, keepAspectRatio);
    }

    /** A modal message box; returns the DialogResponse of the button that closed it. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, BA ba) {
        return Msgbox.showModal(ba, Msgbox.builder(ba, message, title), positive, cancel, negative, icon, null);
    }

    /** A message box that does not wait: its answer raises Msgbox_Result(Result) on the module of ba. */
    public static Object MsgboxAsync(CharSequence message, CharSequence title, final BA ba) {
        final AlertDialog d = Msgbox.builder(ba, message, title).setPositiveButton("OK", new android.content.DialogInterface.OnClickListener() {
            public void onClick(android.content.DialogInterface dialog, int which) {
                ba.raiseEventFromUI(dialog, "msgbox_result", which);
            }
        }).create();
        d.show();
        return d;
    }

    /** Starts an activity: a module (its class), an Intent or an Intent wrapper. */
    public static void StartActivity(BA ba, Object activity) {
        Context ctx = ba.getUiContext();
        Intent i;
        if (activity instanceof Class)
            i = new Intent(ctx, (Class<?>) activity);
        else if (activity instanceof ObjectWrapper)
            i = (Intent) ((ObjectWrapper<?>) activity).getObject();
        else
            i = (Intent) activity;
        if (!(ctx instanceof android.app.Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    /** Starts service (a module's class). */
    public static void StartService(BA ba, Object service) {
        BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) service));
    }

    /** Schedules service (a module's class, or "" for the one ba belongs to) to start at time. */
    public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) throws Exception {
        Class<?> cls = "".equals(service) ? Class.forName(ba.className) : (Class<?>) service;
        Context ctx = BA.applicationContext;
        PendingIntent pi = PendingIntent.getService(ctx, 1, new Intent(ctx, cls),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
    }

    public static void LogImpl(String line, String msg, int color) {
        Log.i("B4A", msg);
    }

    /** The last exception caught by a Try block of the module that ba belongs to. */
    public static anywheresoftware.b4a.objects.B4AException LastException(BA ba) {
        anywheresoftware.b4a.objects.B4AException e = new anywheresoftware.b4a.objects.B4AException();
        if (ba != null)
            e.setObject(ba.lastException == null && ba.processBA != null ? ba.processBA.lastException : ba.lastException);
        return e;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        BA a = ba == null ? null : ba.getActivityBA();
        if (a == null || a.activity == null || a.activity.isFinishing())
            return;
        progressDialog = new ProgressDialog(a.activity);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (RuntimeException e) {
                // the activity that showed it is gone
            }
            progressDialog = null;
        }
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.Initialize();
        l.getObject().addAll(Arrays.asList(array));
        return l;
    }

    public static String SmartStringFormatter(String format, Object value) {
        // format is ignored in this stub, so every value prints as BA.ObjectToString gives it; B4A
        // applies the number formats such as 1.2 and the date, time and xml formats.
        return BA.ObjectToString(value);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }


    /** The BA that runs the subs of component: a class instance or a module's class. */
    public static BA getComponentBA(BA ba, Object component) {
        if (component instanceof B4AClass)
            return ((B4AClass) component).getBA();
        if (component instanceof Class) {
            try {
                Field f = ((Class<?>) component).getField("processBA");
                return (BA) f.get(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        BA target = getComponentBA(ba, component);
        return target != null && target.subExists(sub);
    }


    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        CallSubDelayed3(ba, component, sub, new Object[] {arg});
    }

    /** Calls sub of component after this message; an activity module's sub waits until it has resumed,
     *  and an activity module that is not running is started first. */
    private static void CallSubDelayed3(final BA ba, final Object component, final String sub, final Object[] args) {
        BA.handler.post(new Runnable() {
            public void run() {
                BA target = getComponentBA(null, component);
                boolean activity = component instanceof Class && Activity.class.isAssignableFrom((Class<?>) component);
                if (activity && (target == null || target.isActivityPaused())) {
                    BA.keepUntilResumed(((Class<?>) component).getName(), this);
                    if (target == null)
                        StartActivity(ba, component);
                } else if (target != null)
                    target.raiseEvent2(null, true, sub, false, args);
            }
        });
    }


    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.waitFor(event, rs, senderFilter);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    rs.resume(ba, null);
                } catch (Exception e) {
                    throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                }
            }
        }, milliseconds);
    }

}
