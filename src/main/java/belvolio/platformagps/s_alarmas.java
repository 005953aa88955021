/*
 * Runs an Android service that polls a SOAP endpoint for new alarms and shows a notification when
 * any arrive. Each start checks for a stored session, loads the user and session maps, and starts
 * a 1-second timer. While the AlarmasCargarAut flag is "1", each start also schedules the next
 * start at the next whole minute. Every 16th tick sends a request that carries the last stored
 * alarm. The reply text goes to _resultado, which writes it to alarmas.xml and SAX-parses it.
 * _parser_endelement collects each alarm's fields in _mapaalarma, stores completed alarms through
 * _calarma, and at the end of the reply starts the resumable notification routine. All state lives
 * in static fields shared by these callbacks.
 */
package belvolio.platformagps;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class s_alarmas extends Service{
	/**
	 * Forwards a broadcast to the service, wrapping the received intent as an extra so the service
	 * start can see it.
	 */
	public static class s_alarmas_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (s_alarmas) OnReceive **");
			Intent in = new Intent(context, s_alarmas.class);
			// A null broadcast intent still starts the service, just without the wrapped extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
    /**
     * Holds this instance between onCreate and onDestroy and is null otherwise; the notification
     * routine reads it.
     */
    static s_alarmas mostCurrent;
	/**
	 * Static, so it is created once per process and outlives individual service instances.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return s_alarmas.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process-wide setup runs only on the first creation in the process; later re-creations
        // reuse processBA and its loaded handlers.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "belvolio.platformagps", "belvolio.platformagps.s_alarmas");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Any failure of this reflective call is rethrown unchecked and aborts service
                // creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main_2").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs with this class's handler methods, which handleStart looks up by name.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "belvolio.platformagps.s_alarmas", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here; the deferred runnable in
        // onStartCommand raises it instead, just before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (s_alarmas) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy start path, delegated with zero flags and id.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper does not accept the start runnable, a queued runnable raises
    	// service_create and then handleStart, so create still precedes start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (s_alarmas) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // Not sticky: after the system kills the service it is not recreated; later starts come
        // only from the scheduled start or the receiver.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
	
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (s_alarmas) Start **");
    	// With no service_start handler loaded, a start raises nothing.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// _service_start declares one IntentWrapper parameter, so the start intent is
    		// unwrapped and passed on.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    	
    }
	@Override
	public void onDestroy() {
        // service_destroy is raised before processBA.service and mostCurrent are cleared, so the
        // handler still runs against this instance.
        super.onDestroy();
		BA.LogInfo("** Service (s_alarmas) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Tick counter cycling through 0..15 for _timer1_tick.
 */
public static int _contador = 0;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static anywheresoftware.b4a.objects.collections.Map _mapasesion = null;
/**
 * Holds the fields of the alarm currently being parsed; cleared after each completed alarm.
 */
public static anywheresoftware.b4a.objects.collections.Map _mapaalarma = null;
/**
 * User values read from _cusuario: Usuario, Clave, Notificacion, Prioridad and Mostrar.
 */
public static anywheresoftware.b4a.objects.collections.Map _mapausuario = null;
public static c_sesion _sesion = null;
public static c_alarmas _calarma = null;
public static anywheresoftware.b4a.objects.SaxParser _parser = null;
public b4a.example.dateutils _dateutils = null;
public static belvolio.platformagps.m_usuario _cusuario = null;
/**
 * True once at least one alarm in the current reply has been stored; reset when the reply's result
 * element closes.
 */
public static boolean _recibiendoalarma = false;
public belvolio.platformagps.main_2 _main = null;
public belvolio.platformagps.pdi _pdi = null;
public belvolio.platformagps.menu _menu = null;
public belvolio.platformagps.localizacion _localizacion = null;
public belvolio.platformagps.dispositivo_informacion _dispositivo_informacion = null;
public belvolio.platformagps.a_usuarios _a_usuarios = null;
public belvolio.platformagps.alarmas _alarmas = null;
public belvolio.platformagps.clientes _clientes = null;
public belvolio.platformagps.clientes_administrar_agregar _clientes_administrar_agregar = null;
public belvolio.platformagps.configuracion _configuracion = null;
public belvolio.platformagps.dispositivos_asignados _dispositivos_asignados = null;
public belvolio.platformagps.dispositivos_disponibles _dispositivos_disponibles = null;
public belvolio.platformagps.facturacion _facturacion = null;
public belvolio.platformagps.linkscompartidos _linkscompartidos = null;
public belvolio.platformagps.login _login = null;
public belvolio.platformagps.starter _starter = null;
public belvolio.platformagps.usuario_actual _usuario_actual = null;
public belvolio.platformagps.usuario_agregar _usuario_agregar = null;
public belvolio.platformagps.usuario_clave _usuario_clave = null;
public belvolio.platformagps.usuarios _usuarios = null;
public static belvolio.platformagps.c_seguridad _cseguridad = null;
public belvolio.platformagps.httputils2service _httputils2service = null;
public belvolio.platformagps.xuiviewsutils _xuiviewsutils = null;

/**
 * Builds the AF_Alarmas_Mostrar request with the user name, the SHA-256 of the stored password,
 * the interface Android and the last stored alarm. It returns "" without reading a reply. The call
 * passes the name Resultado, which matches the _resultado handler below.
 */
public static String  _alarmas_obtener() throws Exception{
belvolio.platformagps.c_soap _soap = null;
String _ultimaalarma = "";
_soap = new belvolio.platformagps.c_soap();
_ultimaalarma = "";
_ultimaalarma = _calarma._alarmas_ultima();
_soap._initialize(processBA,"AF_Alarmas_Mostrar",s_alarmas.getObject(),"Resultado");
_soap._addfield("Usuario",BA.ObjectToString(_mapausuario.Get((Object)("Usuario"))));
_soap._addfield("Clave",_cseguridad._sha256(BA.ObjectToString(_mapausuario.Get((Object)("Clave")))));
_soap._addfield("Interfaz","Android");
_soap._addfield("UltimaAlarma",_ultimaalarma);
_soap._sendrequest();
return "";
}
/**
 * Builds a content Uri for dir/filename through androidx FileProvider, using the authority package
 * name + ".provider". FileProvider throws if no matching provider is configured or the file is
 * outside its paths.
 */
public static Object  _createfileprovideruri(String _dir,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _fileprovider = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _file = null;
_fileprovider = new anywheresoftware.b4j.object.JavaObject();
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(processBA);
_fileprovider.InitializeStatic("androidx.core.content.FileProvider");
_file = new anywheresoftware.b4j.object.JavaObject();
_file.InitializeNewInstance("java.io.File",new Object[]{(Object)(_dir),(Object)(_filename)});
return _fileprovider.RunMethod("getUriForFile",new Object[]{_context.getObject(),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),_file.getObject()});
}
/**
 * Parses a file from the internal directory; SAX events use the prefix Parser, which routes
 * element ends to _parser_endelement.
 */
public static String  _leerxml(String _xml) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_xml);
try {
_parser.Parse((java.io.InputStream)(_in.getObject()),"Parser");
} catch (Exception e) {
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
}
_in.Close();
return "";
}
public static void  _notificaralarmas() throws Exception{
new ResumableSub_NotificarAlarmas(null).resume(processBA, null);
}
public static String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
// switchObjectToInt returns the index of the first matching name, so "Fecha" gives 6. Imei is
// listed twice, so cases 1 and 2 share a branch. Any other element name gives -1 and falls to
// default.
switch (BA.switchObjectToInt(_name,"IdRegistro","Imei","Imei","Nombre","Tipo","Motor","Fecha","Latitud","Longitud","Velocidad","Direccion","Posicion")) {
case 0: {
_mapaalarma.Put((Object)("IdRegistro"),(Object)(_text.ToString()));
 break; }
case 1: 
case 2: {
_mapaalarma.Put((Object)("Imei"),(Object)(_text.ToString()));
 break; }
case 3: {
_mapaalarma.Put((Object)("Nombre"),(Object)(_text.ToString()));
 break; }
case 4: {
_mapaalarma.Put((Object)("Tipo"),(Object)(_text.ToString()));
 break; }
case 5: {
_mapaalarma.Put((Object)("Motor"),(Object)(_text.ToString()));
 break; }
case 6: {
_mapaalarma.Put((Object)("Fecha"),(Object)(_text.ToString()));
 break; }
case 7: {
_mapaalarma.Put((Object)("Latitud"),(Object)(_text.ToString()));
 break; }
case 8: {
_mapaalarma.Put((Object)("Longitud"),(Object)(_text.ToString()));
 break; }
case 9: {
_mapaalarma.Put((Object)("Velocidad"),(Object)(_text.ToString()));
 break; }
case 10: {
_mapaalarma.Put((Object)("Direccion"),(Object)(_text.ToString()));
 break; }
case 11: {
_mapaalarma.Put((Object)("Posicion"),(Object)(_text.ToString()));
// Posicion is the last element of an alarm: store it and start the next one
_calarma._alarma_agregar(BA.ObjectToString(_mapaalarma.Get((Object)("IdRegistro"))),BA.ObjectToString(_mapaalarma.Get((Object)("Imei"))),BA.ObjectToString(_mapaalarma.Get((Object)("Nombre"))),BA.ObjectToString(_mapaalarma.Get((Object)("Tipo"))),BA.ObjectToString(_mapaalarma.Get((Object)("Motor"))),BA.ObjectToString(_mapaalarma.Get((Object)("Fecha"))),BA.ObjectToString(_mapaalarma.Get((Object)("Latitud"))),BA.ObjectToString(_mapaalarma.Get((Object)("Longitud"))),BA.ObjectToString(_mapaalarma.Get((Object)("Velocidad"))),BA.ObjectToString(_mapaalarma.Get((Object)("Direccion"))),BA.ObjectToString(_mapaalarma.Get((Object)("Posicion"))));
_recibiendoalarma = anywheresoftware.b4a.keywords.Common.True;
_mapaalarma.Clear();
 break;
}
default: {
 break;
}
}
;
// The result element closes once at the end of a reply, so one notification covers every alarm in
// it: a reply with three alarms notifies once.
if ((_name).equals("AF_Alarmas_MostrarResult")) { 
if (_recibiendoalarma==anywheresoftware.b4a.keywords.Common.True) { 
_recibiendoalarma = anywheresoftware.b4a.keywords.Common.False;
_notificaralarmas();
 };
 };
return "";
}
/**
 * Only creates the objects; they are initialized in _service_create, which must run before the
 * timer, maps or parser are used.
 */
public static String  _process_globals() throws Exception{
_parser = new anywheresoftware.b4a.objects.SaxParser();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_contador = 0;
_mapasesion = new anywheresoftware.b4a.objects.collections.Map();
_mapaalarma = new anywheresoftware.b4a.objects.collections.Map();
_mapausuario = new anywheresoftware.b4a.objects.collections.Map();
_sesion = new belvolio.platformagps.c_sesion();
_calarma = new belvolio.platformagps.c_alarmas();
_cusuario = new belvolio.platformagps.m_usuario();
_recibiendoalarma = false;
_cseguridad = new belvolio.platformagps.c_seguridad();
return "";
}
public static String  _resultado(Object _objeto) throws Exception{
// The literal error text marks a failed request; any other reply overwrites alarmas.xml before
// parsing.
if ((_objeto).equals((Object)("Se produjo un error")) == false) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"alarmas.xml",BA.ObjectToString(_objeto));
_leerxml("alarmas.xml");
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}
public static String  _service_create() throws Exception{
_parser.Initialize(processBA);
// The 1000 ms timer stays disabled until _service_start enables it.
_timer1.Initialize(processBA,"Timer1",(long) (1000));
_sesion._initialize(processBA);
_mapaalarma.Initialize();
_mapasesion.Initialize();
_mapausuario.Initialize();
_calarma._initialize(processBA);
_cusuario._initialize(processBA);
_recibiendoalarma = anywheresoftware.b4a.keywords.Common.False;
_cseguridad._initialize(processBA);
return "";
}
public static String  _service_destroy() throws Exception{
// Cancels notification id 4, the same id the notification routine posts. When called from
// _service_start, it only removes the notification and does not stop the service.
new anywheresoftware.b4a.objects.NotificationWrapper().Cancel((int) (4));
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
if (_sesion._comprobar()==anywheresoftware.b4a.keywords.Common.True) { 
_mapausuario = _cusuario._usuario_leer();
_mapasesion = _sesion._leer();
// Only the value "1" reschedules the service for the next whole minute; otherwise the pending
// notification is cancelled.
if ((_mapasesion.Get((Object)("AlarmasCargarAut"))).equals((Object)("1"))) { 
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",_timetonextminute(),anywheresoftware.b4a.keywords.Common.False);
 }else {
_service_destroy();
 };
// The polling timer is enabled whenever a session exists, whether or not the next start was
// scheduled.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_service_destroy();
 };
return "";
}
/**
 * At 1000 ms per tick, ticks with the counter at 0..14 only count up, and the tick at 15 resets it
 * and fetches, so a request goes out every 16 seconds.
 */
public static String  _timer1_tick() throws Exception{
// Fetch the alarms on every 16th tick
if (_contador<15) { 
_contador = (int) (_contador+1);
 }else {
_contador = (int) (0);
_alarmas_obtener();
 };
return "";
}
/**
 * Example with 60000 ticks per minute: now 90000 gives 150000 minus 30000, so 120000. Now 120000
 * gives 180000, so the result is always strictly later than now.
 */
public static long  _timetonextminute() throws Exception{
// Start of the next whole minute, in ticks
long _nextminute = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute;
return _nextminute-(_nextminute%anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute);
}
/**
 * Releases any earlier keep-alive before acquiring a new one, so repeated calls do not stack
 * locks.
 */
public static String  _wakeup() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneWakeState _pm = null;
_pm = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_pm.ReleaseKeepAlive();
_pm.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Local variables are fields so their values survive the suspension across Sleep.
 */
public static class ResumableSub_NotificarAlarmas extends BA.ResumableSub {
public ResumableSub_NotificarAlarmas(belvolio.platformagps.s_alarmas parent) {
this.parent = parent;
}
belvolio.platformagps.s_alarmas parent;
belvolio.platformagps.nb6 _n = null;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
String _folder = "";
String _filename = "";
anywheresoftware.b4a.objects.NotificationWrapper _notification = null;

// State machine: Sleep suspends at state 9 and resumes at state 19;
// an exception jumps to the current catchState.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            // Sets up the outer try: completion goes to state 18, and errors go to state 17, which
            // logs them and posts nothing.
            case 0:
this.state = 1;
this.state = 18;
this.catchState = 17;
this.state = 3;
break;
case 3:
this.state = 4;
this.catchState = 17;
// Rereads the user map so the sound, priority and visibility reflect current settings.
_mapausuario = _cusuario._usuario_leer();
_n = new belvolio.platformagps.nb6();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_folder = _rp.GetSafeDirDefaultExternal("shared");
// The sound asset name is the Notificacion value plus .mp3, so "sirena" becomes sirena.mp3.
_filename = BA.ObjectToString(_mapausuario.Get((Object)("Notificacion")))+".mp3";
anywheresoftware.b4a.keywords.Common.LogImpl("556557578",_folder,0);
anywheresoftware.b4a.keywords.Common.LogImpl("556557579","Nombre Notificacion: "+_filename,0);
_n._initialize(processBA,BA.ObjectToString(_mapausuario.Get((Object)("Notificacion"))),anywheresoftware.b4a.keywords.Common.Application.getLabelName(),BA.ObjectToString(_mapausuario.Get((Object)("Prioridad"))));
_n._smallicon(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alarma.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.True));
_n._autocancel(anywheresoftware.b4a.keywords.Common.True);
_n._visibility(BA.ObjectToString(_mapausuario.Get((Object)("Mostrar"))));
 break;

case 4:
//if
this.state = 15;
// The value "default" uses the system sound, vibration and light defaults (state 14); any other
// value copies a custom sound (state 6).
if ((_mapausuario.Get((Object)("Notificacion"))).equals((Object)("default")) == false) { 
this.state = 6;
}
else {
this.state = 14;
}
break;

case 6:
this.state = 7;
 break;

case 7:
//try
this.state = 12;
this.catchState = 11;
this.state = 9;
break;

case 9:
this.state = 12;
this.catchState = 11;
// Copies the asset into the shared external folder so FileProvider can expose it. A missing asset
// jumps to state 11, which logs it, and the notification is still posted without the custom sound.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename,_folder,_filename);
// Suspends for 300 ms; the routine resumes in state 19.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (300));
this.state = 19;
return;
case 19:
this.state = 12;
_n._customsound(_createfileprovideruri(_folder,_filename));
 break;

case 11:
this.state = 12;
this.catchState = 17;
anywheresoftware.b4a.keywords.Common.LogImpl("556557595",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 break;

case 12:
this.state = 15;
this.catchState = 17;
;
 break;

case 14:
this.state = 15;
_n._setdefaults(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
 break;

case 15:
this.state = 18;
_notification = new anywheresoftware.b4a.objects.NotificationWrapper();
// Reads mostCurrent, so it depends on the service instance existing when this state runs; an
// exception here goes to state 17.
_notification = _n._build("Nueva Alarma Recibida","Se recibieron nuevas alarmas","",mostCurrent._alarmas.getObject());
// Id 4 replaces any earlier alarm notification instead of adding another.
_notification.Notify((int) (4));
 break;

case 17:
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("556557603","error en notificacion service: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 break;

case 18:
this.state = -1;
this.catchState = 0;
;
break;

            }
        }
        catch (Exception e) {
            // With no enclosing try (catchState 0), the exception propagates; otherwise the loop
            // continues at the catch state with the exception recorded.
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
}
