/*
 * Keeps the current user's name, mobile number and e-mail in UsuarioActual.conf in the app's
 * internal directory, as a Map read and written with the B4A File helpers. Saving writes the three
 * given values. Deleting writes the marker user "**" with an empty mobile number and e-mail.
 * Reading returns the file's map, blanks the mobile and e-mail when the user is "**", and creates
 * the file with that marker when it is missing. The missing-file path fills the field map instead
 * of a new one, so Initialize has to run before it.
 */
package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Same runtime setup as the other B4A classes: one BA context per instance and a static table of
 * subs, shared by all instances and built on the first.
 */
public class m_usuario_actual extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvolio.platformagps.m_usuario_actual");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // class_globals reruns on every innerInitialize call and replaces musuarioActual with a
        // new, uninitialized Map, so _initialize initializes that map straight after.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", belvolio.platformagps.m_usuario_actual.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds the last map read or saved. Usuario_Leer returns this object itself, and Usuario_Guardar
 * replaces it with a new one.
 */
public anywheresoftware.b4a.objects.collections.Map _musuarioactual = null;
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
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 1;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 4;BA.debugLine="Dim musuarioActual As Map";
_musuarioactual = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 5;BA.debugLine="End Sub";
return "";
}
/**
 * Needed before Usuario_Leer when the file is missing, since that branch writes into this field.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 8;BA.debugLine="Private Sub Initialize";
 //BA.debugLineNum = 9;BA.debugLine="musuarioActual.Initialize";
_musuarioactual.Initialize();
 //BA.debugLineNum = 10;BA.debugLine="End Sub";
return "";
}
/**
 * Uses a local map, so the field keeps whatever was last read or saved even after the file is
 * reset to the "**" marker. Returns true once written and false if building or writing the map
 * throws.
 */
public boolean  _usuario_eliminar(String _usuario,String _clave) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapa = null;
 //BA.debugLineNum = 65;BA.debugLine="Sub Usuario_Eliminar(Usuario As String, Clave As S";
 //BA.debugLineNum = 67;BA.debugLine="Try";
try { //BA.debugLineNum = 68;BA.debugLine="Dim mapa As Map";
_mapa = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 69;BA.debugLine="mapa.Initialize";
_mapa.Initialize();
 //BA.debugLineNum = 70;BA.debugLine="mapa.Put(\"Usuario\", \"**\")";
_mapa.Put((Object)("Usuario"),(Object)("**"));
 //BA.debugLineNum = 71;BA.debugLine="mapa.Put(\"Movil\", \"\")";
_mapa.Put((Object)("Movil"),(Object)(""));
 //BA.debugLineNum = 72;BA.debugLine="mapa.Put(\"CorreoElectronico\", \"\")";
_mapa.Put((Object)("CorreoElectronico"),(Object)(""));
 //BA.debugLineNum = 73;BA.debugLine="File.WriteMap(File.DirInternal, \"UsuarioActual.co";
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UsuarioActual.conf",_mapa);
 //BA.debugLineNum = 74;BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e28) {
			// Kept for LastException and not rethrown; the caller only gets false.
			ba.setLastException(e28);
 //BA.debugLineNum = 76;BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 //BA.debugLineNum = 79;BA.debugLine="End Sub";
return false;
}
/**
 * Overwrites the file with exactly these three keys, stored as given. A user value of "**" makes
 * later reads treat the entry as deleted and return an empty mobile number and e-mail.
 */
public boolean  _usuario_guardar(String _usuario,String _movil,String _correoelectronico) throws Exception{
 //BA.debugLineNum = 27;BA.debugLine="Sub Usuario_Guardar(Usuario As String, Movil As St";
 //BA.debugLineNum = 31;BA.debugLine="Try";
try { _musuarioactual = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 29;BA.debugLine="DateTime.DateFormat = \"yyyyMMddHHmm\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMddHHmm");
 //BA.debugLineNum = 32;BA.debugLine="musuarioActual.Initialize";
_musuarioactual.Initialize();
 //BA.debugLineNum = 33;BA.debugLine="musuarioActual.Put(\"Usuario\", Usuario)";
_musuarioactual.Put((Object)("Usuario"),(Object)(_usuario));
 //BA.debugLineNum = 34;BA.debugLine="musuarioActual.Put(\"Movil\", Movil)";
_musuarioactual.Put((Object)("Movil"),(Object)(_movil));
 //BA.debugLineNum = 35;BA.debugLine="musuarioActual.Put(\"CorreoElectronico\", CorreoElec";
_musuarioactual.Put((Object)("CorreoElectronico"),(Object)(_correoelectronico));
 //BA.debugLineNum = 37;BA.debugLine="File.WriteMap(File.DirInternal, \"UsuarioActual.co";
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UsuarioActual.conf",_musuarioactual);
 //BA.debugLineNum = 38;BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e21) {
			// Failure is recorded and swallowed; the method returns false.
			ba.setLastException(e21);
 //BA.debugLineNum = 40;BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 //BA.debugLineNum = 44;BA.debugLine="End Sub";
return false;
}
/**
 * Outcomes: the stored map when the user is not "**"; for "**", the same map with Movil and
 * CorreoElectronico set to empty in memory only; for a missing file, a new "**" entry that is also
 * written to disk, so the next call reads it; and Null when any step throws.
 */
public anywheresoftware.b4a.objects.collections.Map  _usuario_leer() throws Exception{
 //BA.debugLineNum = 14;BA.debugLine="Sub Usuario_Leer As Map";
 //BA.debugLineNum = 19;BA.debugLine="Try";
try { //BA.debugLineNum = 20;BA.debugLine="If File.Exists(File.DirInternal, \"UsuarioActual.c";
// If the file has no Usuario key, Get returns null and the equals call throws, so the catch below
// returns Null.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UsuarioActual.conf")) { 
 //BA.debugLineNum = 21;BA.debugLine="musuarioActual = File.ReadMap(File.DirInternal, \"";
_musuarioactual = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UsuarioActual.conf");
 //BA.debugLineNum = 22;BA.debugLine="If musuarioActual.Get(\"Usuario\") = \"**\" Then";
if ((_musuarioactual.Get((Object)("Usuario"))).equals((Object)("**"))) { 
 //BA.debugLineNum = 23;BA.debugLine="musuarioActual.Put(\"Usuario\", \"**\")";
_musuarioactual.Put((Object)("Usuario"),(Object)("**"));
 //BA.debugLineNum = 24;BA.debugLine="musuarioActual.Put(\"Movil\", \"\")";
_musuarioactual.Put((Object)("Movil"),(Object)(""));
 //BA.debugLineNum = 25;BA.debugLine="musuarioActual.Put(\"CorreoElectronico\", \"\")";
_musuarioactual.Put((Object)("CorreoElectronico"),(Object)(""));
 //BA.debugLineNum = 26;BA.debugLine="Return musuarioActual";
if (true) return _musuarioactual;
 }else {
 //BA.debugLineNum = 28;BA.debugLine="Return musuarioActual";
if (true) return _musuarioactual;
 };
 }else {
 //BA.debugLineNum = 32;BA.debugLine="musuarioActual.Put(\"Usuario\", \"**\")";
_musuarioactual.Put((Object)("Usuario"),(Object)("**"));
 //BA.debugLineNum = 33;BA.debugLine="musuarioActual.Put(\"Movil\", \"\")";
_musuarioactual.Put((Object)("Movil"),(Object)(""));
 //BA.debugLineNum = 34;BA.debugLine="musuarioActual.Put(\"CorreoElectronico\", \"\")";
_musuarioactual.Put((Object)("CorreoElectronico"),(Object)(""));
 //BA.debugLineNum = 35;BA.debugLine="File.WriteMap(File.DirInternal, \"UsuarioActual.co";
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UsuarioActual.conf",_musuarioactual);
 //BA.debugLineNum = 37;BA.debugLine="Return musuarioActual";
if (true) return _musuarioactual;
 };
 } 
       catch (Exception e20) {
			// Logs the stored exception and returns Null, so callers need a Null check before
			// reading keys.
			ba.setLastException(e20);
 //BA.debugLineNum = 40;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("552756501",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 //BA.debugLineNum = 41;BA.debugLine="Return Null";
if (true) return (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.keywords.Common.Null;
 };
 //BA.debugLineNum = 63;BA.debugLine="End Sub";
return null;
}
/**
 * Stores the sender for the current thread and reports no sub handled here by name, so calls go
 * through the reflected sub table.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
