/*
 * Keeps one user's saved login settings in the text file datos.conf in the app's internal
 * directory, as a key/value Map read and written with the B4A File helpers. Reading returns the
 * stored map, or a map of default values when the file is missing (and then writes those defaults
 * to disk) or when its Recordar value is "**". Saving writes all nine keys from the caller's
 * arguments. Deleting writes the same defaults but keeps the given user name and password. All
 * three methods work through one shared field map, so Initialize has to run before a read that
 * finds no file.
 */
package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Each instance gets its own BA context in innerInitialize, and the runtime finds the subs through
 * the static htSubs table.
 */
public class m_usuario extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the name-to-method table is built by reflection for the first instance only and
     * reused by every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only once per instance; a second _initialize call keeps it but
        // still reruns class_globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvolio.platformagps.m_usuario");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked directly through reflection; otherwise it is
        // raised as an event through BA. Either way the field map is replaced with a new Map that
        // is not yet initialized, which is why _initialize calls Initialize straight after this.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", belvolio.platformagps.m_usuario.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shared working map. Guardar and Eliminar replace it with a fresh map. Leer either replaces it
 * with what was read or fills the existing one with defaults, and it returns this same object
 * rather than a copy.
 */
public anywheresoftware.b4a.objects.collections.Map _mapausuario = null;
public b4a.example.dateutils _dateutils = null;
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
public belvolio.platformagps.s_alarmas _s_alarmas = null;
public belvolio.platformagps.starter _starter = null;
public belvolio.platformagps.usuario_actual _usuario_actual = null;
public belvolio.platformagps.usuario_agregar _usuario_agregar = null;
public belvolio.platformagps.usuario_clave _usuario_clave = null;
public belvolio.platformagps.usuarios _usuarios = null;
public belvolio.platformagps.httputils2service _httputils2service = null;
public belvolio.platformagps.xuiviewsutils _xuiviewsutils = null;
/**
 * Runs on every innerInitialize call, so any map held in the field before is dropped.
 */
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 3;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 6;BA.debugLine="Dim mapaUsuario As Map";
_mapausuario = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 7;BA.debugLine="End Sub";
return "";
}
/**
 * Has to be called before Usuario_Leer, because the missing-file branch there writes into this
 * field's map, and that map needs the Initialize call made here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 10;BA.debugLine="Private Sub Initialize";
 //BA.debugLineNum = 11;BA.debugLine="mapaUsuario.Initialize";
_mapausuario.Initialize();
 //BA.debugLineNum = 12;BA.debugLine="End Sub";
return "";
}
/**
 * Rewrites datos.conf with the default values also used by Usuario_Leer (Recordar and Sensor "no",
 * TiempoSensor 5, UltimaLectura 0, Prioridad NORMAL, Mostrar PRIVADA, Notificacion notificacion1),
 * but stores the given user and password. Returns true once the file is written and false if any
 * step throws.
 */
public boolean  _usuario_eliminar(String _usuario,String _clave) throws Exception{
 //BA.debugLineNum = 115;BA.debugLine="Sub Usuario_Eliminar(Usuario As String, Clave As S";
 //BA.debugLineNum = 117;BA.debugLine="Try";
try { _mapausuario = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 118;BA.debugLine="mapaUsuario.Initialize";
_mapausuario.Initialize();
 //BA.debugLineNum = 119;BA.debugLine="mapaUsuario.Put(\"Usuario\", Usuario)";
_mapausuario.Put((Object)("Usuario"),(Object)(_usuario));
 //BA.debugLineNum = 120;BA.debugLine="mapaUsuario.Put(\"Clave\", Clave)";
_mapausuario.Put((Object)("Clave"),(Object)(_clave));
 //BA.debugLineNum = 121;BA.debugLine="mapaUsuario.Put(\"Recordar\", \"no\")";
_mapausuario.Put((Object)("Recordar"),(Object)("no"));
 //BA.debugLineNum = 122;BA.debugLine="mapaUsuario.Put(\"Sensor\", \"no\")";
_mapausuario.Put((Object)("Sensor"),(Object)("no"));
 //BA.debugLineNum = 123;BA.debugLine="mapaUsuario.Put(\"TiempoSensor\", 5)";
_mapausuario.Put((Object)("TiempoSensor"),(Object)(5));
 //BA.debugLineNum = 124;BA.debugLine="mapaUsuario.Put(\"UltimaLectura\", 0)";
_mapausuario.Put((Object)("UltimaLectura"),(Object)(0));
 //BA.debugLineNum = 125;BA.debugLine="mapaUsuario.Put(\"Prioridad\", \"NORMAL\")";
_mapausuario.Put((Object)("Prioridad"),(Object)("NORMAL"));
 //BA.debugLineNum = 126;BA.debugLine="mapaUsuario.Put(\"Mostrar\", \"PRIVADA\")";
_mapausuario.Put((Object)("Mostrar"),(Object)("PRIVADA"));
 //BA.debugLineNum = 127;BA.debugLine="mapaUsuario.Put(\"Notificacion\", \"notificacion1\")";
_mapausuario.Put((Object)("Notificacion"),(Object)("notificacion1"));
 //BA.debugLineNum = 128;BA.debugLine="File.WriteMap(File.DirInternal, \"datos.conf\", mapa";
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datos.conf",_mapausuario);
 //BA.debugLineNum = 129;BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e23) {
			// The exception is stored so LastException can return it, and it is not rethrown, so
			// callers only see false.
			ba.setLastException(e23);
 //BA.debugLineNum = 131;BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 //BA.debugLineNum = 134;BA.debugLine="End Sub";
return false;
}
/**
 * Replaces the whole file, so every setting has to be passed in; no earlier value is merged.
 * UltimaLectura is the current time formatted with the pattern "yyyyMMddHHmm", which gives a
 * 12-digit string: 4 digits of year, then 2 each of month, day, hour and minute. That pattern is
 * set on the shared DateTime object, so it stays in effect for later DateTime.Date calls elsewhere
 * in the app.
 */
public boolean  _usuario_guardar(String _usuario,String _clave,String _recordar,String _sensor,int _tiemposensor,String _prioridad,String _mostrar,String _notificacion) throws Exception{
 //BA.debugLineNum = 72;BA.debugLine="Sub Usuario_Guardar(Usuario As String, Clave As St";
 //BA.debugLineNum = 76;BA.debugLine="Try";
try { _mapausuario = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 74;BA.debugLine="DateTime.DateFormat = \"yyyyMMddHHmm\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMddHHmm");
 //BA.debugLineNum = 77;BA.debugLine="mapaUsuario.Initialize";
_mapausuario.Initialize();
 //BA.debugLineNum = 78;BA.debugLine="mapaUsuario.Put(\"Usuario\", Usuario)";
_mapausuario.Put((Object)("Usuario"),(Object)(_usuario));
 //BA.debugLineNum = 79;BA.debugLine="mapaUsuario.Put(\"Clave\", Clave)";
_mapausuario.Put((Object)("Clave"),(Object)(_clave));
 //BA.debugLineNum = 81;BA.debugLine="mapaUsuario.Put(\"Recordar\", Recordar)";
_mapausuario.Put((Object)("Recordar"),(Object)(_recordar));
 //BA.debugLineNum = 82;BA.debugLine="mapaUsuario.Put(\"Sensor\", Sensor)";
_mapausuario.Put((Object)("Sensor"),(Object)(_sensor));
 //BA.debugLineNum = 83;BA.debugLine="mapaUsuario.Put(\"TiempoSensor\", TiempoSensor)";
_mapausuario.Put((Object)("TiempoSensor"),(Object)(_tiemposensor));
 //BA.debugLineNum = 84;BA.debugLine="mapaUsuario.Put(\"UltimaLectura\", DateTime.Date(Da";
_mapausuario.Put((Object)("UltimaLectura"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
 //BA.debugLineNum = 85;BA.debugLine="mapaUsuario.Put(\"Prioridad\", Prioridad)";
_mapausuario.Put((Object)("Prioridad"),(Object)(_prioridad));
 //BA.debugLineNum = 86;BA.debugLine="mapaUsuario.Put(\"Mostrar\", Mostrar)";
_mapausuario.Put((Object)("Mostrar"),(Object)(_mostrar));
 //BA.debugLineNum = 87;BA.debugLine="mapaUsuario.Put(\"Notificacion\", Notificacion)";
_mapausuario.Put((Object)("Notificacion"),(Object)(_notificacion));
 //BA.debugLineNum = 88;BA.debugLine="File.WriteMap(File.DirInternal, \"datos.conf\", mapa";
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datos.conf",_mapausuario);
 //BA.debugLineNum = 89;BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e22) {
			// As in Usuario_Eliminar, the failure is recorded for LastException and the method
			// returns false instead of throwing.
			ba.setLastException(e22);
 //BA.debugLineNum = 91;BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 //BA.debugLineNum = 95;BA.debugLine="End Sub";
return false;
}
/**
 * Values read back from the file are text, so TiempoSensor arrives as the string "5". The default
 * branches put the integer 5 instead, so callers may get either type for that key.
 */
public anywheresoftware.b4a.objects.collections.Map  _usuario_leer() throws Exception{
 //BA.debugLineNum = 16;BA.debugLine="Sub Usuario_Leer As Map";
 //BA.debugLineNum = 19;BA.debugLine="Try";
try { //BA.debugLineNum = 20;BA.debugLine="If File.Exists(File.DirInternal, \"datos.conf\") Th";
// On first run there is no file yet, so the else branch fills the field map with defaults (Usuario
// and Clave set to the text "null") and writes it. The next call then reads that file and takes
// the Recordar check. When Recordar is "**", the defaults replace the values in memory only, and
// the file on disk keeps its contents. If the file has no Recordar key, Get returns null, the
// equals call throws, and the catch below returns Null.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datos.conf")) { 
 //BA.debugLineNum = 21;BA.debugLine="mapaUsuario = File.ReadMap(File.DirInternal, \"da";
_mapausuario = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datos.conf");
 //BA.debugLineNum = 23;BA.debugLine="If mapaUsuario.Get(\"Recordar\") = \"**\" Then";
if ((_mapausuario.Get((Object)("Recordar"))).equals((Object)("**"))) { 
 //BA.debugLineNum = 24;BA.debugLine="mapaUsuario.Put(\"Usuario\", \"null\")";
_mapausuario.Put((Object)("Usuario"),(Object)("null"));
 //BA.debugLineNum = 25;BA.debugLine="mapaUsuario.Put(\"Clave\", \"null\")";
_mapausuario.Put((Object)("Clave"),(Object)("null"));
 //BA.debugLineNum = 26;BA.debugLine="mapaUsuario.Put(\"Recordar\", \"no\")";
_mapausuario.Put((Object)("Recordar"),(Object)("no"));
 //BA.debugLineNum = 27;BA.debugLine="mapaUsuario.Put(\"Sensor\", \"no\")";
_mapausuario.Put((Object)("Sensor"),(Object)("no"));
 //BA.debugLineNum = 28;BA.debugLine="mapaUsuario.Put(\"TiempoSensor\", 5)";
_mapausuario.Put((Object)("TiempoSensor"),(Object)(5));
 //BA.debugLineNum = 29;BA.debugLine="mapaUsuario.Put(\"UltimaLectura\", 0)";
_mapausuario.Put((Object)("UltimaLectura"),(Object)(0));
 //BA.debugLineNum = 30;BA.debugLine="mapaUsuario.Put(\"Prioridad\", \"NORMAL\")";
_mapausuario.Put((Object)("Prioridad"),(Object)("NORMAL"));
 //BA.debugLineNum = 31;BA.debugLine="mapaUsuario.Put(\"Mostrar\", \"PRIVADA\")";
_mapausuario.Put((Object)("Mostrar"),(Object)("PRIVADA"));
 //BA.debugLineNum = 32;BA.debugLine="mapaUsuario.Put(\"Notificacion\", \"notificacion1\")";
_mapausuario.Put((Object)("Notificacion"),(Object)("notificacion1"));
 //BA.debugLineNum = 33;BA.debugLine="Return mapaUsuario";
if (true) return _mapausuario;
 }else {
 //BA.debugLineNum = 36;BA.debugLine="Return mapaUsuario";
if (true) return _mapausuario;
 };
 }else {
 //BA.debugLineNum = 43;BA.debugLine="mapaUsuario.Put(\"Usuario\", \"null\")";
_mapausuario.Put((Object)("Usuario"),(Object)("null"));
 //BA.debugLineNum = 44;BA.debugLine="mapaUsuario.Put(\"Clave\", \"null\")";
_mapausuario.Put((Object)("Clave"),(Object)("null"));
 //BA.debugLineNum = 45;BA.debugLine="mapaUsuario.Put(\"Recordar\", \"no\")";
_mapausuario.Put((Object)("Recordar"),(Object)("no"));
 //BA.debugLineNum = 46;BA.debugLine="mapaUsuario.Put(\"Sensor\", \"no\")";
_mapausuario.Put((Object)("Sensor"),(Object)("no"));
 //BA.debugLineNum = 47;BA.debugLine="mapaUsuario.Put(\"TiempoSensor\", 5)";
_mapausuario.Put((Object)("TiempoSensor"),(Object)(5));
 //BA.debugLineNum = 48;BA.debugLine="mapaUsuario.Put(\"UltimaLectura\", 0)";
_mapausuario.Put((Object)("UltimaLectura"),(Object)(0));
 //BA.debugLineNum = 49;BA.debugLine="mapaUsuario.Put(\"Prioridad\", \"NORMAL\")";
_mapausuario.Put((Object)("Prioridad"),(Object)("NORMAL"));
 //BA.debugLineNum = 50;BA.debugLine="mapaUsuario.Put(\"Mostrar\", \"PRIVADA\")";
_mapausuario.Put((Object)("Mostrar"),(Object)("PRIVADA"));
 //BA.debugLineNum = 51;BA.debugLine="mapaUsuario.Put(\"Notificacion\", \"notificacion1\")";
_mapausuario.Put((Object)("Notificacion"),(Object)("notificacion1"));
 //BA.debugLineNum = 52;BA.debugLine="File.WriteMap(File.DirInternal, \"datos.conf\", map";
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datos.conf",_mapausuario);
 //BA.debugLineNum = 54;BA.debugLine="Return mapaUsuario";
if (true) return _mapausuario;
 };
 } 
       catch (Exception e33) {
			// Logs the stored exception and returns Null, so callers need a Null check before
			// reading keys from the result.
			ba.setLastException(e33);
 //BA.debugLineNum = 57;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("552428833",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 //BA.debugLineNum = 58;BA.debugLine="Return Null";
if (true) return (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.keywords.Common.Null;
 };
 //BA.debugLineNum = 70;BA.debugLine="End Sub";
return null;
}
/**
 * Stores the sender for the current thread, then reports that no sub is handled here by name, so
 * calls go through the reflected htSubs table.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
