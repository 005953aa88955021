/*
 * Calls three remote SOAP operations that add, delete and list points of interest, and delivers
 * each answer to a sub in the caller's module. `_initialize` must run first, because it sets the
 * module and the result sub and prepares the parser and the field map. Each request sends its
 * arguments through a new `c_soap`, naming Resultado as the sub for the reply. `_resultado` saves
 * the reply to pdi.xml and parses it with `_leerxml`. `_parser_endelement` collects each point's
 * fields in `_npdi` and appends them to `_lpdi`, then sends the list or the add answer to
 * `_funcion`, and the delete answer to a sub named AF_PDI_Eliminar. Unlike the shared-links class,
 * no progress dialog is shown here; dialogs are only hidden, on errors.
 */
package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class c_pdi extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public Object _modulo = null;
public String _funcion = "";
public anywheresoftware.b4a.objects.SaxParser _parser = null;
/**
 * Holds the fields of the point being parsed. It is not cleared between points, so a field missing
 * from one point keeps the previous point's value.
 */
public anywheresoftware.b4a.objects.collections.Map _npdi = null;
/**
 * Accumulates parsed points as "field,...,field@" records. It is cleared by the delete and list
 * requests but not by the add request.
 */
public String _lpdi = "";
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
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "belvolio.platformagps.c_pdi");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", belvolio.platformagps.c_pdi.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
}

/**
 * Request fields use the "v" prefix the service expects. No dialog is shown, and `_lpdi` is left
 * as it was.
 */
public String  _af_pdi_agregar(String _usuario,String _clave,String _interfaz,String _nombre,String _comentarios,String _latitud,String _longitud,String _radio,String _imagen,String _color) throws Exception{
c_soap _soap = new c_soap();
_soap._initialize(ba,"AF_PDI_Agregar",this,"Resultado");
_soap._addfield("Usuario",_usuario);
_soap._addfield("Clave",_clave);
_soap._addfield("Interfaz",_interfaz);
_soap._addfield("vNombre",_nombre);
_soap._addfield("vComentarios",_comentarios);
_soap._addfield("vLatitud",_latitud);
_soap._addfield("vLongitud",_longitud);
_soap._addfield("vRadio",_radio);
_soap._addfield("vImagen",_imagen);
_soap._addfield("vColor",_color);
_soap._sendrequest();
return "";
}
public String  _af_pdi_eliminar(String _usuario,String _clave,String _interfaz,String _id) throws Exception{
// Cleared so the parse of this reply starts from an empty list.
_lpdi = "";
c_soap _soap = new c_soap();
_soap._initialize(ba,"AF_PDI_Eliminar",this,"Resultado");
_soap._addfield("Usuario",_usuario);
_soap._addfield("Clave",_clave);
_soap._addfield("Interfaz",_interfaz);
_soap._addfield("vId",_id);
_soap._sendrequest();
return "";
}
public String  _af_pdi_mostrar(String _usuario,String _clave,String _interfaz) throws Exception{
// Starts the list empty, so the result holds only the points in this reply.
_lpdi = "";
c_soap _soap = new c_soap();
_soap._initialize(ba,"AF_PDI_Mostrar",this,"Resultado");
_soap._addfield("Usuario",_usuario);
_soap._addfield("Clave",_clave);
_soap._addfield("Interfaz",_interfaz);
_soap._sendrequest();
return "";
}
public String  _class_globals() throws Exception{
_modulo = new Object();
_funcion = "";
_parser = new anywheresoftware.b4a.objects.SaxParser();
_npdi = new anywheresoftware.b4a.objects.collections.Map();
_lpdi = "";
return "";
}
public String  _initialize(BA _ba,Object _mmodulo,Object _ffuncion) throws Exception{
innerInitialize(_ba);
_modulo = _mmodulo;
// The sub name arrives as an Object and is stored as its string form.
_funcion = BA.ObjectToString(_ffuncion);
_parser.Initialize(ba);
_npdi.Initialize();
return "";
}
public String  _leerxml(String _archivo) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _is = null;
_is = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// Opening the file is outside the try, so a missing file throws to the caller. A parse error hides
// the current progress dialog, and the stream is closed in both cases.
_is = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_archivo);
try {
_parser.Parse((java.io.InputStream)(_is.getObject()),"Parser");
} catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
}
_is.Close();
return "";
}
public String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
// Returns the index of the name in the list, or -1 for elements that are ignored. A point is
// written out only when Color closes, so Color must be the last field of each point in the reply.
switch (BA.switchObjectToInt(_name,"Id","Nombre","Comentarios","Latitud","Longitud","Radio","Fecha","Imagen","Color","AF_PDI_MostrarResult","AF_PDI_EliminarResult","AF_PDI_AgregarResult")) {
case 0: {
_npdi.Put((Object)("Id"),(Object)(_text.ToString()));
 break; }
case 1: {
_npdi.Put((Object)("Nombre"),(Object)(_text.ToString()));
 break; }
case 2: {
_npdi.Put((Object)("Comentarios"),(Object)(_text.ToString()));
 break; }
case 3: {
_npdi.Put((Object)("Latitud"),(Object)(_text.ToString()));
 break; }
case 4: {
_npdi.Put((Object)("Longitud"),(Object)(_text.ToString()));
 break; }
case 5: {
_npdi.Put((Object)("Radio"),(Object)(_text.ToString()));
 break; }
case 6: {
_npdi.Put((Object)("Fecha"),(Object)(_text.ToString()));
 break; }
case 7: {
_npdi.Put((Object)("Imagen"),(Object)(_text.ToString()));
 break; }
case 8: {
// Example: Id 7, Nombre Casa, Comentarios x, Latitud 1.5, Longitud 2.5, Radio 100, Fecha 01/02,
// Imagen 3 and Color 4 append "7,Casa,x,1.5,2.5,100,01/02,3,4@".
_npdi.Put((Object)("Color"),(Object)(_text.ToString()));
// Ultimo campo del PDI: se agrega el registro (campos separados por "," y registros por "@")
_lpdi = _lpdi+BA.ObjectToString(_npdi.Get((Object)("Id")))+","+BA.ObjectToString(_npdi.Get((Object)("Nombre")))+","+BA.ObjectToString(_npdi.Get((Object)("Comentarios")))+","+BA.ObjectToString(_npdi.Get((Object)("Latitud")))+","+BA.ObjectToString(_npdi.Get((Object)("Longitud")))+","+BA.ObjectToString(_npdi.Get((Object)("Radio")))+","+BA.ObjectToString(_npdi.Get((Object)("Fecha")))+","+BA.ObjectToString(_npdi.Get((Object)("Imagen")))+","+BA.ObjectToString(_npdi.Get((Object)("Color")))+"@";
 break; }
case 9: {
// Sends every point collected since the last reset, or an empty string when none were parsed.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)(_lpdi));
 break; }
case 10: {
// The delete answer goes to a sub with the fixed name AF_PDI_Eliminar in the caller's module, not
// to `_funcion`, so that module must define it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,"AF_PDI_Eliminar",(Object)(_text.ToString()));
 break; }
case 11: {
// The add answer passes the element's text to the result sub.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)(_text.ToString()));
 break; }
}
;
return "";
}
public String  _resultado(Object _respuesta) throws Exception{
if (_respuesta.equals((Object)("Se produjo un error")) == false) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"pdi.xml",BA.ObjectToString(_respuesta));
_leerxml("pdi.xml");
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// The name is compared with its upper-case form. The caller must pass four String arguments in the
// order user, password, interface and id, or the casts fail.
if (BA.fastSubCompare(sub, "AF_PDI_ELIMINAR")) 
    return _af_pdi_eliminar((String) args[0],(String) args[1],(String) args[2],(String) args[3]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Start tags carry nothing needed here; every field is read when its end tag is parsed.
 */
public String  _parser_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
return "";
}
}
