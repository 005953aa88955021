/*
 * Drives a map screen that lists tracked units, polls their latest positions, draws them as
 * markers and lets the user replay history, send remote commands, add points of interest and share
 * a position link. Android lifecycle callbacks feed a B4A runtime object (processBA), which
 * dispatches named events such as globals, activity_create, timer1_tick and list clicks to the
 * static underscore methods further down. Most state sits in static fields shared by every
 * instance: the signed-in user map, the selected unit, the all-units flag _todos, the mode string
 * _funcion and the last record id _ultimoregistro. Server helpers are initialized with callback
 * names that match methods here, such as Posicion_Mostrar.
 */
package belvolio.platformagps;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.com.google.android.gms.maps.model.BitmapDescriptorFactory;
import uk.co.martinpearman.b4a.com.google.android.gms.maps.model.MarkerOptions;
import uk.co.martinpearman.b4a.com.google.android.gms.maps.model.PolylineOptions;
import uk.co.martinpearman.b4a.googlemapsextras.GoogleMapsExtras;

/**
 * One instance is meant to be live at a time: mostCurrent points at the current one, and onCreate
 * finishes any earlier instance remembered in previousOne. The static underscore methods below
 * reach views only through mostCurrent, so they assume an instance has been created and laid out.
 */
public class localizacion extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Every static
	 * event method dereferences it, so those methods only work while some instance is current.
	 */
	public static localizacion mostCurrent;
	/**
	 * False from onCreate until WaitForLayout first sees a measured layout; it stops WaitForLayout
	 * from running afterFirstLayout a second time for the same creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; it is passed to _activity_create as
	 * its first-time argument and then cleared, so recreations after rotation see false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once, on the first onCreate of the process, and reused by later instances; it holds
	 * the event-dispatch tables loaded from this class and the paused flag.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak so a paused instance is not kept in memory; onCreate uses it to finish an older
     * instance that is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but does not mark the process paused or clear
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Null means not yet looked up; the first key press caches whether an activity_keypress
     * handler exists so the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        
		// Only the first creation in the process builds processBA and loads the handler subs; the
		// device density is stored once so later layout loading scales by it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvolio.platformagps", "belvolio.platformagps.localizacion");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// On a recreation, an older instance that is still alive and is not this one is
			// finished, keeping a single live instance.
			Activity p = previousOne.get();
			if (p != null && p != this) {
               BA.LogInfo("Killing previous instance (localizacion).");
               p.finish();
			}
		}
        // Marks events as paused; afterFirstLayout clears the flag once activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		// Drops the link to the previous activity BA so nothing reaches the old instance before
		// afterFirstLayout installs a new weak reference.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // When startFromActivity returns true the poller is posted here after 5 ms; otherwise wl
        // is only handed to startFromActivity and is not posted by this method.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes its size and runs
	 * afterFirstLayout exactly once per creation. It exits quietly if the flag is already set or
	 * no instance is current, for example after a quick pause.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the layout yet, so it reschedules itself
			// instead of letting activity_create load views into an unsized parent.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params so the size is fixed
			// before activity_create loads the layout into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the first-time setup in a fixed order: a new activity BA linked weakly from the shared
	 * runtime, shell-mode hooks, process globals, per-activity globals, activity_create with
	 * isFirst, then activity_resume. Both identity checks stop the sequence if another instance
	 * became current in the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvolio.platformagps", "belvolio.platformagps.localizacion");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so views created while loading this instance's layout are
        // numbered from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belvolio.platformagps.localizacion", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up through main_2 before the globals event and activity_create
        // run; _activity_create calls into helper objects such as _mdispositivos and _timer1,
        // which are static fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (localizacion) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create can start another activity or cause a pause; in
		// that case resume is not raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (localizacion) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so the method is only looked up at run time on API 11 and
        // above; any failure is printed and does not stop the resume.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects menu items lazily; onCreateOptionsMenu later turns each one into a platform menu
	 * item.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists, using reflection so the call resolves at run time.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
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
			// The event name is lower-cased with BA.cul so the raised name matches the lower-case
			// sub names the runtime looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Clicks on this item id raise activity_actionbarhomeclick and are consumed; every other item
    // goes to the default handling.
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
    // Always returns true, so the menu is shown whenever onCreateOptionsMenu produced one.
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
    /**
     * The focus event is raised only when a handler sub exists, so focus changes cost nothing
     * otherwise.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventname>_click with the item title as sender and always reports the click as
	 * handled.
	 */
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
    /**
     * Returns the class object that helpers and StartActivity use to address this activity's
     * events.
     */
    public static Class<?> getObject() {
		return localizacion.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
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
	/**
	 * runDirectly treats a null or true reply from activity_keypress as consumed. A false reply
	 * for Back finishes the activity itself, for example _activity_keypress returning False with
	 * no overlay open closes the screen; false for any other key returns false so the platform
	 * handles it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (localizacion) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (localizacion) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause set the instance stays current and events keep flowing; otherwise the
        // process is marked paused and mostCurrent is cleared.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing previousOne means a destroyed instance is never finished again by a later
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted to the handler rather than raised here; ResumeMessage then checks
        	// that this instance is still current before unpausing and raising activity_resume.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed activity weakly and does nothing if, when it runs, a different instance or
     * none is current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            localizacion current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (localizacion) Resume **");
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
    /**
     * Raises the globals event, which runs _globals and gives this instance fresh view wrappers
     * before its layout is loaded.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission with a granted flag; 0 is
     * PackageManager.PERMISSION_GRANTED. The resumable subs for calling and locating wait on this
     * event to continue.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Looks up main_2 by name at run time and calls its initializeProcessGlobals; any failure, such as
 * the class or method being absent, is rethrown as a RuntimeException and stops activity setup.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main_2").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Hex token made from 16 random bytes when a share link is created; _fcompartir appends it to the
 * link it sends.
 */
public static String _session = "";
/**
 * Loaded from sesion.conf in _variables_iniciar; its permission keys plus Administrador decide
 * which remote commands are allowed.
 */
public static Map _sesion_mapa = null;
/**
 * Record id of the last drawn position, kept as a string; "0" means none yet. It is reset to "0"
 * on every unit selection and in all-units mode, and _btcompartir_click only opens the share panel
 * when it parses above 0.
 */
public static String _ultimoregistro = "";
/**
 * Counts timer ticks between polls: ticks raise it to 4 and the next tick polls and resets it to
 * 0.
 */
public static int _contador = 0;
/**
 * Ticks since a notification icon was shown; the timer hides the icon once it has already counted
 * one tick.
 */
public static int _contadornotificacion = 0;
/**
 * Screen mode: "localizacion" makes the timer poll, while "historial" and "dispositivos" stop
 * polling and "historial" also stops info requests in _mostrar.
 */
public static String _funcion = "";
/**
 * Point-of-interest mode: while true, a map click places a marker and opens the form; Back, a
 * result callback or the form's cancellation clears it.
 */
public static boolean _npdi = false;
/**
 * True until the first marker is drawn; that first marker animates the camera to zoom 16, later
 * ones keep the current zoom.
 */
public static boolean _primeravez = false;
public static Map _usuario_mapa = null;
public static m_usuario _cusuario = null;
public static Map _dispositivo = null;
public static Map _posicion = null;
public static Map _dispositivoactual = null;
public static c_seguridad _seguridad = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static c_pdi _cpdi = null;
public static m_dispositivos _mdispositivos = null;
public static m_posicion _mposicion = null;
public static m_informacion _minformacion = null;
public static m_comandos _mcomandos = null;
public static m_historial _mhistorial = null;
public static m_dispositivoactual _mdispositivoactual = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltitulo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btllamar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btdispositivos = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitulo = null;
public anywheresoftware.b4a.objects.ListViewWrapper _dgvdispositivos = null;
public anywheresoftware.b4a.objects.PanelWrapper _wblocalizacion = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgalarma = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _notificacion_img = null;
public anywheresoftware.b4a.objects.ListViewWrapper _dgvcomandos = null;
public anywheresoftware.b4a.objects.ListViewWrapper _dgvmapas = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper _gmapa = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbotones = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btinfo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btcapas = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btlocalizame = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btcomandos = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bttrafico = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btcobertura = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bthistorial = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btregla = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpie = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _gmap = null;
public GoogleMapsExtras _gmapex = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.UiSettingsWrapper _mapconfiguracion = null;
public anywheresoftware.b4a.objects.collections.List _marcadores = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _vpdi = null;
public static boolean _localizando = false;
public static boolean _trafico = false;
public static boolean _cobertura = false;
public static boolean _midiendo = false;
/**
 * True while every unit is shown at once; _variables_iniciar starts it as true, and a single-unit
 * selection clears it. It decides whether markers are cleared and whether the camera follows.
 */
public static boolean _todos = false;
public anywheresoftware.b4a.objects.WebViewWrapper _webinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhistorial = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btelegir = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btayer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bthoy = null;
/**
 * Holds per-record fields for the history replay.
 */
public anywheresoftware.b4a.objects.collections.Map _map_historial = null;
/**
 * History records, each an '@'-joined string of 11 fields built by _historial_mostrar; its index
 * equals the seek bar value.
 */
public anywheresoftware.b4a.objects.collections.List _dgvhistorial = null;
public anywheresoftware.b4a.objects.PanelWrapper _barrahistorial = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _bhistorial = null;
public static int _contadorhistorial = 0;
/**
 * LatLng points of the loaded history, in record order, used to draw the route polyline.
 */
public anywheresoftware.b4a.objects.collections.List _lineas_lista = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.PolylineWrapper _polylinea = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btruta = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinfohistorial = null;
/**
 * Set to the map passed to _mostrar for a single unit.
 */
public anywheresoftware.b4a.objects.collections.Map _posicionactual = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btcompartir = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgunidad = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btconfiguracion = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllinks = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlinknombre = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpdi = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnombrepdi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btpdi = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcomentarios = null;
public b4xcombobox _txtimagen = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btagregarpdi = null;
public dateutils _dateutils = null;
public main_2 _main = null;
public pdi _pdi = null;
public menu _menu = null;
public dispositivo_informacion _dispositivo_informacion = null;
public a_usuarios _a_usuarios = null;
public alarmas _alarmas = null;
public clientes _clientes = null;
public clientes_administrar_agregar _clientes_administrar_agregar = null;
public configuracion _configuracion = null;
public dispositivos_asignados _dispositivos_asignados = null;
public dispositivos_disponibles _dispositivos_disponibles = null;
public facturacion _facturacion = null;
public linkscompartidos _linkscompartidos = null;
public login _login = null;
public s_alarmas _s_alarmas = null;
public starter _starter = null;
public usuario_actual _usuario_actual = null;
public usuario_agregar _usuario_agregar = null;
public usuario_clave _usuario_clave = null;
public usuarios _usuarios = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Loads the layout, registers the server helpers with the callback names they report to, and
 * checks Google Play Services. It then resets state, prepares a 5-second timer that stays disabled
 * until a unit is chosen, styles and fills the command and map-type lists, and switches to the
 * device-list panel.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Localizacion",mostCurrent.activityBA);
_mdispositivos._initialize(processBA,localizacion.getObject(),"Dispositivos_Mostrar");
_mposicion._initialize(processBA,localizacion.getObject(),"Posicion_Mostrar");
_minformacion._initialize(processBA,localizacion.getObject(),"Posicion_Informacion");
_mcomandos._initialize(processBA,localizacion.getObject(),"Comandos_Notificar");
_mhistorial._initialize(processBA,localizacion.getObject(),"Historial_Mostrar");
if (mostCurrent._gmapa.IsGooglePlayServicesAvailable(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Existe un problema con Google Play Service."),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
 };
_variables_iniciar();
_timer1.Initialize(processBA,"Timer1",(long) (5000));
_formato();
_comandos_cargar();
_mapas_cargar();
_paneles("dispositivos");
return "";
}
/**
 * Back closes the topmost overlay and returns True, checked in this order: info web view, open
 * device list, command list, map-type list, history panel. Otherwise the links panel is hidden,
 * and an open point-of-interest form or pending PDI mode is cancelled with a toast. When only the
 * links panel was open it is hidden and, unless PDI mode is on, the method still returns False, so
 * HandleKeyDelayed finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
if (mostCurrent._webinfo.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._webinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._dgvdispositivos.getWidth()!=anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)) { 
mostCurrent._dgvdispositivos.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._dgvcomandos.getVisible()) { 
mostCurrent._dgvcomandos.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._dgvmapas.getVisible()) { 
mostCurrent._dgvmapas.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._pnlhistorial.getVisible()) { 
mostCurrent._pnlhistorial.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._pnlhistorial.getVisible()) { 
mostCurrent._pnlhistorial.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (mostCurrent._pnllinks.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnllinks.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Cancelling the open form also leaves PDI mode and clears the map, which removes the temporary
// PDI marker.
if (mostCurrent._pnlpdi.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnlpdi.setVisible(anywheresoftware.b4a.keywords.Common.False);
_npdi = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No se generara el PDI"),anywheresoftware.b4a.keywords.Common.False);
_eliminarmarcadores();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_npdi==anywheresoftware.b4a.keywords.Common.True) { 
_npdi = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No se generara el PDI"),anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 break; }
}
;
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Only logs whether the user closed the screen; no state is saved here.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("53145730","El usuario la cerro",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("53145732","Pausado",0);
 };
return "";
}
/**
 * Registered as the AF_PDI_Agregar callback in _variables_iniciar. Whatever the result, it clears
 * the map and leaves PDI mode; only the exact string "true" counts as success and any other reply
 * shows the error toast.
 */
public static String  _af_pdi_agregar(String _resultado) throws Exception{
_eliminarmarcadores();
_npdi = anywheresoftware.b4a.keywords.Common.False;
switch (BA.switchObjectToInt(_resultado,"true")) {
case 0: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Se agrego un nuevo PDI"),anywheresoftware.b4a.keywords.Common.False);
 break;
}
default: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Se produjo un error al agregar un nuevo PDI"),anywheresoftware.b4a.keywords.Common.False);
 break;
}
}
;
return "";
}
/**
 * Encodes the text's UTF-8 bytes as Base64, for example "ab" becomes "YWI=".
 */
public static String  _base64(String _texto) throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _c = null;
anywheresoftware.b4a.objects.StringUtils _s = null;
_c = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_s = new anywheresoftware.b4a.objects.StringUtils();
if (true) return _s.EncodeBase64(_c.StringToBytes(_texto,"UTF8"));
return "";
}
/**
 * Reacts only to user drags. The record at the slider index is split on '@' into the 11 fields
 * written by _historial_mostrar, shown in the label as date and position text, drawn through
 * _mostrar, and re-requested for the info view when that view is open. Any failure, such as a
 * record with fewer than 11 fields, is only logged.
 */
public static String  _bhistorial_valuechanged(int _value,boolean _userchanged) throws Exception{
String[] _datos = null;
String _cadena = "";
anywheresoftware.b4a.objects.collections.Map _mapa = null;
if (_userchanged==anywheresoftware.b4a.keywords.Common.True) { 
try { 
_datos = new String[(int) (0)];
java.util.Arrays.fill(_datos,"");
_cadena = BA.ObjectToString(mostCurrent._dgvhistorial.Get(_value));
_datos = anywheresoftware.b4a.keywords.Common.Regex.Split("@",_cadena);
_mapa = new anywheresoftware.b4a.objects.collections.Map();
_mapa.Initialize();
_mapa.Put((Object)("IdRegistro"),(Object)(_datos[(int) (0)]));
_mapa.Put((Object)("Imei"),(Object)(_datos[(int) (1)]));
_mapa.Put((Object)("Nombre"),(Object)(_datos[(int) (2)]));
_mapa.Put((Object)("Tipo"),(Object)(_datos[(int) (3)]));
_mapa.Put((Object)("Motor"),(Object)(_datos[(int) (4)]));
_mapa.Put((Object)("Fecha"),(Object)(_datos[(int) (5)]));
_mapa.Put((Object)("Latitud"),(Object)(_datos[(int) (6)]));
_mapa.Put((Object)("Longitud"),(Object)(_datos[(int) (7)]));
_mapa.Put((Object)("Velocidad"),(Object)(_datos[(int) (8)]));
_mapa.Put((Object)("Direccion"),(Object)(_datos[(int) (9)]));
_mapa.Put((Object)("Posicion"),(Object)(_datos[(int) (10)]));
mostCurrent._lblinfohistorial.setText(BA.ObjectToCharSequence(_datos[(int) (5)]+" - "+_datos[(int) (10)]));
anywheresoftware.b4a.keywords.Common.LogImpl("54980759",_datos[(int) (0)],0);
_mostrar(_mapa);
if (mostCurrent._webinfo.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_minformacion._posicion_informacion(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),_datos[(int) (0)]);
 };
 } 
       catch (Exception e44) {
			processBA.setLastException(e44);
anywheresoftware.b4a.keywords.Common.LogImpl("54980770",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
/**
 * Requires a non-blank name. It hides the form and sends the name, comments and the temporary
 * marker's coordinates to the PDI helper together with the user name, the stored Clave passed
 * through _seguridad._sha256, and the fixed values "Android", "50", "pdi" and "verde"; the reply
 * arrives in _af_pdi_agregar.
 */
public static String  _btagregarpdi_click() throws Exception{
String _latitud = "";
String _longitud = "";
if ((mostCurrent._txtnombrepdi.getText().trim()).equals("") == false) { 
mostCurrent._pnlpdi.setVisible(anywheresoftware.b4a.keywords.Common.False);
_latitud = BA.NumberToString(mostCurrent._vpdi.getPosition().getLatitude());
_longitud = BA.NumberToString(mostCurrent._vpdi.getPosition().getLongitude());
_cpdi._af_pdi_agregar(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),"Android",mostCurrent._txtnombrepdi.getText(),mostCurrent._txtcomentarios.getText(),_latitud,_longitud,"50","pdi","verde");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Elja un nombre para el PDI"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _btayer_click() throws Exception{
// Requests yesterday's history for the selected unit by passing "ayer" as both start and end; the
// result arrives in _historial_mostrar.
_mhistorial._historial_mostrar(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),BA.ObjectToString(_dispositivoactual.Get((Object)("Id"))),"ayer","ayer");
return "";
}
/**
 * Acts only while the device list is collapsed; it brings the map-type list forward and toggles
 * its visibility.
 */
public static String  _btcapas_click() throws Exception{
if (mostCurrent._dgvdispositivos.getWidth()==anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)) { 
mostCurrent._dgvmapas.BringToFront();
if (mostCurrent._dgvmapas.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._dgvmapas.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._dgvmapas.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Flips the coverage flag and swaps the button between the normal and pressed images; only the
 * flag and the icon change here.
 */
public static String  _btcobertura_click() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _de = null;
_de = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
if (_cobertura==anywheresoftware.b4a.keywords.Common.True) { 
_cobertura = anywheresoftware.b4a.keywords.Common.False;
_de.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cobertura_n.png").getObject()));
 }else {
_cobertura = anywheresoftware.b4a.keywords.Common.True;
_de.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cobertura_p.png").getObject()));
 };
mostCurrent._btcobertura.setBackground((android.graphics.drawable.Drawable)(_de.getObject()));
return "";
}
/**
 * Acts only while the device list is collapsed and toggles the remote-command list.
 */
public static String  _btcomandos_click() throws Exception{
if (mostCurrent._dgvdispositivos.getWidth()==anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)) { 
mostCurrent._dgvcomandos.BringToFront();
if (mostCurrent._dgvcomandos.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._dgvcomandos.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._dgvcomandos.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Opens the share panel only when a position has been drawn, so _ultimoregistro parses above 0:
 * "0" does nothing and "1532" opens it. A value that does not parse lands in the catch and shows
 * the error toast.
 */
public static String  _btcompartir_click() throws Exception{
try { 
if (Double.parseDouble(_ultimoregistro)>0) { 
mostCurrent._pnllinks.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Se produjo un error al intentar compartir la posicion"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("56029319",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Opens the device-information screen.
 */
public static String  _btconfiguracion_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(dispositivo_informacion.getObject()));
return "";
}
/**
 * Toggles the device list by width. Opening makes it full width, sets _funcion to "dispositivos",
 * which the timer treats as not polling, and hides the info view. Closing collapses it and shows
 * the single-unit panel without changing _funcion.
 */
public static String  _btdispositivos_click() throws Exception{
if (mostCurrent._dgvdispositivos.getWidth()==0) { 
mostCurrent._dgvdispositivos.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_funcion = "dispositivos";
_paneles("dispositivos");
mostCurrent._webinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dgvdispositivos.BringToFront();
 }else {
_paneles("individual");
mostCurrent._dgvdispositivos.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
 };
return "";
}
/**
 * Shows four dialogs in turn, start date, start time, end date, end time, and joins each date with
 * its time before requesting that range of history for the selected unit.
 */
public static String  _btelegir_click() throws Exception{
String _finicial = "";
String _ffinal = "";
_finicial = _fecha_obtener("Seleccione la Fecha Inicial","")+_hora_obtener("Seleccione la Hora Inicial","");
_ffinal = _fecha_obtener("Seleccione la Fecha Final","")+_hora_obtener("Seleccione la Hora Final","");
anywheresoftware.b4a.keywords.Common.LogImpl("54784135",_finicial,0);
anywheresoftware.b4a.keywords.Common.LogImpl("54784136",_ffinal,0);
_mhistorial._historial_mostrar(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),BA.ObjectToString(_dispositivoactual.Get((Object)("Id"))),_finicial,_ffinal);
return "";
}
/**
 * Toggles the history option panel with the Hoy, Ayer and Elegir choices.
 */
public static String  _bthistorial_click() throws Exception{
if (mostCurrent._pnlhistorial.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnlhistorial.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._pnlhistorial.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _bthoy_click() throws Exception{
// Same as _btayer_click but with "hoy" as both bounds.
_mhistorial._historial_mostrar(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),BA.ObjectToString(_dispositivoactual.Get((Object)("Id"))),"hoy","hoy");
return "";
}
/**
 * Acts only while the device list is collapsed; it brings the info web view forward and toggles
 * it.
 */
public static String  _btinfo_click() throws Exception{
if (mostCurrent._dgvdispositivos.getWidth()==anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)) { 
mostCurrent._webinfo.BringToFront();
if (mostCurrent._webinfo.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._webinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._webinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Starts the call flow as a resumable sub so it can pause while the permission dialog is open.
 */
public static void  _btllamar_click() throws Exception{
ResumableSub_btLlamar_Click rsub = new ResumableSub_btLlamar_Click(null);
rsub.resume(processBA, null);
}
/**
 * A state machine: each case sets the next state and breaks back into the loop, and a return
 * suspends it until WaitFor resumes it. In all-units mode it only asks the user to pick one unit;
 * otherwise it requests CALL_PHONE, waits for the result, and dials the unit's Numero unless it
 * equals "0000000000". Exceptions jump to state 23, which logs them.
 */
public static class ResumableSub_btLlamar_Click extends BA.ResumableSub {
public ResumableSub_btLlamar_Click(localizacion parent) {
this.parent = parent;
}
localizacion parent;
String _permission = "";
boolean _result = false;
anywheresoftware.b4a.phone.Phone.PhoneCalls _telefono = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 24;
this.catchState = 23;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 23;
if (true) break;

case 4:
this.state = 21;
if (parent._todos==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}else {
this.state = 20;
}if (true) break;

case 6:
this.state = 7;
// A new RuntimePermissions object replaces the shared _rp before the request; _btLocalizame_Click
// uses the same field.
parent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
parent._rp.CheckAndRequest(processBA,parent._rp.PERMISSION_CALL_PHONE);
// Suspends here; activity_permissionresult resumes it at case 25 with the permission name and
// granted flag in result.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 25;
return;
case 25:
this.state = 7;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
if (true) break;

case 7:
this.state = 18;
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
// "0000000000" is treated as having no number, which shows the apology toast instead of starting a
// call.
if ((parent._dispositivoactual.Get((Object)("Numero"))).equals("0000000000") == false) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_telefono = new anywheresoftware.b4a.phone.Phone.PhoneCalls();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneCalls.Call(BA.ObjectToString(parent._dispositivoactual.Get((Object)("Numero"))))));
 if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Lo sentimos, no contamos con el numero telefonico"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 15:
this.state = 18;
;
 if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No acepto el permiso necesario"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 18:
this.state = 21;
;
 if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Seleccione solo un dispositivo"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 21:
this.state = 24;
;
 if (true) break;

case 23:
this.state = 24;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("53997716",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 24:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        }
        catch (Exception e) {
            // With catchState 0 the exception leaves the sub; otherwise control jumps to the catch
            // state and the exception is recorded for LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Starts the my-location toggle as a resumable sub so it can wait for the permission dialog.
 */
public static void  _btlocalizame_click() throws Exception{
ResumableSub_btLocalizame_Click rsub = new ResumableSub_btLocalizame_Click(null);
rsub.resume(processBA, null);
}
/**
 * Turning off needs no permission: it disables my-location and shows the normal icon. Turning on
 * requests fine location, waits for the result, and on grant enables the blue dot and shows the
 * pressed icon; on denial it shows the disabled icon, keeps the flag false and shows a toast.
 */
public static class ResumableSub_btLocalizame_Click extends BA.ResumableSub {
public ResumableSub_btLocalizame_Click(localizacion parent) {
this.parent = parent;
}
localizacion parent;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _de = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_de = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
if (true) break;

case 1:
this.state = 12;
if (parent._localizando==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 12;
parent.mostCurrent._gmap.setMyLocationEnabled(anywheresoftware.b4a.keywords.Common.False);
_de.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"localizame_n.png").getObject()));
parent.mostCurrent._btlocalizame.setBackground((android.graphics.drawable.Drawable)(_de.getObject()));
parent._localizando = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 5:
this.state = 6;
// Uses the shared _rp, which _process_globals creates and the call flow may have replaced; either
// instance can make the request.
parent._rp.CheckAndRequest(processBA,parent._rp.PERMISSION_ACCESS_FINE_LOCATION);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 13;
return;
case 13:
this.state = 6;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
if (true) break;

case 6:
this.state = 11;
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 11;
parent.mostCurrent._gmap.setMyLocationEnabled(_result);
_de.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"localizame_p.png").getObject()));
parent.mostCurrent._btlocalizame.setBackground((android.graphics.drawable.Drawable)(_de.getObject()));
parent._localizando = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 10:
this.state = 11;
_de.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"localizame_d.png").getObject()));
parent.mostCurrent._btlocalizame.setBackground((android.graphics.drawable.Drawable)(_de.getObject()));
parent._localizando = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Servicio de Localizacion no Activado"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 11:
this.state = 12;
;
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Enters PDI mode: clears the form, selects the first image entry (Aeropuerto from _pdi_imagenes),
 * clears the map and disables the polling timer. With polling off, _mostrar does not run from the
 * timer and so does not clear the marker the user is about to place.
 */
public static String  _btpdi_click() throws Exception{
_npdi = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._txtnombrepdi.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtcomentarios.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtimagen._setselectedindex((int) (0));
_eliminarmarcadores();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Haga clic en el mapa para generar un nuevo PDI"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Flips the measuring flag and swaps the ruler icon; only the flag and the icon change here.
 */
public static String  _btregla_click() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _de = null;
_de = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
if (_midiendo==anywheresoftware.b4a.keywords.Common.True) { 
_midiendo = anywheresoftware.b4a.keywords.Common.False;
_de.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"regla_n.png").getObject()));
mostCurrent._btregla.setBackground((android.graphics.drawable.Drawable)(_de.getObject()));
 }else {
_midiendo = anywheresoftware.b4a.keywords.Common.True;
_de.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"regla_p.png").getObject()));
mostCurrent._btregla.setBackground((android.graphics.drawable.Drawable)(_de.getObject()));
 };
return "";
}
/**
 * Draws the loaded history route as one visible polyline through _lineas_lista and keeps the
 * returned line in _polylinea.
 */
public static String  _btruta_click() throws Exception{
PolylineOptions _op = null;
_op = new PolylineOptions();
_op.Initialize();
_op.AddPoints(mostCurrent._lineas_lista);
// _getcolor turns "#3498DB" into RGB(52, 152, 219) by parsing "34", "98" and "DB" as hex.
_op.setColor((int) (_getcolor("#3498DB")));
_op.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._polylinea = GoogleMapsExtras.AddPolyline(mostCurrent._gmap.getObject(),_op.getObject());
return "";
}
/**
 * Flips the traffic flag, turns the map's traffic layer on or off to match, and swaps the button
 * image.
 */
public static String  _bttrafico_click() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _de = null;
_de = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
if (_trafico==anywheresoftware.b4a.keywords.Common.True) { 
_trafico = anywheresoftware.b4a.keywords.Common.False;
_de.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trafico_n.png").getObject()));
mostCurrent._gmap.setTrafficEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_trafico = anywheresoftware.b4a.keywords.Common.True;
_de.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trafico_p.png").getObject()));
mostCurrent._gmap.setTrafficEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._bttrafico.setBackground((android.graphics.drawable.Drawable)(_de.getObject()));
return "";
}
/**
 * Fills the command list with 11 entries. _dgvcomandos_itemclick selects by title text, so any
 * title changed here must be changed there too or the click does nothing.
 */
public static String  _comandos_cargar() throws Exception{
mostCurrent._dgvcomandos.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Solicitar Ubicacion"),BA.ObjectToCharSequence("Solicite una ubicacion actual"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btPosicion.png").getObject()));
mostCurrent._dgvcomandos.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Activar Paro"),BA.ObjectToCharSequence("Active paro de motor"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btAParo.png").getObject()));
mostCurrent._dgvcomandos.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Desactivar Paro"),BA.ObjectToCharSequence("Desactive paro de motor"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btDParo.png").getObject()));
mostCurrent._dgvcomandos.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Activar Corte"),BA.ObjectToCharSequence("Active corte de acelerador"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btAParo.png").getObject()));
mostCurrent._dgvcomandos.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Desactivar Corte"),BA.ObjectToCharSequence("Desactive corte de acelerador"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btDParo.png").getObject()));
mostCurrent._dgvcomandos.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Activar Claxon"),BA.ObjectToCharSequence("Ubique su vehiculo con alerta sonora"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btAClaxon.png").getObject()));
mostCurrent._dgvcomandos.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("DesActivar Claxon"),BA.ObjectToCharSequence("Cancele el sonido de su claxon"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btDClaxon.png").getObject()));
mostCurrent._dgvcomandos.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Activar Chapa"),BA.ObjectToCharSequence("Active la chapa electronica de su unidad"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btArmar.png").getObject()));
mostCurrent._dgvcomandos.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Desactivar Chapa"),BA.ObjectToCharSequence("Desactive la chapa electronica de su unidad"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btDesarmar.png").getObject()));
mostCurrent._dgvcomandos.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Armar Dispositivo"),BA.ObjectToCharSequence("Active la alarma de su Dispositivo"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btArmar.png").getObject()));
mostCurrent._dgvcomandos.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("DesArmar Dispositivo"),BA.ObjectToCharSequence("DesActive la alarma de su Dispositivo"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btDesarmar.png").getObject()));
return "";
}
/**
 * Callback registered as Comandos_Notificar; forwards the server reply to _notificar.
 */
public static String  _comandos_notificar(String _respuesta) throws Exception{
_notificar(_respuesta,"","");
return "";
}
/**
 * Starts the thumbnail download as a resumable sub so the UI is not blocked.
 */
public static void  _descargarthumb(String _direccion) throws Exception{
ResumableSub_DescargarThumb rsub = new ResumableSub_DescargarThumb(null,_direccion);
rsub.resume(processBA, null);
}
/**
 * Downloads the image, waits for jobdone, and on success writes the body to imagen.png in internal
 * storage and shows that file; on failure it shows nodisponible.png. The job is released on both
 * the normal path (state 9) and the exception path (state 11).
 */
public static class ResumableSub_DescargarThumb extends BA.ResumableSub {
public ResumableSub_DescargarThumb(localizacion parent,String _direccion) {
this.parent = parent;
this._direccion = _direccion;
}
localizacion parent;
String _direccion;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
_j = new httpjob();
_j._initialize(processBA,"",localizacion.getObject());
_j._download(_direccion);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 13;
return;
case 13:
this.state = 4;
_j = (httpjob) result[0];
;
if (true) break;

case 4:
this.state = 9;
if (_j._success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Opened with append false, so each download replaces the previous imagen.png.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imagen.png",anywheresoftware.b4a.keywords.Common.False);
try {
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
} finally {
_out.Close();
}
parent.mostCurrent._imgunidad.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imagen.png").getObject()));
 if (true) break;

case 8:
this.state = 9;
parent.mostCurrent._imgunidad.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nodisponible.png").getObject()));
 if (true) break;

case 9:
this.state = 12;
;
_j._release();
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
_j._release();
anywheresoftware.b4a.keywords.Common.LogImpl("55177362",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Hides the list and matches the clicked title. Each command is allowed when its permission value
 * plus Administrador is above 0: PermisoMotor 0 with Administrador 1 gives 1 and is allowed, both
 * 0 calls _sinpermisos. Every command except the location request needs a positive answer in a
 * confirmation box, then the command string is sent for the selected unit; the reply reaches
 * Comandos_Notificar.
 */
public static String  _dgvcomandos_itemclick(int _position,Object _value) throws Exception{
int _res = 0;
// DateTime's date format is process-wide, so this changes the output of later DateTime.Date calls
// until another setDateFormat.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyydd");
mostCurrent._dgvcomandos.setVisible(anywheresoftware.b4a.keywords.Common.False);
switch (BA.switchObjectToInt(mostCurrent._dgvcomandos.GetItem(_position),"Solicitar Ubicacion","Activar Paro","Desactivar Paro","Activar Corte","Desactivar Corte","Activar Claxon","DesActivar Claxon","Activar Chapa","Desactivar Chapa","Armar Dispositivo","DesArmar Dispositivo")) {
case 0: {
if (Double.parseDouble(BA.NumberToString(BA.ObjectToNumber(_sesion_mapa.Get((Object)("PermisoPosicion")))+BA.ObjectToNumber(_sesion_mapa.Get((Object)("Administrador")))))>0) { 
_mcomandos._dispositivos_comandos(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),BA.ObjectToString(_dispositivoactual.Get((Object)("Id"))),"obtenerposicion","","");
 }else {
_sinpermisos();
 };
 break; }
case 1: {
if (Double.parseDouble(BA.NumberToString(BA.ObjectToNumber(_sesion_mapa.Get((Object)("PermisoMotor")))+BA.ObjectToNumber(_sesion_mapa.Get((Object)("Administrador")))))>0) { 
// Msgbox2 blocks until answered; only DialogResponse.POSITIVE sends the command, and Cancelar or
// dismissing sends nothing.
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Utilice esta funcion solo en caso de emergencia?"),BA.ObjectToCharSequence("ATENCION"),"Activar","","Cancelar",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png").getObject()),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_mcomandos._dispositivos_comandos(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),BA.ObjectToString(_dispositivoactual.Get((Object)("Id"))),"activarparo","","");
 };
 }else {
_sinpermisos();
 };
 break; }
case 2: {
if (Double.parseDouble(BA.NumberToString(BA.ObjectToNumber(_sesion_mapa.Get((Object)("PermisoMotor")))+BA.ObjectToNumber(_sesion_mapa.Get((Object)("Administrador")))))>0) { 
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Paso la emergencia?"),BA.ObjectToCharSequence("ATENCION"),"Desactivar","","Cancelar",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png").getObject()),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_mcomandos._dispositivos_comandos(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),BA.ObjectToString(_dispositivoactual.Get((Object)("Id"))),"desactivarparo","","");
 };
 }else {
_sinpermisos();
 };
 break; }
case 3: {
if (Double.parseDouble(BA.NumberToString(BA.ObjectToNumber(_sesion_mapa.Get((Object)("PermisoMotor")))+BA.ObjectToNumber(_sesion_mapa.Get((Object)("Administrador")))))>0) { 
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Utilice esta funcion solo en caso de emergencia?"),BA.ObjectToCharSequence("ATENCION"),"Activar","","Cancelar",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png").getObject()),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_mcomandos._dispositivos_comandos(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),BA.ObjectToString(_dispositivoactual.Get((Object)("Id"))),"activarcorte","","");
 };
 }else {
_sinpermisos();
 };
 break; }
case 4: {
if (Double.parseDouble(BA.NumberToString(BA.ObjectToNumber(_sesion_mapa.Get((Object)("PermisoMotor")))+BA.ObjectToNumber(_sesion_mapa.Get((Object)("Administrador")))))>0) { 
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Paso la emergencia?"),BA.ObjectToCharSequence("ATENCION"),"Desactivar","","Cancelar",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png").getObject()),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_mcomandos._dispositivos_comandos(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),BA.ObjectToString(_dispositivoactual.Get((Object)("Id"))),"desactivarcorte","","");
 };
 }else {
_sinpermisos();
 };
 break; }
case 5: {
if (Double.parseDouble(BA.NumberToString(BA.ObjectToNumber(_sesion_mapa.Get((Object)("PermisoBeep")))+BA.ObjectToNumber(_sesion_mapa.Get((Object)("Administrador")))))>0) { 
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Desea activar el claxon?"),BA.ObjectToCharSequence("Seleccione"),"Activar","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png").getObject()),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_mcomandos._dispositivos_comandos(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),BA.ObjectToString(_dispositivoactual.Get((Object)("Id"))),"activarclaxon","","");
 };
 }else {
_sinpermisos();
 };
 break; }
case 6: {
if (Double.parseDouble(BA.NumberToString(BA.ObjectToNumber(_sesion_mapa.Get((Object)("PermisoBeep")))+BA.ObjectToNumber(_sesion_mapa.Get((Object)("Administrador")))))>0) { 
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Desea desactivar el claxon?"),BA.ObjectToCharSequence("Seleccione"),"Desactivar","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png").getObject()),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_mcomandos._dispositivos_comandos(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),BA.ObjectToString(_dispositivoactual.Get((Object)("Id"))),"desactivarclaxon","","");
 };
 }else {
_sinpermisos();
 };
 break; }
case 7: {
if (Double.parseDouble(BA.NumberToString(BA.ObjectToNumber(_sesion_mapa.Get((Object)("PermisoChapa")))+BA.ObjectToNumber(_sesion_mapa.Get((Object)("Administrador")))))>0) { 
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Desea activar la chapa?"),BA.ObjectToCharSequence("Seleccione"),"Activar","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png").getObject()),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_mcomandos._dispositivos_comandos(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),BA.ObjectToString(_dispositivoactual.Get((Object)("Id"))),"activarchapa","","");
 };
 }else {
_sinpermisos();
 };
 break; }
case 8: {
if (Double.parseDouble(BA.NumberToString(BA.ObjectToNumber(_sesion_mapa.Get((Object)("PermisoChapa")))+BA.ObjectToNumber(_sesion_mapa.Get((Object)("Administrador")))))>0) { 
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Desea desactivar la chapa?"),BA.ObjectToCharSequence("Seleccione"),"Desactivar","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png").getObject()),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_mcomandos._dispositivos_comandos(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),BA.ObjectToString(_dispositivoactual.Get((Object)("Id"))),"desactivarchapa","","");
 };
 }else {
_sinpermisos();
 };
 break; }
case 9: {
if (Double.parseDouble(BA.NumberToString(BA.ObjectToNumber(_sesion_mapa.Get((Object)("PermisoArmar")))+BA.ObjectToNumber(_sesion_mapa.Get((Object)("Administrador")))))>0) { 
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Desea Armar el Dispositivo?"),BA.ObjectToCharSequence("Seleccione"),"Armar","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png").getObject()),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_mcomandos._dispositivos_comandos(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),BA.ObjectToString(_dispositivoactual.Get((Object)("Id"))),"armar","","");
 };
 }else {
_sinpermisos();
 };
 break; }
case 10: {
if (Double.parseDouble(BA.NumberToString(BA.ObjectToNumber(_sesion_mapa.Get((Object)("PermisoArmar")))+BA.ObjectToNumber(_sesion_mapa.Get((Object)("Administrador")))))>0) { 
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Desea DesArmar el Dispositivo?"),BA.ObjectToCharSequence("Seleccione"),"DesArmar","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png").getObject()),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_mcomandos._dispositivos_comandos(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),BA.ObjectToString(_dispositivoactual.Get((Object)("Id"))),"desarmar","","");
 };
 }else {
_sinpermisos();
 };
 break; }
}
;
return "";
}
public static String  _dgvdispositivos_itemclick(int _position,Object _value) throws Exception{
String[] _datos = null;
try { 
switch (BA.switchObjectToInt(_value,"todos","actualizar")) {
case 0: {
// All-units mode requests positions with the fixed arguments 1 and 0, switches to the all panel
// and clears the single-unit flag state through _todos.
_ultimoregistro = BA.NumberToString(0);
_mposicion._posicion_mostrar(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),BA.NumberToString(1),BA.NumberToString(0));
_contador = (int) (0);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dgvdispositivos.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
_todos = anywheresoftware.b4a.keywords.Common.True;
_funcion = "localizacion";
_paneles("todos");
_iconoalarma("Informacion de Posicion");
 break; }
case 1: {
_dispositivos_cargar();
 break; }
default: {
_funcion = "localizacion";
_paneles("individual");
_todos = anywheresoftware.b4a.keywords.Common.False;
_datos = new String[(int) (0)];
java.util.Arrays.fill(_datos,"");
_datos = anywheresoftware.b4a.keywords.Common.Regex.Split("/",BA.ObjectToString(_value));
_dispositivoactual.Clear();
_dispositivoactual.Put((Object)("Id"),(Object)(_datos[(int) (0)]));
_dispositivoactual.Put((Object)("Numero"),(Object)(_datos[(int) (1)]));
_dispositivoactual.Put((Object)("Llave"),(Object)(_datos[(int) (2)]));
// The selected unit is stored through _mdispositivoactual, then its position is requested from
// record 0 and its thumbnail is downloaded by key.
_mdispositivoactual._dispositivo_guardar(_dispositivoactual);
_ultimoregistro = BA.NumberToString(0);
_mposicion._posicion_mostrar(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),BA.ObjectToString(_dispositivoactual.Get((Object)("Id"))),BA.NumberToString(0));
_contador = (int) (0);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dgvdispositivos.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
_descargarthumb("http://gps.example/dispositivos/thumb"+BA.ObjectToString(_dispositivoactual.Get((Object)("Llave")))+".png");
 break; }
}
;
 } 
       catch (Exception e13) {
			processBA.setLastException(e13); };
return "";
}
/**
 * Hides the list and maps the clicked title: Mapa is normal roads with the mapa style, Nocturno is
 * normal with the nocturno style, Satelite is hybrid with the mapa style. OpenStreetMaps and Bing
 * Maps match but change nothing, and _mapas_cargar does not add them.
 */
public static String  _dgvmapas_itemclick(int _position,Object _value) throws Exception{
mostCurrent._dgvmapas.setVisible(anywheresoftware.b4a.keywords.Common.False);
switch (BA.switchObjectToInt(mostCurrent._dgvmapas.GetItem(_position),"Mapa","Nocturno","Satelite","OpenStreetMaps","Bing Maps")) {
case 0: {
mostCurrent._gmap.setMapType(mostCurrent._gmap.MAP_TYPE_NORMAL);
_mapa_estilo("mapa");
 break; }
case 1: {
mostCurrent._gmap.setMapType(mostCurrent._gmap.MAP_TYPE_NORMAL);
_mapa_estilo("nocturno");
 break; }
case 2: {
mostCurrent._gmap.setMapType(mostCurrent._gmap.MAP_TYPE_HYBRID);
_mapa_estilo("mapa");
 break; }
case 3: {
 break; }
case 4: {
 break; }
}
;
return "";
}
/**
 * Requests the unit list with the user name and hashed password; the reply arrives in
 * _dispositivos_mostrar.
 */
public static String  _dispositivos_cargar() throws Exception{
_mdispositivos._cargar(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))));
return "";
}
public static String  _dispositivos_mostrar(String _datos) throws Exception{
int _i = 0;
String[] _result = null;
String[] _row = null;
try { 
mostCurrent._dgvdispositivos.Clear();
mostCurrent._dgvdispositivos.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Actualizar"),BA.ObjectToCharSequence("Actualiza unidades"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"actualizar.png").getObject()),"actualizar");
mostCurrent._dgvdispositivos.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("TODOS"),BA.ObjectToCharSequence("Muestra todas sus unidades"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"todos.png").getObject()),"todos");
anywheresoftware.b4a.keywords.Common.LogImpl("53014661",_datos,0);
_result = new String[(int) (0)];
java.util.Arrays.fill(_result,"");
_result = anywheresoftware.b4a.keywords.Common.Regex.Split("@",_datos);
{
final int step14 = 1;
final int limit14 = (int) (_result.length-1);
for (_i = (int) (0); (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14))) {
_row = new String[(int) (0)];
java.util.Arrays.fill(_row,"");
_row = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_result[_i]);
mostCurrent._dgvdispositivos.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_row[(int) (2)]),BA.ObjectToCharSequence("Modelo: "+_row[(int) (5)]+anywheresoftware.b4a.keywords.Common.CRLF+"Placas: "+_row[(int) (6)]),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_row[(int) (1)]+".png").getObject()),_row[(int) (3)]+"/"+_row[(int) (4)]+"/"+_row[(int) (0)]);
 }
};
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("53014676",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * GoogleMap.clear removes every marker and line on the map, including the route polyline and any
 * temporary PDI marker.
 */
public static String  _eliminarmarcadores() throws Exception{
mostCurrent._gmap.Clear();
return "";
}
/**
 * Callback registered as FCompartir when a share link is created. Only the reply "true" builds a
 * plain-text send intent with main's link prefix plus _session, restricted to one fixed app
 * package; any other reply does nothing.
 */
public static String  _fcompartir(String _resultado) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
switch (BA.switchObjectToInt(_resultado,"true")) {
case 0: {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"yyyyyy");
_i.PutExtra(_i.EXTRA_TEXT,(Object)(mostCurrent._main._compartir_link+_session));
_i.SetPackage("com.whatsapp");
_i.SetType("text/plain");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 break; }
}
;
return "";
}
/**
 * Opens a date dialog preset to today and builds the date digits from whatever the dialog holds
 * afterwards. The value is built whether the user presses Ok or No, so cancelling still yields the
 * preset or last chosen date.
 */
public static String  _fecha_obtener(String _titulo,String _mensaje) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw = null;
stringfunctions _s = null;
String _respuesta = "";
InputDialog.DateDialog _sd = null;
String _fecha = "";
_fecha = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bw.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"historial.png");
_s = new stringfunctions();
_sd = new InputDialog.DateDialog();
_sd.setYear(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_sd.setMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_sd.setDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_respuesta = BA.NumberToString(_sd.Show(_mensaje,_titulo,"Ok","No","",mostCurrent.activityBA,_bw.getObject()));
// year, month and day as fixed-width digits
_fecha = _fecha+_s._vvvvv7("20"+BA.NumberToString(_sd.getYear()),(long) (4));
_fecha = _fecha+_s._vvvvv7("00"+BA.NumberToString(_sd.getMonth()),(long) (2));
_fecha = _fecha+_s._vvvvv7("00"+BA.NumberToString(_sd.getDayOfMonth()),(long) (2));
if (true) return _fecha;
return "";
}
/**
 * Applies the same text styling to all three lists, with 70 dip rows for units and 60 dip rows
 * with smaller subtitles for commands and map types.
 */
public static String  _formato() throws Exception{
mostCurrent._dgvdispositivos.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._dgvdispositivos.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._dgvdispositivos.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.SERIF,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._dgvdispositivos.getTwoLinesAndBitmap().Label.setTextSize((float) (15));
mostCurrent._dgvdispositivos.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._dgvdispositivos.getTwoLinesAndBitmap().SecondLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.SERIF,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._dgvdispositivos.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (12));
mostCurrent._dgvdispositivos.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dgvcomandos.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._dgvcomandos.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._dgvcomandos.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.SERIF,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._dgvcomandos.getTwoLinesAndBitmap().Label.setTextSize((float) (15));
mostCurrent._dgvcomandos.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._dgvcomandos.getTwoLinesAndBitmap().SecondLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.SERIF,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._dgvcomandos.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (9));
mostCurrent._dgvcomandos.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dgvmapas.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._dgvmapas.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._dgvmapas.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.SERIF,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._dgvmapas.getTwoLinesAndBitmap().Label.setTextSize((float) (15));
mostCurrent._dgvmapas.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._dgvmapas.getTwoLinesAndBitmap().SecondLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.SERIF,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._dgvmapas.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (9));
mostCurrent._dgvmapas.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Expects "#RRGGBB": characters 1-2, 3-4 and 5-6 are parsed as hex red, green and blue, and a
 * shorter string throws from substring. The int color is returned widened to double, so callers
 * cast it back to int.
 */
public static double  _getcolor(String _color) throws Exception{
if (true) return anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_color.substring((int) (1),(int) (3)),(int) (16)),anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_color.substring((int) (3),(int) (5)),(int) (16)),anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_color.substring((int) (5),(int) (7)),(int) (16)));
return 0;
}
/**
 * Runs on every activity creation through the globals event: gives this instance fresh view and
 * collection wrappers and resets several static flags and counters. _variables_iniciar runs later
 * in _activity_create and sets _todos and _primeravez back to true.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltitulo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btllamar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btdispositivos = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltitulo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dgvdispositivos = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._wblocalizacion = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgalarma = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._notificacion_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._dgvcomandos = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._dgvmapas = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._gmapa = new anywheresoftware.b4a.objects.MapFragmentWrapper();
mostCurrent._pnlbotones = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btinfo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btcapas = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btlocalizame = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btcomandos = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bttrafico = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btcobertura = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bthistorial = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btregla = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblpie = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._gmap = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
mostCurrent._gmapex = new GoogleMapsExtras();
mostCurrent._mapconfiguracion = new anywheresoftware.b4a.objects.MapFragmentWrapper.UiSettingsWrapper();
_ultimoregistro = "";
_contador = (int) (0);
_contadornotificacion = (int) (0);
_funcion = "";
mostCurrent._marcadores = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._vpdi = new anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper();
_localizando = anywheresoftware.b4a.keywords.Common.False;
_trafico = anywheresoftware.b4a.keywords.Common.False;
_cobertura = anywheresoftware.b4a.keywords.Common.False;
_midiendo = anywheresoftware.b4a.keywords.Common.False;
_primeravez = anywheresoftware.b4a.keywords.Common.False;
_todos = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._webinfo = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._pnlhistorial = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btelegir = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btayer = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bthoy = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._map_historial = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._dgvhistorial = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._barrahistorial = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bhistorial = new anywheresoftware.b4a.objects.SeekBarWrapper();
_contadorhistorial = (int) (0);
mostCurrent._lineas_lista = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._polylinea = new anywheresoftware.b4a.objects.MapFragmentWrapper.PolylineWrapper();
mostCurrent._btruta = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblinfohistorial = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._posicionactual = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._btcompartir = new anywheresoftware.b4a.objects.ButtonWrapper();
_session = "";
mostCurrent._imgunidad = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btconfiguracion = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnllinks = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtlinknombre = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnlpdi = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtnombrepdi = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btpdi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtcomentarios = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtimagen = new b4xcombobox();
mostCurrent._btagregarpdi = new anywheresoftware.b4a.objects.ButtonWrapper();
_npdi = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Only in PDI mode: clears the map, drops one marker at the tapped point, keeps it in _vpdi for
 * _btagregarpdi_click and opens the form. Taps outside PDI mode are only logged.
 */
public static String  _gmapa_click(anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _point) throws Exception{
MarkerOptions _opciones = null;
if (_npdi==anywheresoftware.b4a.keywords.Common.True) { 
_eliminarmarcadores();
_opciones = new MarkerOptions();
_opciones.Initialize();
_opciones.Flat(anywheresoftware.b4a.keywords.Common.False);
_opciones.Snippet("Punto de Interes");
_opciones.Position(_point.getObject());
mostCurrent._vpdi = GoogleMapsExtras.AddMarker(mostCurrent._gmap.getObject(),_opciones.getObject());
mostCurrent._pnlpdi.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("56488077",BA.ObjectToString(_point),0);
return "";
}
/**
 * Runs when the map fragment is ready: takes the map and its UI settings, enables rotation, hides
 * the my-location and zoom buttons, and moves the camera to fixed coordinates while keeping the
 * current zoom. The unit list is requested only from here, so the list is never filled before a
 * map exists to draw on.
 */
public static String  _gmapa_ready() throws Exception{
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _camera = null;
mostCurrent._gmap = mostCurrent._gmapa.GetMap();
mostCurrent._mapconfiguracion = mostCurrent._gmap.GetUiSettings();
mostCurrent._mapconfiguracion.setRotateGesturesEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mapconfiguracion.setMyLocationButtonEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mapconfiguracion.setZoomControlsEnabled(anywheresoftware.b4a.keywords.Common.False);
_camera = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
_camera.Initialize(22.0433533,-101.8057205,(float) (mostCurrent._gmap.getCameraPosition().getZoom()));
mostCurrent._gmap.MoveCamera(_camera.getObject());
_dispositivos_cargar();
return "";
}
/**
 * Callback registered as Historial_Mostrar. It switches to history mode, which stops timer
 * polling, and rebuilds the record list, the slider and the route points from '@' records of comma
 * fields. With 3 records the slider gets max 2 and value 0, so each slider position maps to one
 * record. Fields 6 and 7 must parse as numbers or the method throws.
 */
public static String  _historial_mostrar(String _datos) throws Exception{
int _i = 0;
String[] _coordenadas = null;
String[] _result = null;
String[] _row = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _coordenada1 = null;
mostCurrent._dgvhistorial.Clear();
mostCurrent._bhistorial.setMax((int) (0));
mostCurrent._pnlhistorial.setVisible(anywheresoftware.b4a.keywords.Common.False);
_paneles("historial");
_funcion = "historial";
_contadorhistorial = (int) (0);
mostCurrent._lineas_lista.Clear();
mostCurrent._lblinfohistorial.setText(BA.ObjectToCharSequence("Mueva la barra de desplazamiento"));
_coordenadas = new String[(int) (0)];
java.util.Arrays.fill(_coordenadas,"");
_result = new String[(int) (0)];
java.util.Arrays.fill(_result,"");
_result = anywheresoftware.b4a.keywords.Common.Regex.Split("@",_datos);
if (_result.length>0) { 
{
final int step11 = 1;
final int limit11 = (int) (_result.length-1);
for (_i = (int) (0); (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11))) {
_row = new String[(int) (0)];
java.util.Arrays.fill(_row,"");
_row = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_result[_i]);
mostCurrent._dgvhistorial.Add((Object)(_row[(int) (0)]+"@"+_row[(int) (1)]+"@"+_row[(int) (2)]+"@"+_row[(int) (3)]+"@"+_row[(int) (4)]+"@"+_row[(int) (5)]+"@"+_row[(int) (6)]+"@"+_row[(int) (7)]+"@"+_row[(int) (8)]+"@"+_row[(int) (9)]+"@"+_row[(int) (10)]));
_contadorhistorial = (int) (_contadorhistorial+1);
_coordenada1 = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
_coordenada1.Initialize(Double.parseDouble(_row[(int) (6)]),Double.parseDouble(_row[(int) (7)]));
mostCurrent._lineas_lista.Add((Object)(_coordenada1.getObject()));
 }
};
mostCurrent._bhistorial.setMax((int) (_contadorhistorial-1));
mostCurrent._bhistorial.setValue((int) (0));
 };
_paneles("historial");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Opens a 24-hour time dialog preset to now and returns hour and minute digits plus a literal "00"
 * for seconds; like _fecha_obtener, the value is built whichever button is pressed.
 */
public static String  _hora_obtener(String _titulo,String _mensaje) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw = null;
stringfunctions _s = null;
InputDialog.TimeDialog _sd = null;
String _fecha = "";
_fecha = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bw.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"historial.png");
_s = new stringfunctions();
_sd = new InputDialog.TimeDialog();
_sd.setHour(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_sd.setMinute(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_sd.setIs24Hours(anywheresoftware.b4a.keywords.Common.True);
_sd.Show(_mensaje,_titulo,"Ok","No","",mostCurrent.activityBA,_bw.getObject());
_fecha = _fecha+_s._vvvvv7("00"+BA.NumberToString(_sd.getHour()),(long) (2))+_s._vvvvv7("00"+BA.NumberToString(_sd.getMinute()),(long) (2))+"00";
if (true) return _fecha;
return "";
}
/**
 * Shows the status icon named by the text plus ".png", for example "Motor Apagado" loads "Motor
 * Apagado.png". If that asset cannot be loaded, the catch shows "Informacion de Posicion.png"
 * instead.
 */
public static String  _iconoalarma(String _icono) throws Exception{
try { 
mostCurrent._imgalarma.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltitulo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._imgalarma.BringToFront();
mostCurrent._imgalarma.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_icono+".png").getObject()));
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
mostCurrent._imgalarma.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltitulo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._imgalarma.BringToFront();
mostCurrent._imgalarma.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Informacion de Posicion.png").getObject()));
 };
return "";
}
/**
 * When the reply is true, the selected unit's thumbnail is downloaded again.
 */
public static String  _imagenok(boolean _resultado) throws Exception{
if (_resultado==anywheresoftware.b4a.keywords.Common.True) { 
_descargarthumb("http://gps.example/dispositivos/thumb"+BA.ObjectToString(_dispositivoactual.Get((Object)("Llave")))+".png");
 };
return "";
}
/**
 * Works only for a single unit with the device list collapsed. It toggles the info view; when
 * opening, it requests info for the record at the current slider position and shows a toast if no
 * record exists there.
 */
public static String  _lblinfohistorial_click() throws Exception{
String[] _datos = null;
if (_todos==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._dgvdispositivos.getWidth()==anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)) { 
mostCurrent._webinfo.BringToFront();
if (mostCurrent._webinfo.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
try { 
_datos = new String[(int) (0)];
java.util.Arrays.fill(_datos,"");
_datos = anywheresoftware.b4a.keywords.Common.Regex.Split("@",BA.ObjectToString(mostCurrent._dgvhistorial.Get(mostCurrent._bhistorial.getValue())));
_minformacion._posicion_informacion(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),_datos[(int) (0)]);
mostCurrent._webinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sin información para mostrar"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("55963790",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 }else {
mostCurrent._webinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
 };
return "";
}
/**
 * Reads a style text file from assets ("stnoche.txt", "stoscuro.txt" or "stnormal.txt"), wraps it
 * in MapStyleOptions and applies it through setMapStyle; the logged value is what setMapStyle
 * returns. The shown callers only pass "mapa" and "nocturno".
 */
public static String  _mapa_estilo(String _tipo) throws Exception{
JavaObject _jo = null;
JavaObject _estilo = null;
// the map's native object, used to apply a MapStyleOptions built from an asset file
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),mostCurrent._gmap.getObject());
_estilo = new JavaObject();
switch (BA.switchObjectToInt(_tipo,"nocturno","oscuro","mapa")) {
case 0: {
_estilo.InitializeNewInstance("com.google.android.gms.maps.model.MapStyleOptions",new Object[]{anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stnoche.txt")});
 break; }
case 1: {
_estilo.InitializeNewInstance("com.google.android.gms.maps.model.MapStyleOptions",new Object[]{anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stoscuro.txt")});
 break; }
case 2: {
_estilo.InitializeNewInstance("com.google.android.gms.maps.model.MapStyleOptions",new Object[]{anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stnormal.txt")});
 break; }
}
;
anywheresoftware.b4a.keywords.Common.LogImpl("55767180",BA.ObjectToString(_jo.RunMethod("setMapStyle",new Object[]{_estilo.getObject()})),0);
return "";
}
/**
 * Adds the three map types; selection in _dgvmapas_itemclick is by title, so the list order does
 * not affect which type is applied.
 */
public static String  _mapas_cargar() throws Exception{
mostCurrent._dgvmapas.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Mapa"),BA.ObjectToCharSequence("Vista de Carreteras"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgmapa.png").getObject()));
mostCurrent._dgvmapas.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Satelite"),BA.ObjectToCharSequence("Vista desde el Satelite"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgsatellite.png").getObject()));
mostCurrent._dgvmapas.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Nocturno"),BA.ObjectToCharSequence("Vista Nocturna"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgnoche.png").getObject()));
return "";
}
/**
 * Draws one position marker. For a single unit it first clears the map, records the id in
 * _ultimoregistro, updates the status icon and requests info unless in history mode; in all-units
 * mode it resets _ultimoregistro to "0" and keeps other markers. The first marker animates to zoom
 * 16; later single-unit markers move the camera at the current zoom, and all-units markers leave
 * the camera alone.
 */
public static String  _mostrar(anywheresoftware.b4a.objects.collections.Map _posicion) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
MarkerOptions _opciones = null;
BitmapDescriptorFactory _factory = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _camera = null;
_opciones = new MarkerOptions();
_factory = new BitmapDescriptorFactory();
_camera = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
_opciones.Initialize();
if (_todos==anywheresoftware.b4a.keywords.Common.False) { 
_eliminarmarcadores();
_ultimoregistro = BA.ObjectToString(_posicion.Get((Object)("IdRegistro")));
_iconoalarma(BA.ObjectToString(_posicion.Get((Object)("Posicion"))));
if ((_funcion).equals("historial") == false) { 
_minformacion._posicion_informacion(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),BA.ObjectToString(_posicion.Get((Object)("IdRegistro"))));
 };
mostCurrent._posicionactual = _posicion;
 }else {
_ultimoregistro = BA.NumberToString(0);
 };
// Speed 2 or less draws an upright stopped icon, Tipo plus "detenido.png" with the engine on or
// "offdetenido.png" otherwise. Faster units get a flat Tipo plus "360.png" icon rotated by
// Direccion, so Tipo "auto", speed 40 and heading 90 gives auto360.png turned 90 degrees with the
// title "<Nombre> 40km/h".
if (BA.ObjectToNumber(_posicion.Get((Object)("Velocidad")))<=2) { 
_opciones.Title(BA.ObjectToString(_posicion.Get((Object)("Nombre"))));
_opciones.Flat(anywheresoftware.b4a.keywords.Common.False);
if ((_posicion.Get((Object)("Motor"))).equals((Object)("Motor Encendido"))) { 
_b = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_posicion.Get((Object)("Tipo")))+"detenido.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.True);
 }else {
_b = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_posicion.Get((Object)("Tipo")))+"offdetenido.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_opciones.Flat(anywheresoftware.b4a.keywords.Common.True);
_b = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_posicion.Get((Object)("Tipo")))+"360.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.True);
_opciones.Rotate((float)(BA.ObjectToNumber(_posicion.Get((Object)("Direccion")))));
_opciones.Title(BA.ObjectToString(_posicion.Get((Object)("Nombre")))+" "+BA.ObjectToString(_posicion.Get((Object)("Velocidad")))+"km/h");
 };
_opciones.Icon(_factory.FromBitmap(_b.getObject()).getObject());
_opciones.Snippet(BA.ObjectToString(_posicion.Get((Object)("Fecha"))));
_opciones.Position2(BA.ObjectToNumber(_posicion.Get((Object)("Latitud"))),BA.ObjectToNumber(_posicion.Get((Object)("Longitud"))));
GoogleMapsExtras.AddMarker(mostCurrent._gmap.getObject(),_opciones.getObject());
if (_primeravez==anywheresoftware.b4a.keywords.Common.True) { 
_camera.Initialize(BA.ObjectToNumber(_posicion.Get((Object)("Latitud"))),BA.ObjectToNumber(_posicion.Get((Object)("Longitud"))),16);
_primeravez = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gmap.AnimateCamera(_camera.getObject());
 }else {
_camera.Initialize(BA.ObjectToNumber(_posicion.Get((Object)("Latitud"))),BA.ObjectToNumber(_posicion.Get((Object)("Longitud"))),(float) (mostCurrent._gmap.getCameraPosition().getZoom()));
if (_todos==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._gmap.MoveCamera(_camera.getObject());
 };
 };
// Empties the caller's map after drawing; _posicionactual holds the same Map object when set
// above, so it is emptied too.
_posicion.Clear();
return "";
}
public static String  _notificacion_img_click() throws Exception{
mostCurrent._notificacion_img.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Maps a server reply to an icon: "Comando Enviado" shows the success image, the two error replies
 * share the error image, and "Sin Permiso" shows the not-allowed image. Any other text changes
 * nothing. The counter reset lets the timer hide the icon on its second tick.
 */
public static String  _notificar(String _respuesta,String _mensaje1,String _mensaje2) throws Exception{
switch (BA.switchObjectToInt(_respuesta,"Comando Enviado","Dispositivo no Conectado","Se produjo un error","Sin Permiso")) {
case 0: {
mostCurrent._notificacion_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"notificacion_ok.png").getObject()));
mostCurrent._notificacion_img.BringToFront();
_contadornotificacion = (int) (0);
mostCurrent._notificacion_img.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: 
case 2: {
mostCurrent._notificacion_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"notificacion_error.png").getObject()));
mostCurrent._notificacion_img.BringToFront();
_contadornotificacion = (int) (0);
mostCurrent._notificacion_img.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
mostCurrent._notificacion_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nopermitido.png").getObject()));
mostCurrent._notificacion_img.BringToFront();
_contadornotificacion = (int) (0);
mostCurrent._notificacion_img.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
return "";
}
/**
 * Sets which panels and footer text are visible for each mode; unknown options change nothing.
 * Only "individual" shows the unit thumbnail and only "historial" shows the slider bar.
 */
public static String  _paneles(String _opcion) throws Exception{
switch (BA.switchObjectToInt(_opcion,"todos","individual","dispositivos","historial")) {
case 0: {
mostCurrent._lblpie.setText(BA.ObjectToCharSequence("Mostrando Todos"));
mostCurrent._lblpie.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlbotones.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlhistorial.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._barrahistorial.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnllinks.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
mostCurrent._lblpie.setText(BA.ObjectToCharSequence("Mostrando Unidad"));
mostCurrent._lblpie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbotones.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlbotones.BringToFront();
mostCurrent._pnlhistorial.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._barrahistorial.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgunidad.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnllinks.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
mostCurrent._lbltitulo.setText(BA.ObjectToCharSequence("Seleccione uno"));
mostCurrent._lblpie.setText(BA.ObjectToCharSequence("Dispositivos"));
mostCurrent._lblpie.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlbotones.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bhistorial.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlhistorial.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._barrahistorial.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgunidad.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnllinks.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 3: {
mostCurrent._lblpie.setText(BA.ObjectToCharSequence("Historial"));
mostCurrent._lblpie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbotones.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlhistorial.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._barrahistorial.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bhistorial.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnllinks.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
return "";
}
/**
 * Loads the point-of-interest image names into the combo box; index 0 is the one _btpdi_click
 * selects.
 */
public static String  _pdi_imagenes() throws Exception{
anywheresoftware.b4a.objects.collections.List _p = null;
_p = new anywheresoftware.b4a.objects.collections.List();
_p.Initialize();
_p.Add((Object)("Aeropuerto"));
_p.Add((Object)("Almacen"));
_p.Add((Object)("Electrica"));
_p.Add((Object)("Emergencia"));
_p.Add((Object)("Maniobras"));
_p.Add((Object)("Paqueteria"));
_p.Add((Object)("Patio"));
_p.Add((Object)("Peligro"));
_p.Add((Object)("Oficina"));
_p.Add((Object)("Pozo"));
_p.Add((Object)("Precaucion"));
_p.Add((Object)("Puerto"));
_p.Add((Object)("Seguro"));
mostCurrent._txtimagen._setitems(_p);
return "";
}
/**
 * Callback registered as Posicion_Informacion; loads the server's HTML reply into the info web
 * view.
 */
public static String  _posicion_informacion(String _datos) throws Exception{
mostCurrent._webinfo.LoadHtml(_datos);
return "";
}
/**
 * Callback registered as Posicion_Mostrar. Each '@' record is split on ',' into the shared
 * _posicion map with 11 named fields, the title is set, and _mostrar draws it. If one record
 * fails, the records already drawn stay on the map and the error is shown as a toast and logged.
 */
public static String  _posicion_mostrar(String _datos) throws Exception{
String[] _valores = null;
String[] _datosunidad = null;
int _i = 0;
try { 
_valores = new String[(int) (0)];
java.util.Arrays.fill(_valores,"");
_valores = anywheresoftware.b4a.keywords.Common.Regex.Split("@",_datos);
{
final int step6 = 1;
final int limit6 = (int) (_valores.length-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
_datosunidad = new String[(int) (0)];
java.util.Arrays.fill(_datosunidad,"");
_datosunidad = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_valores[_i]);
anywheresoftware.b4a.keywords.Common.LogImpl("53538953",_valores[_i],0);
_posicion.Put((Object)("IdRegistro"),(Object)(_datosunidad[(int) (0)]));
_posicion.Put((Object)("Imei"),(Object)(_datosunidad[(int) (1)]));
_posicion.Put((Object)("Nombre"),(Object)(_datosunidad[(int) (2)]));
_posicion.Put((Object)("Tipo"),(Object)(_datosunidad[(int) (3)]));
_posicion.Put((Object)("Motor"),(Object)(_datosunidad[(int) (4)]));
_posicion.Put((Object)("Fecha"),(Object)(_datosunidad[(int) (5)]));
_posicion.Put((Object)("Latitud"),(Object)(_datosunidad[(int) (6)]));
_posicion.Put((Object)("Longitud"),(Object)(_datosunidad[(int) (7)]));
_posicion.Put((Object)("Velocidad"),(Object)(_datosunidad[(int) (8)]));
_posicion.Put((Object)("Direccion"),(Object)(_datosunidad[(int) (9)]));
_posicion.Put((Object)("Posicion"),(Object)(_datosunidad[(int) (10)]));
if (_todos==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lbltitulo.setText(BA.ObjectToCharSequence("MOSTRANDO TODOS"));
 }else {
mostCurrent._lbltitulo.setText(BA.ObjectToCharSequence(_posicion.Get((Object)("Nombre"))));
 };
_mostrar(_posicion);
_posicion.Clear();
 }
};
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getObject()),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("53538976",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Creates the process-wide helper objects and maps once per process; _variables_iniciar
 * initializes most of them afterwards.
 */
public static String  _process_globals() throws Exception{
_cusuario = new m_usuario();
_usuario_mapa = new anywheresoftware.b4a.objects.collections.Map();
_dispositivo = new anywheresoftware.b4a.objects.collections.Map();
_dispositivoactual = new anywheresoftware.b4a.objects.collections.Map();
_posicion = new anywheresoftware.b4a.objects.collections.Map();
_sesion_mapa = new anywheresoftware.b4a.objects.collections.Map();
_seguridad = new c_seguridad();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_mdispositivos = new m_dispositivos();
_mposicion = new m_posicion();
_minformacion = new m_informacion();
_mcomandos = new m_comandos();
_mhistorial = new m_historial();
_mdispositivoactual = new m_dispositivoactual();
_cpdi = new c_pdi();
return "";
}
/**
 * Shows the not-allowed icon through _notificar.
 */
public static String  _sinpermisos() throws Exception{
_notificar("Sin Permiso","","");
return "";
}
/**
 * Runs each timer tick as a resumable sub so it can wait for the poll reply.
 */
public static void  _timer1_tick() throws Exception{
ResumableSub_Timer1_Tick rsub = new ResumableSub_Timer1_Tick(null);
rsub.resume(processBA, null);
}
/**
 * Polls only in "localizacion" mode: ticks raise _contador to 4 and the next tick polls, so at
 * 5000 ms a single unit is polled every 25 seconds. All-units polls clear the map first and switch
 * the interval to 10000 ms; single-unit polls send _ultimoregistro as the last id and use 5000 ms.
 * Each poll waits for the complete event before the notification step runs.
 */
public static class ResumableSub_Timer1_Tick extends BA.ResumableSub {
public ResumableSub_Timer1_Tick(localizacion parent) {
this.parent = parent;
}
localizacion parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 16;
if ((parent._funcion).equals("localizacion")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
if (parent._contador<4) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 15;
parent._contador = (int) (parent._contador+1);
 if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 14;
if (parent._todos==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
anywheresoftware.b4a.keywords.Common.LogImpl("53670022","Mostrar Todos: "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),0);
parent._eliminarmarcadores();
// The new interval applies to the following ticks.
parent._timer1.setInterval((long) (10000));
parent._contador = (int) (0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._mposicion._posicion_mostrar(BA.ObjectToString(parent._usuario_mapa.Get((Object)("Usuario"))),parent._seguridad._sha256(BA.ObjectToString(parent._usuario_mapa.Get((Object)("Clave")))),BA.NumberToString(1),BA.NumberToString(0)));
this.state = 22;
return;
case 22:
this.state = 14;
;
if (true) break;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.LogImpl("53670028","Mostrar Individual: "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),0);
parent._timer1.setInterval((long) (5000));
parent._contador = (int) (0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._mposicion._posicion_mostrar(BA.ObjectToString(parent._usuario_mapa.Get((Object)("Usuario"))),parent._seguridad._sha256(BA.ObjectToString(parent._usuario_mapa.Get((Object)("Clave")))),BA.ObjectToString(parent._dispositivoactual.Get((Object)("Id"))),parent._ultimoregistro));
this.state = 23;
return;
case 23:
this.state = 14;
;
if (true) break;

case 14:
this.state = 15;
;
 if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.LogImpl("53670034",BA.NumberToString(parent._contador),0);
 if (true) break;

case 16:
this.state = 21;
// The notification icon is hidden on the second tick after _notificar reset the counter: the first
// tick raises it to 1, the next hides the icon and resets it to 0.
if (parent._contadornotificacion<1) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
parent._contadornotificacion = (int) (parent._contadornotificacion+1);
 if (true) break;

case 20:
this.state = 21;
parent.mostCurrent._notificacion_img.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._contadornotificacion = (int) (0);
 if (true) break;

case 21:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Requires a non-blank link name. It hides the panel, makes a 32-character hex token from 16
 * random bytes into _session, asks for an expiry date and time, and registers the share for the
 * selected unit; the reply goes to FCompartir, which sends the link.
 */
public static String  _txtlinknombre_enterpressed() throws Exception{
String _fecha = "";
String _flimite = "";
c_linkscompartidos _clc = null;
byte[] _aleatorio = null;
if ((mostCurrent._txtlinknombre.getText().trim()).equals("") == false) { 
mostCurrent._pnllinks.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMddHHmmss");
_fecha = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_aleatorio = new byte[(int) (16)];
new java.security.SecureRandom().nextBytes(_aleatorio);
_session = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter().HexFromBytes(_aleatorio);
_flimite = _fecha_obtener("Seleccione la Fecha Limite","")+_hora_obtener("Seleccione la Hora Limite","");
_clc = new c_linkscompartidos();
_clc._initialize(processBA,localizacion.getObject(),"FCompartir");
_clc._af_dispositivos_compartir_agregar(BA.ObjectToString(_usuario_mapa.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_usuario_mapa.Get((Object)("Clave")))),"android",_session,_flimite,BA.ObjectToString(_dispositivoactual.Get((Object)("Id"))),mostCurrent._txtlinknombre.getText());
 };
return "";
}
/**
 * Replaces the user map with the stored user read through _cusuario.
 */
public static String  _usuario_leer() throws Exception{
_usuario_mapa = _cusuario._usuario_leer();
return "";
}
/**
 * Order matters: helpers and maps are initialized before use, _usuario_leer then replaces the
 * freshly initialized user map, and _sesion_mapa is replaced by the contents of sesion.conf. It
 * also sets _todos and _primeravez to true, so the first drawn marker animates the camera.
 */
public static String  _variables_iniciar() throws Exception{
_cpdi._initialize(processBA,localizacion.getObject(),"AF_PDI_Agregar");
_pdi_imagenes();
mostCurrent._dgvhistorial.Initialize();
_ultimoregistro = BA.NumberToString(0);
_contadorhistorial = (int) (0);
_contador = (int) (0);
_contadornotificacion = (int) (0);
_cusuario._initialize(processBA);
_usuario_mapa.Initialize();
_dispositivo.Initialize();
_posicion.Initialize();
mostCurrent._map_historial.Initialize();
_sesion_mapa.Initialize();
_dispositivoactual.Initialize();
_mdispositivoactual._initialize(processBA);
_seguridad._initialize(processBA);
_primeravez = anywheresoftware.b4a.keywords.Common.True;
_todos = anywheresoftware.b4a.keywords.Common.True;
_localizando = anywheresoftware.b4a.keywords.Common.False;
_trafico = anywheresoftware.b4a.keywords.Common.False;
_cobertura = anywheresoftware.b4a.keywords.Common.False;
_midiendo = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._marcadores.Initialize();
mostCurrent._webinfo.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
_usuario_leer();
mostCurrent._lineas_lista.Initialize();
_sesion_mapa = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sesion.conf");
return "";
}
/**
 * Empty handlers for activity_permissionresult, activity_resume, complete and jobdone; the
 * resumable subs wait for the permission, complete and jobdone events through WaitFor, and these
 * bodies do nothing themselves.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _activity_resume() throws Exception{
return "";
}
public static void  _complete() throws Exception{
}
public static void  _jobdone(httpjob _job) throws Exception{
}
}
