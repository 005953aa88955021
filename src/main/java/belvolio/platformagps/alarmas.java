/*
 * Shows the alarm list screen as an Android activity that hosts a BA event runtime. It waits until
 * its root layout has a size, then raises globals, activity_create and activity_resume, and the
 * create sub loads the alarms from c_alarmas into a list. Static fields such as mostCurrent,
 * processBA, isFirst and previousOne are shared by every instance and by the static event subs,
 * which reach the views only through mostCurrent. Clicking a row shows that alarm's detail as
 * escaped HTML in a web view, and the two images either reload the list or delete all alarms and
 * reload. Lifecycle, key, menu and permission callbacks become named events or hooks on processBA.
 */
package belvolio.platformagps;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class alarmas extends Activity implements B4AActivity{
	/**
	 * Instance that the static event subs act on. It is set in onCreate and onResume and cleared
	 * in onPause unless dontPause is true, and several callbacks compare against it to drop work
	 * meant for a replaced instance.
	 */
	public static alarmas mostCurrent;
	/**
	 * True once WaitForLayout has seen a non-zero width, which stops further polling; each
	 * onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the process raises its first activity_create, which receives it as the first-time
	 * flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process from the application context by the first onCreate, so later
	 * instances reuse it along with the subs it loaded.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime that stays null until afterFirstLayout runs; onResume uses that null to
	 * tell the first resume from later ones.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Created by the first addMenuItem call and read by onCreateOptionsMenu; it stays null when no
	 * item was added.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        
		// Only the first instance in the process builds processBA and sets the device scale. Any
		// later instance instead finishes an older live one, so only one remains.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvolio.platformagps", "belvolio.platformagps.alarmas");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
               BA.LogInfo("Killing previous instance (alarmas).");
               p.finish();
			}
		}
        // Events stay paused until afterFirstLayout has built the activity runtime and raised
        // create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The no-title feature must be requested before setContentView, which comes next.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		// Cleared so nothing reaches a stale activity runtime before afterFirstLayout stores the
		// new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted here only when startFromActivity returns true; otherwise
        // wl has been handed to that helper instead.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, pins the layout params to the
	 * measured size, then calls afterFirstLayout once. It stops early if layout has already
	 * happened or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters. The activity runtime and globals come first so that _globals has given
	 * mostCurrent fresh view wrappers before activity_create loads the layout, and resume is
	 * raised only after create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvolio.platformagps", "belvolio.platformagps.alarmas");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belvolio.platformagps.alarmas", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (alarmas) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so every later instance in the process gets false.
		isFirst = false;
		// If activity_create left another instance current, no resume is raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (alarmas) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and up so that items added
        // during create reach the menu; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu. With no items added, false is returned and
        // no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Each item gets its title, an icon when it has one, and a bar slot when addToBar is
			// set. Its click raises the lower-cased event name plus _click, with the item title as
			// sender.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id is handled as the action-bar home button and raises activity_actionbarhomeclick;
    // every other item goes to the superclass.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 
}
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return alarmas.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The hook is asked first. After it, the back key on API 18 and up is posted to the
        // handler and consumed at once. Other keys run the keypress sub directly and fall through
        // to the superclass when it returns false.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. False on the back key
		 * finishes the activity, so a sub returning false for back closes the screen; false on any
		 * other key is returned unhandled.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the newest intent rather than the one that started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
		// Nothing is raised before afterFirstLayout has run, or when a newer instance is current.
		if (_activity == null)
			return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (alarmas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (alarmas) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume, afterFirstLayout raises resume itself. Later resumes post a
        // ResumeMessage so the event runs after this callback returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume for the instance it was made with, but only if that instance is still
     * current when the message runs; the second check catches a change made while unpausing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            alarmas current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (alarmas) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// The globals event reaches _globals, which writes into mostCurrent, so mostCurrent must
		// already be set.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One event per permission, carrying true when its grant result is 0; grantResults must be
        // at least as long as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
public static void initializeProcessGlobals() {
    main_2.initializeProcessGlobals();
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process globals that outlive any one instance. _ids holds one IdRegistro per list row, in row
 * order.
 */
public static c_alarmas _calarma = null;
public static anywheresoftware.b4a.objects.collections.List _ids = null;
public anywheresoftware.b4a.objects.ListViewWrapper _dgvalarmas = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgactualizar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvaciar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpie = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitulo = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webinfo = null;
public static String  _process_globals() throws Exception{
_calarma = new c_alarmas();
_ids = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers for this instance's views, made before activity_create loads the layout.
mostCurrent._dgvalarmas = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._imgactualizar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgvaciar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblpie = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitulo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._webinfo = new anywheresoftware.b4a.objects.WebViewWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the Alarmas layout and sets the title, initializes the alarm source and the ids on every
// create, then fills the list.
mostCurrent._activity.LoadLayout("Alarmas",mostCurrent.activityBA);
mostCurrent._lbltitulo.setText(BA.ObjectToCharSequence("Alarmas"));
_calarma._initialize(processBA);
_ids.Initialize();
_alarmas_cargar();
return "";
}
// Lists the visible alarms (device name and the alarm, Posicion), newest first; the ids keep each
// row's IdRegistro.
public static String  _alarmas_cargar() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
// The list and the ids are cleared together, so list position i always matches _ids index i, which
// the item click relies on.
mostCurrent._dgvalarmas.Clear();
_ids.Clear();
// The detail view is hidden on each reload and shown again by a row click.
mostCurrent._webinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_c = _calarma._alarmas_mostrar();
// Rows 0 to count minus one are read. With 3 rows, i takes 0, 1 and 2 and the footer reads "3
// alarmas"; with no rows the loop is skipped and it reads "0 alarmas".
for (int _i = 0; _i <= _c.getRowCount()-1; _i++) {
_c.setPosition(_i);
// The first line is "Nombre - Posicion" and the second is Fecha; the asset alarma.png is loaded
// again for each row.
mostCurrent._dgvalarmas.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_c.GetString("Nombre")+" - "+_c.GetString("Posicion")),BA.ObjectToCharSequence(_c.GetString("Fecha")),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alarma.png").getObject()));
_ids.Add((Object)(_c.GetString("IdRegistro")));
}
mostCurrent._lblpie.setText(BA.ObjectToCharSequence(BA.NumberToString(_c.getRowCount())+" alarmas"));
// The row count is read for the footer before the cursor is closed.
_c.Close();
return "";
}
public static String  _dgvalarmas_itemclick(int _position,Object _value) throws Exception{
// The clicked position indexes _ids to find the IdRegistro whose detail is shown.
String _detalle = _calarma._alarma_mostrar(BA.ObjectToString(_ids.Get(_position)));
// & is escaped before < so the &lt; it produces is not escaped again. For example, "a<b & c"
// becomes "a&lt;b &amp; c", and each newline becomes <br>.
mostCurrent._webinfo.LoadHtml("<html><body>"+_detalle.replace("&","&amp;").replace("<","&lt;").replace("\n","<br>")+"</body></html>");
mostCurrent._webinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webinfo.BringToFront();
return "";
}
public static String  _imgactualizar_click() throws Exception{
_alarmas_cargar();
return "";
}
public static String  _imgvaciar_click() throws Exception{
// "*" is passed to _alarma_eliminar, and the list is then reloaded so it matches the store.
_calarma._alarma_eliminar("*");
_alarmas_cargar();
return "";
}
/**
 * Resume and pause need no work here; the list is refreshed only on create and by the refresh
 * image.
 */
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
}
