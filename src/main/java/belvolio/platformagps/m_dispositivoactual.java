/*
 * Keeps the currently selected device's Id, Numero and Llave in a map that is persisted as
 * dispositivoactual.conf in internal storage. Callers must run _initialize first: it calls
 * innerInitialize, which builds the BA wrapper and runs Class_Globals to create the map, and then
 * it initializes the map. _dispositivo_guardar copies the three keys from a caller's map and
 * writes them to the file. _dispositivo_mostrar reads them back into the shared field, filling
 * them with empty strings when there is no file or no Id. Neither method lets an exception escape:
 * saving reports failure as false, and reading logs the error and returns null.
 */
package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class m_dispositivoactual extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one table of sub names to reflected methods; only the first
     * instance to initialize fills it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Guarding on ba keeps a repeated initialize from replacing the wrapper that already holds
        // this instance's state.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "belvolio.platformagps.m_dispositivoactual");
            // Later instances pass the already-filled static table into the BA constructor above,
            // so the reflection scan runs once per class.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Class_Globals must run before Initialize touches any field; otherwise the map is still
        // null.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", m_dispositivoactual.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shared state read and overwritten by _dispositivo_mostrar; that method returns this same object,
 * so a caller that edits the returned map edits this field.
 */
public anywheresoftware.b4a.objects.collections.Map _dispositivoactual = null;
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
 //BA.debugLineNum = 2;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 3;BA.debugLine="Private dispositivoactual As Map";
_dispositivoactual = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 4;BA.debugLine="End Sub";
return "";
}
/**
 * Returns true once the file is written and false if any step throws. Only Id, Numero and Llave
 * are kept. For example, {Id:7, Numero:"5551", Llave:"k", Color:"rojo"} is saved as just the first
 * three entries, and the file's previous contents are replaced.
 */
public boolean  _dispositivo_guardar(anywheresoftware.b4a.objects.collections.Map _dispositivo) throws Exception{
anywheresoftware.b4a.objects.collections.Map _dispositivo2 = null;
 //BA.debugLineNum = 6;BA.debugLine="Public Sub dispositivo_guardar(dispositivo As Map)";
 //BA.debugLineNum = 8;BA.debugLine="Try";
try { //BA.debugLineNum = 9;BA.debugLine="Dim dispositivo2 As Map";
// A fresh map on each call keeps keys from an earlier save out of the file.
_dispositivo2 = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 10;BA.debugLine="DateTime.DateFormat = \"yyyyMMddHHmm\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMddHHmm");
 //BA.debugLineNum = 11;BA.debugLine="dispositivo2.Initialize";
_dispositivo2.Initialize();
 //BA.debugLineNum = 12;BA.debugLine="dispositivo2.Put(\"Id\", dispositivo.Get(\"Id\"))";
_dispositivo2.Put((Object)("Id"),_dispositivo.Get((Object)("Id")));
 //BA.debugLineNum = 13;BA.debugLine="dispositivo2.Put(\"Numero\", dispositivo.Get(\"Numero\"))";
_dispositivo2.Put((Object)("Numero"),_dispositivo.Get((Object)("Numero")));
 //BA.debugLineNum = 14;BA.debugLine="dispositivo2.Put(\"Llave\", dispositivo.Get(\"Llave\"))";
_dispositivo2.Put((Object)("Llave"),_dispositivo.Get((Object)("Llave")));
 //BA.debugLineNum = 15;BA.debugLine="File.WriteMap(File.DirInternal, \"dispositivoactua";
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dispositivoactual.conf",_dispositivo2);
 //BA.debugLineNum = 16;BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e11) {
			// Recording the exception lets a caller read LastException after seeing false.
			ba.setLastException(e11); //BA.debugLineNum = 18;BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 //BA.debugLineNum = 20;BA.debugLine="End Sub";
return false;
}
/**
 * Returns a map that always carries the three keys when it succeeds. When the stored Id equals "",
 * or the file does not exist, all three keys are set to "" and the field is returned.
 */
public anywheresoftware.b4a.objects.collections.Map  _dispositivo_mostrar() throws Exception{
 //BA.debugLineNum = 23;BA.debugLine="Public Sub dispositivo_mostrar As Map";
 //BA.debugLineNum = 25;BA.debugLine="Try";
try { //BA.debugLineNum = 26;BA.debugLine="If File.Exists(File.DirInternal, \"dispositivoactu";
// When the file exists, ReadMap replaces the field with a new map, so the map created in
// Class_Globals is dropped.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dispositivoactual.conf")) {
 //BA.debugLineNum = 27;BA.debugLine="dispositivoactual = File.ReadMap(File.DirInternal";
_dispositivoactual = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dispositivoactual.conf");
 //BA.debugLineNum = 28;BA.debugLine="If dispositivoactual.Get(\"Id\") <> \"\" Then";
if ((_dispositivoactual.Get((Object)("Id"))).equals((Object)("")) == false) { 
 //BA.debugLineNum = 29;BA.debugLine="Return dispositivoactual";
if (true) return _dispositivoactual;
 }else {
 //BA.debugLineNum = 31;BA.debugLine="dispositivoactual.Put(\"Id\", \"\")";
_dispositivoactual.Put((Object)("Id"),(Object)(""));
 //BA.debugLineNum = 32;BA.debugLine="dispositivoactual.Put(\"Numero\", \"\")";
_dispositivoactual.Put((Object)("Numero"),(Object)(""));
 //BA.debugLineNum = 33;BA.debugLine="dispositivoactual.Put(\"Llave\", \"\")";
_dispositivoactual.Put((Object)("Llave"),(Object)(""));
 //BA.debugLineNum = 34;BA.debugLine="Return dispositivoactual";
if (true) return _dispositivoactual;
 };
 }else {
 //BA.debugLineNum = 38;BA.debugLine="dispositivoactual.Put(\"Id\", \"\")";
_dispositivoactual.Put((Object)("Id"),(Object)(""));
 //BA.debugLineNum = 39;BA.debugLine="dispositivoactual.Put(\"Numero\", \"\")";
_dispositivoactual.Put((Object)("Numero"),(Object)(""));
 //BA.debugLineNum = 40;BA.debugLine="dispositivoactual.Put(\"Llave\", \"\")";
_dispositivoactual.Put((Object)("Llave"),(Object)(""));
 //BA.debugLineNum = 41;BA.debugLine="Return dispositivoactual";
if (true) return _dispositivoactual;
 };
 } 
       catch (Exception e24) {
			// This path is also taken when the stored map has no Id key, because Get then yields
			// null and calling equals on it throws; the caller then receives null rather than a
			// map.
			ba.setLastException(e24);
 //BA.debugLineNum = 48;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("548365589",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 //BA.debugLineNum = 49;BA.debugLine="Return Null";
if (true) return (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.keywords.Common.Null;
 };
 //BA.debugLineNum = 52;BA.debugLine="End Sub";
return null;
}
/**
 * Must run before either public method, because both rely on ba and on the map that Class_Globals
 * creates.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Runs first, so the Initialize call below acts on a map that already exists.
innerInitialize(_ba);
 //BA.debugLineNum = 54;BA.debugLine="Sub Initialize";
 //BA.debugLineNum = 57;BA.debugLine="dispositivoactual.Initialize";
_dispositivoactual.Initialize();
 //BA.debugLineNum = 59;BA.debugLine="End Sub";
return "";
}
@Override
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception{
// The sender is stored before answering, even though no sub is handled here.
BA.senderHolder.set(_sender);
// Every sub name gets SubNotFound; this method dispatches none itself.
return BA.SubDelegator.SubNotFound;
}
}
