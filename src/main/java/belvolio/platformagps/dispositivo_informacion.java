/*
 * Shows and edits the stored details and alarm settings of one tracked device, as an Android
 * activity built on the anywheresoftware.b4a runtime. Android lifecycle callbacks create a
 * process-wide processBA once, wait for the first layout pass, then raise "globals" and
 * "activity_create". _activity_create loads the layouts, fills the brand and type combo boxes,
 * reads the stored user and current device, and asks _mdispositivoinformacionm for the device
 * data, which _af_dispositivo_informacion_mostrar later writes into the form. Saving reads every
 * control back into one map for _mdispositivoinformaciong, and the device picture is fetched by a
 * resumable sub that stores it in internal storage before showing it. Static fields carry the
 * current instance and the loaded user and device between these calls.
 */
package belvolio.platformagps;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;

public class dispositivo_informacion extends Activity implements B4AActivity{
	/**
	 * The instance that last ran onCreate or onResume. onPause clears it unless dontPause is set,
	 * and the static subs and posted runnables below all reach the screen's views through it, so
	 * they act on whichever instance is current.
	 */
	public static dispositivo_informacion mostCurrent;
	/**
	 * Set once the first layout pass has been handled; onCreate resets it so WaitForLayout polls
	 * again for every new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; afterFirstLayout
	 * passes it as the first-time flag and then clears it, so only the first instance created in
	 * the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by the whole process: only the first onCreate builds it, and later instances reuse
	 * it, which is why onCreate branches on whether it is null.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is still alive and is not the new instance, so two copies of this screen do not stay open
     * together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA marked as running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Cached lookup of whether an activity_keypress sub exists: null means not checked yet, so
     * onKeyDown does the lookup only on the first key press of each instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvolio.platformagps", "belvolio.platformagps.dispositivo_informacion");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (dispositivo_informacion).");
				p.finish();
			}
		}
        // Kept marked as paused until afterFirstLayout has raised activity_create and can unpause
        // it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView, which is why
		// this runs before the layout is set below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Drops the reference to the previous instance's activityBA until afterFirstLayout stores
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true; wl is also
        // handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the new layout every 5 ms until Android has measured it, then pins its layout params
	 * to the measured size and starts afterFirstLayout. For example, a first run that still sees
	 * width 0 reposts itself, and a later run that sees width 1080 copies 1080 and the measured
	 * height into the params and sets afterFirstLayout. It stops without effect if the flag is
	 * already set or no instance is current.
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
	 * Runs once per instance after the first measure: builds activityBA on the measured layout,
	 * wraps the activity, raises the process globals, "globals" and "activity_create" in that
	 * order, then unpauses and raises "activity_resume". Globals must come first because
	 * _activity_create fills the wrapper fields that _globals creates. It returns early if another
	 * instance became current while waiting.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvolio.platformagps", "belvolio.platformagps.dispositivo_informacion");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only when isShellModeRuntimeCheck returns true: raises SHELL for the first instance,
        // then CREATE with this instance's objects, and reinitializes the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belvolio.platformagps.dispositivo_informacion", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (dispositivo_informacion) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started or switched instances, so the identity is checked again
		// before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (dispositivo_informacion) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on SDK 11 and later so
        // onCreateOptionsMenu runs again and picks up menu items added during activity_create; any
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items in a lazily created list; onCreateOptionsMenu turns each into an Android
	 * menu entry.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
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
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false tells Android to show no options menu when no item was ever added.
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
            // Each entry's click raises the lower-cased event name plus "_click"; an item with
            // event name "Guardar" raises "guardar_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only an item whose id equals this constant raises activity_actionbarhomeclick and is
    // consumed; every other item goes to the default handling.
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
    // The hook result is ignored here; returning true always lets the menu be shown.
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
     * The focus event is raised only when a sub for it exists, so screens without one pay no event
     * cost.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Click listener bound to one event name; it passes the item title as the sender and always
     * reports the click as handled.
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
     * Class object passed to the helper modules as the class that receives their events.
     */
    public static Class<?> getObject() {
		return dispositivo_informacion.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // Back on SDK 18 and later is consumed at once and handled on a later handler turn;
            // the posted runnable then raises activity_keypress and may finish the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
			    // Other keys are handled synchronously, and a false result lets the default
			    // handling run.
			    boolean res = new HandleKeyDelayed().runDirectly(keyCode);
			    if (res)
				    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress for one key code, either directly or later when posted with kc set.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result counts as consumed. A false result for Back finishes the activity
		 * and still counts as consumed; a false result for any other key returns false so the
		 * caller falls back to the default handling. For example, a keypress sub returning false
		 * for Back closes this screen.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (dispositivo_informacion) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (dispositivo_informacion) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Marks processBA as paused and clears mostCurrent unless dontPause is set; the static
        // subs above then have no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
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
		// Becomes the current instance again and, once activity_create has run, posts the resume
		// event rather than raising it here.
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred resume: runs on a later handler turn and does nothing if no instance is current or
     * a different instance became current after it was posted; otherwise it unpauses processBA and
     * raises activity_resume on that instance's wrapper.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            dispositivo_informacion current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (dispositivo_informacion) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA gets the full result first; the hook only receives the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event with no arguments; afterFirstLayout calls it for each new
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission, pairing its name with whether its grant
     * value is 0, Android's granted value. For example, two permissions with results 0 and -1
     * raise two events carrying true and then false.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Current device as a map; this screen reads its "Id" and "Llave" entries. Static, so it outlives
 * single instances.
 */
public static Map _dispositivoactual = null;
public static m_dispositivoactual _mdispositivoactual = null;
public dateutils _dateutils = null;
public main_2 _main = null;
public pdi _pdi = null;
public menu _menu = null;
public localizacion _localizacion = null;
public a_usuarios _a_usuarios = null;
/**
 * Module that loads the device data to show; initialized in _activity_create with this class as
 * event target.
 */
public static m_dispositivo_informacion_mostrar _mdispositivoinformacionm = null;
public static m_usuario _musuario = null;
/**
 * Module that sends the edited device data; initialized in _activity_create with this class as
 * event target.
 */
public static m_dispositivo_informacion_guardar _mdispositivoinformaciong = null;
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
/**
 * Stored user map; its "Usuario" and "Clave" entries are sent with each load and save request.
 */
public static Map _cusuario = null;
/**
 * Used only for _sha256 of the stored password before each request.
 */
public static c_seguridad _seguridad = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Scroll view whose inner panel holds the whole form.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
/**
 * Its height sets the scroll panel height in _activity_create.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgunidad = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtfechainstalacion = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnombrecorto = null;
public b4xcombobox _txtmarca = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtmodelo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtserie = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtplacas = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtaño = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcolor = null;
public b4xcombobox _txttipo = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtoperador = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtinformacion = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkpermitirvisualizacion = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chtemperatura_p = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chhorarios_p = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chpdi_p = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chencendido_p = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chpanico_p = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chbateria_p = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chvelocidad_p = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chtiempo_p = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chgeocerca_p = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chgeocercaseguridad_p = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chruta_p = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chcombustible_p = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttemperaturavalor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtvelocidadvalor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttiempovalor = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtgeocercaseguridadvalor = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtrutavalor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcombustiblevalor = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chapagado_geocercaseguridad = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chapagado_tiempo = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chapagado_velocidad = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chapagado_horario = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btguardar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btcancelar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btseleccionar = null;
/**
 * Order matters: modules and maps are initialized, the outer and inner layouts loaded, the combo
 * boxes filled, and the user read before the load request is sent, because the request reads
 * _cusuario and the reply selects combo entries by text.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_mdispositivoactual._initialize(processBA);
_dispositivoactual.Initialize();
_mdispositivoinformacionm._initialize(processBA,dispositivo_informacion.getObject(),"AF_Dispositivo_Informacion_Mostrar");
_mdispositivoinformaciong._initialize(processBA,dispositivo_informacion.getObject(),"ImagenOK");
_musuario._initialize(processBA);
_cusuario.Initialize();
_seguridad._initialize(processBA);
// The outer layout holds _sv; the form is loaded into its panel, and the panel is given panel1's
// height so the whole form can be scrolled.
mostCurrent._activity.LoadLayout("Dispositivo_InformacionSV",mostCurrent.activityBA);
mostCurrent._sv.getPanel().LoadLayout("Dispositivo_Informacion",mostCurrent.activityBA);
mostCurrent._sv.getPanel().setHeight(mostCurrent._panel1.getHeight());
// Brands and types are loaded before any data arrives, since _seleccionarmarca and
// _seleccionartipo search these lists.
_marcas_cargar();
_tipos_cargar();
_usuario_leer();
// Replaces the empty map created in _process_globals with the stored current device.
_dispositivoactual = _mdispositivoactual._dispositivo_mostrar();
// Sends the user name, the SHA-256 of the stored password, and the device key; the event name
// string given at initialize matches _af_dispositivo_informacion_mostrar below.
_mdispositivoinformacionm._dispositivo_informacion_mostrar(BA.ObjectToString(_cusuario.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_cusuario.Get((Object)("Clave")))),BA.ObjectToString(_dispositivoactual.Get((Object)("Llave"))));
return "";
}
/**
 * Builds the save request from the form: text fields as typed, combo boxes as their selected item,
 * and checkboxes as 0 or 1 through _convertiraentero. The device id comes from _dispositivoactual,
 * not from the form.
 */
public static String  _af_dispositivo_informacion_guardar() throws Exception{
anywheresoftware.b4a.objects.collections.Map _d = null;
_d = new anywheresoftware.b4a.objects.collections.Map();
_d.Initialize();
_d.Put((Object)("Dispositivo"),_dispositivoactual.Get((Object)("Id")));
_d.Put((Object)("Serie"),(Object)(mostCurrent._txtserie.getText()));
_d.Put((Object)("NombreDispositivo"),(Object)(mostCurrent._txtnombrecorto.getText()));
_d.Put((Object)("TipoDispositivo"),(Object)(mostCurrent._txttipo._cmbbox.getSelectedItem()));
_d.Put((Object)("Marca"),(Object)(mostCurrent._txtmarca._cmbbox.getSelectedItem()));
_d.Put((Object)("Placas"),(Object)(mostCurrent._txtplacas.getText()));
_d.Put((Object)("Modelo"),(Object)(mostCurrent._txtmodelo.getText()));
_d.Put((Object)("Año"),(Object)(mostCurrent._txtaño.getText()));
_d.Put((Object)("Color"),(Object)(mostCurrent._txtcolor.getText()));
// Fixed values for fields that this screen never edits: KilometrajeActual 0, and -1 for every C
// and S alarm field and for ZonaHoraria.
_d.Put((Object)("KilometrajeActual"),(Object)(0));
_d.Put((Object)("Chofer"),(Object)(mostCurrent._txtoperador.getText()));
// A checked box is sent as 1 and an unchecked one as 0.
_d.Put((Object)("AlarmaPDI"),(Object)(_convertiraentero(mostCurrent._chpdi_p.getChecked())));
_d.Put((Object)("CAlarmaPDI"),(Object)(-1));
_d.Put((Object)("SAlarmaPDI"),(Object)(-1));
_d.Put((Object)("AlarmaACC"),(Object)(_convertiraentero(mostCurrent._chencendido_p.getChecked())));
_d.Put((Object)("CAlarmaACC"),(Object)(-1));
_d.Put((Object)("SAlarmaACC"),(Object)(-1));
_d.Put((Object)("AlarmaPanico"),(Object)(_convertiraentero(mostCurrent._chpanico_p.getChecked())));
_d.Put((Object)("CAlarmaPanico"),(Object)(-1));
_d.Put((Object)("SAlarmaPanico"),(Object)(-1));
_d.Put((Object)("AlarmaBateria"),(Object)(_convertiraentero(mostCurrent._chbateria_p.getChecked())));
_d.Put((Object)("CAlarmaBateria"),(Object)(-1));
_d.Put((Object)("SAlarmaBateria"),(Object)(-1));
_d.Put((Object)("AlarmaVelocidad"),(Object)(_convertiraentero(mostCurrent._chvelocidad_p.getChecked())));
_d.Put((Object)("CAlarmaVelocidad"),(Object)(-1));
_d.Put((Object)("SAlarmaVelocidad"),(Object)(-1));
// Limit values are sent as the raw text of their fields; nothing here checks that they are
// numbers.
_d.Put((Object)("VelocidadMAX"),(Object)(mostCurrent._txtvelocidadvalor.getText()));
_d.Put((Object)("ApagadoVelocidad"),(Object)(_convertiraentero(mostCurrent._chapagado_velocidad.getChecked())));
_d.Put((Object)("AlarmaTiempoEstacionado"),(Object)(_convertiraentero(mostCurrent._chtiempo_p.getChecked())));
_d.Put((Object)("CAlarmaTiempoEstacionado"),(Object)(-1));
_d.Put((Object)("SAlarmaTiempoEstacionado"),(Object)(-1));
_d.Put((Object)("TiempoEstacionado"),(Object)(mostCurrent._txttiempovalor.getText()));
_d.Put((Object)("ApagadoTiempoEstacionado"),(Object)(_convertiraentero(mostCurrent._chapagado_tiempo.getChecked())));
_d.Put((Object)("AlarmaGeocerca"),(Object)(_convertiraentero(mostCurrent._chgeocerca_p.getChecked())));
_d.Put((Object)("CAlarmaGeocerca"),(Object)(-1));
_d.Put((Object)("SAlarmaGeocerca"),(Object)(-1));
_d.Put((Object)("AlarmaHorario"),(Object)(_convertiraentero(mostCurrent._chhorarios_p.getChecked())));
_d.Put((Object)("CAlarmaHorario"),(Object)(-1));
_d.Put((Object)("SAlarmaHorario"),(Object)(-1));
_d.Put((Object)("ApagadoHorario"),(Object)(_convertiraentero(mostCurrent._chapagado_horario.getChecked())));
_d.Put((Object)("AlarmaTemperatura"),(Object)(_convertiraentero(mostCurrent._chtemperatura_p.getChecked())));
_d.Put((Object)("CAlarmaTemperatura"),(Object)(-1));
_d.Put((Object)("SAlarmaTemperatura"),(Object)(-1));
_d.Put((Object)("TemperaturaMAX"),(Object)(mostCurrent._txttemperaturavalor.getText()));
_d.Put((Object)("AlarmaCombustible"),(Object)(_convertiraentero(mostCurrent._chcombustible_p.getChecked())));
_d.Put((Object)("CAlarmaCombustible"),(Object)(-1));
_d.Put((Object)("SAlarmaCombustible"),(Object)(-1));
_d.Put((Object)("AlarmaNivelCombustible"),(Object)(mostCurrent._txtcombustiblevalor.getText()));
_d.Put((Object)("AlarmaGeocercaSeguridad"),(Object)(_convertiraentero(mostCurrent._chgeocercaseguridad_p.getChecked())));
_d.Put((Object)("CAlarmaGeocercaSeguridad"),(Object)(-1));
_d.Put((Object)("SAlarmaGeocercaSeguridad"),(Object)(-1));
_d.Put((Object)("ApagadoGeocerca"),(Object)(_convertiraentero(mostCurrent._chapagado_geocercaseguridad.getChecked())));
_d.Put((Object)("NombreGeocerca"),(Object)(mostCurrent._txtgeocercaseguridadvalor.getText()));
_d.Put((Object)("NombreRuta"),(Object)(mostCurrent._txtrutavalor.getText()));
_d.Put((Object)("AlarmaRuta"),(Object)(_convertiraentero(mostCurrent._chruta_p.getChecked())));
_d.Put((Object)("CAlarmaRuta"),(Object)(-1));
_d.Put((Object)("SAlarmaRuta"),(Object)(-1));
_d.Put((Object)("ZonaHoraria"),(Object)(-1));
_d.Put((Object)("Informacion"),(Object)(mostCurrent._txtinformacion.getText()));
_d.Put((Object)("Mostrar"),(Object)(_convertiraentero(mostCurrent._chkpermitirvisualizacion.getChecked())));
// Same credential pair as the load request: user name and SHA-256 of the stored password, followed
// by the map.
_mdispositivoinformaciong._dispositivo_informacion_guardar(BA.ObjectToString(_cusuario.Get((Object)("Usuario"))),_seguridad._sha256(BA.ObjectToString(_cusuario.Get((Object)("Clave")))),_d);
return "";
}
/**
 * Fills the form from a device map: starts the picture download for its "Llave", copies text
 * entries into fields, selects combo entries by matching text, and checks a box only when its
 * entry reads "1".
 */
public static String  _af_dispositivo_informacion_mostrar(anywheresoftware.b4a.objects.collections.Map _d) throws Exception{
_descargarthumb("http://devices.example/dispositivos/"+BA.ObjectToString(_d.Get((Object)("Llave")))+".png");
mostCurrent._txtfechainstalacion.setText(BA.ObjectToCharSequence(_d.Get((Object)("FechaInstalacion"))));
mostCurrent._txtnombrecorto.setText(BA.ObjectToCharSequence(_d.Get((Object)("NombreDispositivo"))));
// The index comes from a text search of the loaded brands; a brand not in the list gives -1.
mostCurrent._txtmarca._setselectedindex(_seleccionarmarca(BA.ObjectToString(_d.Get((Object)("Marca")))));
mostCurrent._txtmodelo.setText(BA.ObjectToCharSequence(_d.Get((Object)("Modelo"))));
mostCurrent._txtserie.setText(BA.ObjectToCharSequence(_d.Get((Object)("Serie"))));
mostCurrent._txtplacas.setText(BA.ObjectToCharSequence(_d.Get((Object)("Placas"))));
mostCurrent._txtaño.setText(BA.ObjectToCharSequence(_d.Get((Object)("Año"))));
mostCurrent._txtcolor.setText(BA.ObjectToCharSequence(_d.Get((Object)("Color"))));
mostCurrent._txttipo._setselectedindex(_seleccionartipo(BA.ObjectToString(_d.Get((Object)("TipoDispositivo")))));
mostCurrent._txtoperador.setText(BA.ObjectToCharSequence(_d.Get((Object)("Chofer"))));
mostCurrent._txtinformacion.setText(BA.ObjectToCharSequence(_d.Get((Object)("Informacion"))));
// For example "1" checks the box, while "0", "" or "true" leave it unchecked.
mostCurrent._chkpermitirvisualizacion.setChecked(_convertiraboolean(BA.ObjectToString(_d.Get((Object)("Mostrar")))));
mostCurrent._chtemperatura_p.setChecked(_convertiraboolean(BA.ObjectToString(_d.Get((Object)("AlarmaTemperatura")))));
mostCurrent._txttemperaturavalor.setText(BA.ObjectToCharSequence(_d.Get((Object)("TemperaturaMAX"))));
mostCurrent._chhorarios_p.setChecked(_convertiraboolean(BA.ObjectToString(_d.Get((Object)("AlarmaHorario")))));
mostCurrent._chapagado_horario.setChecked(_convertiraboolean(BA.ObjectToString(_d.Get((Object)("ApagadoHorario")))));
mostCurrent._chpdi_p.setChecked(_convertiraboolean(BA.ObjectToString(_d.Get((Object)("AlarmaPDI")))));
mostCurrent._chencendido_p.setChecked(_convertiraboolean(BA.ObjectToString(_d.Get((Object)("AlarmaACC")))));
mostCurrent._chpanico_p.setChecked(_convertiraboolean(BA.ObjectToString(_d.Get((Object)("AlarmaPanico")))));
mostCurrent._chbateria_p.setChecked(_convertiraboolean(BA.ObjectToString(_d.Get((Object)("AlarmaBateria")))));
mostCurrent._chvelocidad_p.setChecked(_convertiraboolean(BA.ObjectToString(_d.Get((Object)("AlarmaVelocidad")))));
mostCurrent._txtvelocidadvalor.setText(BA.ObjectToCharSequence(_d.Get((Object)("VelocidadMaxima"))));
mostCurrent._chapagado_velocidad.setChecked(_convertiraboolean(BA.ObjectToString(_d.Get((Object)("ApagadoVelocidad")))));
mostCurrent._chtiempo_p.setChecked(_convertiraboolean(BA.ObjectToString(_d.Get((Object)("AlarmaTiempoEstacionado")))));
mostCurrent._txttiempovalor.setText(BA.ObjectToCharSequence(_d.Get((Object)("TiempoEstacionado"))));
mostCurrent._chapagado_tiempo.setChecked(_convertiraboolean(BA.ObjectToString(_d.Get((Object)("ApagadoTiempoEstacionado")))));
mostCurrent._chgeocerca_p.setChecked(_convertiraboolean(BA.ObjectToString(_d.Get((Object)("AlarmaGeocerca")))));
mostCurrent._chgeocercaseguridad_p.setChecked(_convertiraboolean(BA.ObjectToString(_d.Get((Object)("AlarmaGeocercaSeguridad")))));
mostCurrent._txtgeocercaseguridadvalor.setText(BA.ObjectToCharSequence(_d.Get((Object)("NombreGeocerca"))));
mostCurrent._chapagado_geocercaseguridad.setChecked(_convertiraboolean(BA.ObjectToString(_d.Get((Object)("ApagadoGeocerca")))));
mostCurrent._chruta_p.setChecked(_convertiraboolean(BA.ObjectToString(_d.Get((Object)("AlarmaRuta")))));
mostCurrent._txtrutavalor.setText(BA.ObjectToCharSequence(_d.Get((Object)("NombreRuta"))));
mostCurrent._chcombustible_p.setChecked(_convertiraboolean(BA.ObjectToString(_d.Get((Object)("AlarmaCombustible")))));
mostCurrent._txtcombustiblevalor.setText(BA.ObjectToCharSequence(_d.Get((Object)("AlarmaNivelCombustible"))));
return "";
}
public static String  _btcancelar_click() throws Exception{
// Closes the screen without saving anything.
mostCurrent._activity.Finish();
return "";
}
public static String  _btguardar_click() throws Exception{
// Save only sends the request; this sub does not close the screen.
_af_dispositivo_informacion_guardar();
return "";
}
/**
 * Opens the image chooser for this device's key, using activityBA, with "ImagenOk" as its event
 * name; _imagenok below downloads the picture again when given true.
 */
public static String  _btseleccionar_click() throws Exception{
m_cc _ccseleccionar = null;
_ccseleccionar = new m_cc();
_ccseleccionar._initialize(mostCurrent.activityBA,dispositivo_informacion.getObject(),"ImagenOk",BA.ObjectToString(_dispositivoactual.Get((Object)("Llave"))));
_ccseleccionar._seleccionar();
return "";
}
/**
 * Only the exact string "1" gives true; any other string, including "true" or " 1", gives false. A
 * null argument throws NullPointerException from equals.
 */
public static boolean  _convertiraboolean(String _valor) throws Exception{
if ((_valor).equals(BA.NumberToString(1))) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
 /**
  * Starts the download sub, which runs until its first wait and then returns to the caller; the
  * parent passed is null.
  */
 public static void _descargarthumb(String _direccion) throws Exception{
 ResumableSub_DescargarThumb rsub = new ResumableSub_DescargarThumb(null,_direccion);
 rsub.resume(processBA, null);
}
/**
 * State machine for the picture download: 3 starts the job and waits, 13 takes the finished job, 4
 * picks 6 on success or 8 on failure, both lead to 9 to release the job, and 12 ends at -1.
 * catchState 11 routes any exception to a release before the end.
 */
public static class ResumableSub_DescargarThumb extends BA.ResumableSub {
public ResumableSub_DescargarThumb(belvolio.platformagps.dispositivo_informacion parent,String _direccion) {
this.parent = parent;
this._direccion = _direccion;
}
belvolio.platformagps.dispositivo_informacion parent;
String _direccion;
belvolio.platformagps.httpjob _j = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// The loop steps through states until a state returns, either to wait for the job or at the end.
while (true) {
try {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
break;

case 1:
//any error while downloading or saving the image ends the sub through states 11 and 12
this.state = 12;
this.catchState = 11;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 11;
_j = new belvolio.platformagps.httpjob();
_j._initialize(processBA,"",dispositivo_informacion.getObject());
_j._download(_direccion);
// Execution leaves here; the next resume call arrives with the finished job in result[0] and
// continues at state 13.
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 13;
return;

case 13:
this.state = 4;
_j = (belvolio.platformagps.httpjob) result[0];
break;

case 4:
// A failed download shows the fallback image instead of stopping the sub.
if (_j._success) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Opened without append, so each download replaces the previous picture under the same name in
// internal storage.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imagen.png",anywheresoftware.b4a.keywords.Common.False);
try {
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
} finally {
_out.Close();
}
// The picture is read back from the file just written rather than from the job stream.
mostCurrent._imgunidad.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imagen.png").getObject()));
mostCurrent._imgunidad.setGravity(0);
break;

case 8:
this.state = 9;
// Fallback image shipped in the assets.
mostCurrent._imgunidad.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nodisponible.png").getObject()));
break;

case 9:
this.state = 12;
_j._release();
break;

case 11:
this.state = 12;
this.catchState = 0;
_j._release();
break;

case 12:
this.state = -1;
this.catchState = 0;
break;
}
} catch (Exception e) {
if (this.catchState == 0)
    throw e;
this.state = this.catchState;
processBA.setLastException(e);
}
}
}
}
/**
 * Gives the current instance fresh view wrappers; it runs before activity_create for each new
 * instance, so no instance reuses another's wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgunidad = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._txtfechainstalacion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtnombrecorto = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtmarca = new b4xcombobox();
mostCurrent._txtmodelo = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtserie = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtplacas = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtaño = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtcolor = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txttipo = new b4xcombobox();
mostCurrent._txtoperador = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtinformacion = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._chkpermitirvisualizacion = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chtemperatura_p = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chhorarios_p = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chpdi_p = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chencendido_p = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chpanico_p = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chbateria_p = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chvelocidad_p = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chtiempo_p = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chgeocerca_p = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chgeocercaseguridad_p = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chruta_p = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chcombustible_p = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._txttemperaturavalor = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtvelocidadvalor = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txttiempovalor = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtgeocercaseguridadvalor = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtrutavalor = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtcombustiblevalor = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._chapagado_geocercaseguridad = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chapagado_tiempo = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chapagado_velocidad = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chapagado_horario = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btguardar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btcancelar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btseleccionar = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * True starts a new download of the current device's picture; false changes nothing.
 */
public static String  _imagenok(boolean _b) throws Exception{
if (_b) { 
_descargarthumb("http://devices.example/dispositivos/"+BA.ObjectToString(_dispositivoactual.Get((Object)("Llave")))+".png");
 };
return "";
}
/**
 * Loads 67 brands into the brand combo box; list order sets the indexes, so "OTRA" is 0 and
 * "ABARTH" is 1, and _seleccionarmarca returns these positions.
 */
public static String  _marcas_cargar() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.Add((Object)("OTRA"));
_l.Add((Object)("ABARTH"));
_l.Add((Object)("ACURA"));
_l.Add((Object)("ALFA ROMEO"));
_l.Add((Object)("ASTON MARTIN"));
_l.Add((Object)("AUDI"));
_l.Add((Object)("BAIC"));
_l.Add((Object)("BENTLEY"));
_l.Add((Object)("BMW"));
_l.Add((Object)("BUICK"));
_l.Add((Object)("CADILLAC"));
_l.Add((Object)("CHANGAN"));
_l.Add((Object)("CHEVROLET"));
_l.Add((Object)("CHRYSLER"));
_l.Add((Object)("DODGE"));
_l.Add((Object)("DFSK"));
_l.Add((Object)("FAW"));
_l.Add((Object)("FERRARI"));
_l.Add((Object)("FIAT"));
_l.Add((Object)("FORD"));
_l.Add((Object)("GMC"));
_l.Add((Object)("HONDA"));
_l.Add((Object)("HYUNDAI"));
_l.Add((Object)("INFINITI"));
_l.Add((Object)("JAC"));
_l.Add((Object)("JAGUAR"));
_l.Add((Object)("JEEP"));
_l.Add((Object)("KIA"));
_l.Add((Object)("LAMBORGHINI"));
_l.Add((Object)("LAND ROVER"));
_l.Add((Object)("LINCOLN"));
_l.Add((Object)("LOTUS"));
_l.Add((Object)("MASERATI"));
_l.Add((Object)("MAZDA"));
_l.Add((Object)("MCLAREN"));
_l.Add((Object)("MERCEDES-BENZ"));
_l.Add((Object)("MG"));
_l.Add((Object)("MINI"));
_l.Add((Object)("MITSUBISHI"));
_l.Add((Object)("NISSAN"));
_l.Add((Object)("PEUGEOT"));
_l.Add((Object)("PORSCHE"));
_l.Add((Object)("RAM"));
_l.Add((Object)("RENAULT"));
_l.Add((Object)("ROLLS ROYCE"));
_l.Add((Object)("SEAT"));
_l.Add((Object)("SMART"));
_l.Add((Object)("SRT"));
_l.Add((Object)("SUBARU"));
_l.Add((Object)("SUZUKI"));
_l.Add((Object)("TESLA"));
_l.Add((Object)("TOYOTA"));
_l.Add((Object)("VOLKSWAGEN"));
_l.Add((Object)("VOLVO"));
_l.Add((Object)("VUHL"));
_l.Add((Object)("ISUZU"));
_l.Add((Object)("KENWORTH"));
_l.Add((Object)("FREIGHTLINER"));
_l.Add((Object)("INTERNATIONAL"));
_l.Add((Object)("PONTIAC"));
_l.Add((Object)("PETERBILT"));
_l.Add((Object)("GOLDWING"));
_l.Add((Object)("NS"));
_l.Add((Object)("POLARIS"));
_l.Add((Object)("PULSAR"));
_l.Add((Object)("TRIUMPH"));
_l.Add((Object)("ITALIKA"));
mostCurrent._txtmarca._setitems(_l);
return "";
}
/**
 * Creates the static modules and maps once per process; they are initialized later in
 * _activity_create.
 */
public static String  _process_globals() throws Exception{
_mdispositivoinformacionm = new m_dispositivo_informacion_mostrar();
_mdispositivoinformaciong = new m_dispositivo_informacion_guardar();
_musuario = new m_usuario();
_cusuario = new anywheresoftware.b4a.objects.collections.Map();
_seguridad = new c_seguridad();
_dispositivoactual = new anywheresoftware.b4a.objects.collections.Map();
_mdispositivoactual = new m_dispositivoactual();
return "";
}
/**
 * Linear, case-sensitive search of the brand combo: "AUDI" returns 5, "audi" returns -1, and an
 * empty combo gives a limit of -1, so the loop is skipped and -1 is returned.
 */
public static int  _seleccionarmarca(String _id) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._txtmarca._getsize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
if ((mostCurrent._txtmarca._getitem(_i)).equals(_id)) { 
if (true) return _i;
 };
 }
};
if (true) return (int) (-1);
return 0;
}
/**
 * Same search over the type combo: "TAXI" returns 3 and an unknown type returns -1.
 */
public static int  _seleccionartipo(String _id) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._txttipo._getsize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
if ((mostCurrent._txttipo._getitem(_i)).equals(_id)) { 
if (true) return _i;
 };
 }
};
if (true) return (int) (-1);
return 0;
}
/**
 * Loads 14 types; "AUTOMOVIL" is index 0, and these positions are what _seleccionartipo returns.
 */
public static String  _tipos_cargar() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.Add((Object)("AUTOMOVIL"));
_l.Add((Object)("PERSONAS"));
_l.Add((Object)("MOTOCICLETA"));
_l.Add((Object)("TAXI"));
_l.Add((Object)("TRACTOCAMION"));
_l.Add((Object)("CAMIONETA"));
_l.Add((Object)("AMBULANCIA"));
_l.Add((Object)("GRUA"));
_l.Add((Object)("BULLDOZER"));
_l.Add((Object)("AUTOBUS"));
_l.Add((Object)("PIPA"));
_l.Add((Object)("VAN"));
_l.Add((Object)("CAJA"));
_l.Add((Object)("RAZOR"));
mostCurrent._txttipo._setitems(_l);
return "";
}
/**
 * Replaces _cusuario with the stored user map read by _musuario.
 */
public static String  _usuario_leer() throws Exception{
_cusuario = _musuario._usuario_leer();
return "";
}

/**
 * Calls the static initializeProcessGlobals of the main_2 class in the app's package by
 * reflection; any failure is rethrown unchecked, which stops creation of this screen.
 */
public static void initializeProcessGlobals() {
		try {
            Class.forName(BA.applicationContext.getPackageName() + ".main_2").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Nothing happens on pause; the returned empty string is not used by this class.
 */
public static String _activity_pause (boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
/**
 * true gives 1 and false gives 0, the form the save request uses for every checkbox.
 */
public static int  _convertiraentero(boolean _valor) throws Exception{
if (_valor) { 
if (true) return (int) (1);
 }else {
if (true) return (int) (0);
 };
return 0;
}
/**
 * Empty; the download result reaches the waiting resumable sub through Common.WaitFor instead.
 */
public static void  _jobdone(belvolio.platformagps.httpjob _j) throws Exception{
}
}
