/*
 * Keeps the login session as a key/value map in the file `sesion.conf` in internal storage.
 * `_iniciar` writes a caller's map, `_leer` reads it back and caches it in `_mapasesion`, and
 * `_comprobar` treats the session as active unless the stored "Nombre" is the text "null".
 * `_finalizar` overwrites the file with just that marker. `_class_globals` creates `_mapasesion`
 * during `innerInitialize`, and `_initialize` then initializes it, so `_initialize` must run
 * before the other methods. Errors are recorded on `ba` and swallowed, never thrown.
 */
package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class c_sesion extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvolio.platformagps.c_sesion");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", c_sesion.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
public dateutils _dateutils = null;
public main_2 _main = null;
public pdi _pdi = null;
public menu _menu = null;
public localizacion _localizacion = null;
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
 * Shared cache: `_leer` and `_comprobar` replace it with whatever `ReadMap` returns, and `_leer`
 * hands this same object to its caller.
 */
public Map _mapasesion = null;
// Ends the session by marking the stored name as "null", if a session file exists.
public String  _finalizar() throws Exception{
// The new map holds only "Nombre", so writing it drops every other stored key. For example, a file
// holding Nombre plus two other keys ends up with the single entry Nombre="null" (the text, not a
// Java null).
Map _mapa = null;
_mapa = new Map();
_mapa.Initialize();
_mapa.Put((Object)("Nombre"),(Object)("null"));
// With no file present nothing is written or created. `_comprobar` then returns false anyway
// because the file is absent.
if (Common.File.Exists(Common.File.getDirInternal(),"sesion.conf")) { 
Common.File.WriteMap(Common.File.getDirInternal(),"sesion.conf",_mapa);
 };
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// `innerInitialize` has just run `class_globals`, which created `_mapasesion`; without this call
// the map would be unusable.
_mapasesion.Initialize();
return "";
}
// Reads the stored session, or returns null if there is none or reading fails.
public Map  _leer() throws Exception{
try { 
if (Common.File.Exists(Common.File.getDirInternal(),"sesion.conf")) { 
// Replaces the cached map with the freshly read one, discarding the earlier object.
_mapasesion = Common.File.ReadMap(Common.File.getDirInternal(),"sesion.conf");
return _mapasesion;
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
// The failure is logged and execution falls through to return null.
Common.LogImpl("536831239",BA.ObjectToString(Common.LastException(getActivityBA())),0);
 };
// Reached when the file is absent or reading failed, so callers must handle a null result.
return null;
}
/**
 * `WriteMap` replaces the whole file with the given map. A failure is only logged, so the caller
 * gets no sign of whether the write succeeded.
 */
public String  _iniciar(Map _mapa) throws Exception{
try { 
Common.File.WriteMap(Common.File.getDirInternal(),"sesion.conf",_mapa);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("536962308",BA.ObjectToString(Common.LastException(getActivityBA())),0);
 };
return "";
}
// A session is active when the stored "Nombre" is anything other than "null".
public boolean  _comprobar() throws Exception{
try { 
if (Common.File.Exists(Common.File.getDirInternal(),"sesion.conf")) { 
// This initialized map is immediately replaced by the result of `ReadMap` two lines below.
_mapasesion = new Map();
_mapasesion.Initialize();
_mapasesion = Common.File.ReadMap(Common.File.getDirInternal(),"sesion.conf");
// After `_finalizar` the stored "null" gives false; any other name gives true. If "Nombre" is
// missing, `Get` returns null, `.equals` throws, and the catch below leads to false.
if (!(_mapasesion.Get((Object)("Nombre"))).equals((Object)("null"))) { 
 return Common.True;};
 };
 } 
       catch (Exception e) {
			// Unlike `_leer`, the exception here is recorded but not logged.
			ba.setLastException(e); };
return Common.False;
}
public String _class_globals() throws Exception {
_mapasesion = new Map();
return "";
}

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
							BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
