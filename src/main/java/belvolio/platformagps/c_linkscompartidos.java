/*
 * Calls three remote SOAP operations that add, delete and list shared device links, and delivers
 * each answer to a sub chosen by the caller. `_initialize` must run before any request, because it
 * sets the target module and sub and prepares the XML parser and the field map. Each request
 * method shows a progress dialog, fills a new `c_soap` with the credentials and arguments, and
 * names Resultado as the sub for the reply. `_resultado` saves the reply to compartidos.xml and
 * parses it with `_leerxml`. `_parser_endelement` gathers link fields into `_mlink`, appends
 * finished links to `_llinks`, and on the operation's Result element calls the target sub and
 * hides the dialog.
 */
package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class c_linkscompartidos extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Module and sub name that receive every result. They are set only in `_initialize`, so the
     * add, delete and list answers all go to the same sub.
     */
    public Object _modulo = null;
public String _funcion = "";
public anywheresoftware.b4a.objects.SaxParser _parser = null;
/**
 * Accumulates parsed links as "field,...,field@" records. It is cleared by `_initialize` and by
 * the delete and list requests.
 */
public String _llinks = "";
/**
 * Holds the fields of the link being parsed. It is cleared after each NombreCorto so the next link
 * starts empty.
 */
public anywheresoftware.b4a.objects.collections.Map _mlink = null;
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
        ba = new BA(_ba, this, htSubs, "belvolio.platformagps.c_linkscompartidos");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", belvolio.platformagps.c_linkscompartidos.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _af_dispositivos_compartir_agregar(String _usuario,String _clave,String _interfaz,String _codigo,String _vigencia,String _dispositivo,String _nombre) throws Exception{
// This dialog cannot be cancelled (False), unlike the delete and list dialogs. It is hidden again
// in _parser_endelement, in _resultado, or in _leerxml for a reply that cannot be parsed.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Creando link..."),anywheresoftware.b4a.keywords.Common.False);
// A new SOAP object is used for each request. The operation name must match the service, and the
// reply's result element, named after the operation, is matched in `_parser_endelement`.
c_soap _soap = new c_soap();
_soap._initialize(ba,"AF_Dispositivos_Compartir_Agregar2",this,"Resultado");
_soap._addfield("Usuario",_usuario);
_soap._addfield("Clave",_clave);
_soap._addfield("Interfaz",_interfaz);
_soap._addfield("Codigo",_codigo);
_soap._addfield("Vigencia",_vigencia);
_soap._addfield("Dispositivo",_dispositivo);
_soap._addfield("Nombre",_nombre);
_soap._sendrequest();
return "";
}
public String  _af_dispositivos_compartir_eliminar(String _usuario,String _clave,String _interfaz,String _codigo) throws Exception{
// This dialog can be cancelled (True). It is hidden when the reply's result element is parsed,
// when the reply is the error text, or when parsing fails.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Eliminando link..."),anywheresoftware.b4a.keywords.Common.True);
// Cleared so the parse of this reply does not append to links left from an earlier list.
_llinks = "";
c_soap _soap = new c_soap();
_soap._initialize(ba,"AF_Dispositivos_Compartir_Eliminar",this,"Resultado");
_soap._addfield("Usuario",_usuario);
_soap._addfield("Clave",_clave);
_soap._addfield("Interfaz",_interfaz);
_soap._addfield("Codigo",_codigo);
_soap._sendrequest();
return "";
}
public String  _af_dispositivos_compartir_mostrar(String _usuario,String _clave,String _interfaz) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Cargando links..."),anywheresoftware.b4a.keywords.Common.True);
// Starts the list empty, so the result holds only the links in this reply.
_llinks = "";
c_soap _soap = new c_soap();
_soap._initialize(ba,"AF_Dispositivos_Compartir_Mostrar",this,"Resultado");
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
_llinks = "";
_mlink = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public String  _initialize(BA _ba,Object _mmodulo,String _ffuncion) throws Exception{
innerInitialize(_ba);
_modulo = _mmodulo;
_funcion = _ffuncion;
// Parser events are raised on this object's BA, which is why `_leerxml` passes the "Parser" prefix
// that maps to `_parser_startelement` and `_parser_endelement`.
_parser.Initialize(ba);
_llinks = "";
_mlink.Initialize();
return "";
}
public String  _leerxml(String _archivo) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _is = null;
_is = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// Opening the file is outside the try, so a missing file throws to the caller. Only parse errors
// are caught; they hide the dialog so it does not stay on screen.
_is = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_archivo);
try {
_parser.Parse((java.io.InputStream)(_is.getObject()),"Parser");
} catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
}
// The stream is closed whether or not parsing succeeded.
_is.Close();
return "";
}
public String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
// Returns the index of the element name in the list, or -1, so any other element is ignored. A
// link is written out only when NombreCorto closes, so NombreCorto must be the last field of each
// link in the reply; fields that close after it go into the next link.
switch (BA.switchObjectToInt(_name,"Id","Nombre","Fecha","Codigo","Vigencia","NombreCorto","AF_Dispositivos_Compartir_EliminarResult","AF_Dispositivos_Compartir_MostrarResult","AF_Dispositivos_Compartir_Agregar2Result")) {
case 0: {
_mlink.Put((Object)("Id"),(Object)(_text.ToString()));
 break; }
case 1: {
_mlink.Put((Object)("Nombre"),(Object)(_text.ToString()));
 break; }
case 2: {
_mlink.Put((Object)("Fecha"),(Object)(_text.ToString()));
 break; }
case 3: {
_mlink.Put((Object)("Codigo"),(Object)(_text.ToString()));
 break; }
case 4: {
_mlink.Put((Object)("Vigencia"),(Object)(_text.ToString()));
 break; }
case 5: {
// Field values must not contain "," or "@", or the receiver's split on those separators will
// misread the record.
_mlink.Put((Object)("NombreCorto"),(Object)(_text.ToString()));
// Ultimo campo del link: se agrega el registro (campos separados por "," y registros por "@")
_llinks = _llinks+BA.ObjectToString(_mlink.Get((Object)("Id")))+","+BA.ObjectToString(_mlink.Get((Object)("Nombre")))+","+BA.ObjectToString(_mlink.Get((Object)("Fecha")))+","+BA.ObjectToString(_mlink.Get((Object)("Codigo")))+","+BA.ObjectToString(_mlink.Get((Object)("Vigencia")))+","+BA.ObjectToString(_mlink.Get((Object)("NombreCorto")))+"@";
_mlink.Clear();
 break; }
case 6: {
// The delete answer always passes the text "true", whatever the element holds.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)("true"));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 7: {
// Sends every link collected from this reply, or an empty string when the reply held none.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)(_llinks));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 8: {
// The add answer passes the element's text unchanged.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)(_text.ToString()));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
}
;
return "";
}
public String  _resultado(Object _respuesta) throws Exception{
// Only the exact text "Se produjo un error" counts as failure. Any other reply is treated as XML,
// written over the previous compartidos.xml and parsed from that file.
if (_respuesta.equals((Object)("Se produjo un error")) == false) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"compartidos.xml",BA.ObjectToString(_respuesta));
_leerxml("compartidos.xml");
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports that no sub is delegated by name to this class.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Start tags carry nothing needed here; all fields are taken when their end tag is parsed.
 */
public String  _parser_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
return "";
}
}
