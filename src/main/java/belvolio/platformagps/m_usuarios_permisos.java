/*
 * Loads and saves one user's permission flags through a SOAP helper (c_soap), then reads the XML
 * reply back out of a file. After _initialize has stored a target module and sub name, either
 * request method clears the shared _mpermisos map, shows a progress dialog and sends its fields.
 * The reply arrives in _resultado, which writes it to internal storage and parses that file with
 * the SAX parser. The parser's end-element callbacks fill _mpermisos, pass results to the target
 * module with CallSubDelayed2, and hide the dialog.
 */
package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class m_usuarios_permisos extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one name-to-method table. The first instance fills it from
     * this class by reflection, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on this instance's first call, but class_globals below runs on
        // every call, which resets all four fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvolio.platformagps.m_usuarios_permisos");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs class_globals, so _parser and _mpermisos exist before _initialize
        // initializes them.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", m_usuarios_permisos.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _modulo = null;
public String _funcion = "";
public anywheresoftware.b4a.objects.SaxParser _parser = null;
public anywheresoftware.b4a.objects.collections.Map _mpermisos = null;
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
 * Sends the credentials plus 20 permission and notification values as strings. It returns at once,
 * because the outcome arrives later through _resultado and the
 * AF_Usuarios_Permisos_ActualizarResult element.
 */
public String  _af_usuarios_permisos_guardar(String _usuario,String _clave,String _interfaz,String _vusuario,String _pemergencias,String _pdetenermotor,String _phistorial,String _pmensaje,String _pbeep,String _pchapa,String _pposicion,String _parmar,String _pfotografias,String _pageocercas,String _pvelocidad,String _pmovimiento,String _paususarios,String _padispositivos,String _pachoferes,String _papuntos,String _parutas,String _enviarmail,String _enviarsms,String _enviarwhatsapp) throws Exception{
belvolio.platformagps.c_soap _show = null;
// The dialog is not cancelable and is hidden only by the parser (or a reply it cannot parse) or the
// error branch of _resultado, so a well-formed response without the expected element leaves it showing.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Actualizando permisos..."),anywheresoftware.b4a.keywords.Common.False);
_show = new belvolio.platformagps.c_soap();
// Emptied before each request so that values from an earlier reply cannot be mixed into this one.
_mpermisos.Clear();
// "Resultado" names the callback on this object, which is how the reply reaches _resultado below.
_show._initialize(ba,"AF_Usuarios_Permisos_Actualizar",this,"Resultado");
_show._addfield("Usuario",_usuario);
_show._addfield("Clave",_clave);
_show._addfield("interfaz",_interfaz);
_show._addfield("VUsuario",_vusuario);
_show._addfield("PEmergencias",_pemergencias);
_show._addfield("PDetenerMotor",_pdetenermotor);
_show._addfield("PHistorial",_phistorial);
_show._addfield("PMensaje",_pmensaje);
_show._addfield("PBeep",_pbeep);
_show._addfield("PChapa",_pchapa);
_show._addfield("PPosicion",_pposicion);
_show._addfield("PArmar",_parmar);
_show._addfield("PFotografias",_pfotografias);
_show._addfield("PAGeocercas",_pageocercas);
_show._addfield("PVelocidad",_pvelocidad);
_show._addfield("PMovimiento",_pmovimiento);
_show._addfield("PAUsuario",_paususarios);
_show._addfield("PADispositivos",_padispositivos);
_show._addfield("PAChoferes",_pachoferes);
_show._addfield("PAPuntos",_papuntos);
_show._addfield("PARutas",_parutas);
_show._addfield("EnviarMail",_enviarmail);
_show._addfield("EnviarSMS",_enviarsms);
_show._addfield("EnviarWhatsAPP",_enviarwhatsapp);
_show._sendrequest();
return "";
}
/**
 * Asks for the permissions of the user in _vusuario. The values come back asynchronously as a map
 * sent to the sub named in _funcion.
 */
public String  _af_usuarios_permisos_mostrar(String _usuario,String _clave,String _interfaz,String _vusuario) throws Exception{
belvolio.platformagps.c_soap _show = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Cargando permisos..."),anywheresoftware.b4a.keywords.Common.False);
_show = new belvolio.platformagps.c_soap();
_mpermisos.Clear();
_show._initialize(ba,"AF_Usuarios_Permisos_Mostrar",this,"Resultado");
_show._addfield("Usuario",_usuario);
_show._addfield("Clave",_clave);
_show._addfield("Interfaz",_interfaz);
_show._addfield("vUsuario",_vusuario);
_show._sendrequest();
return "";
}
public String  _class_globals() throws Exception{
_modulo = new Object();
_funcion = "";
_parser = new anywheresoftware.b4a.objects.SaxParser();
_mpermisos = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Must be called before either request method. _modulo and _funcion say which module and sub
 * receive the loaded map, and replies to a save always go to Permisos_Guardar on the same _modulo.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _modulo1,String _funcion1) throws Exception{
innerInitialize(_ba);
_modulo = _modulo1;
_funcion = _funcion1;
// The "Parser" prefix given in _leerxml routes SAX events to parser_startelement and
// parser_endelement on this object.
_parser.Initialize(ba);
_mpermisos.Initialize();
return "";
}
/**
 * Parsing is synchronous, so every end-element callback has run before Close. Only a failure
 * inside Parse is caught; an error from OpenInput, such as a missing file, is not.
 */
public String  _leerxml(String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename);
try {
_parser.Parse((java.io.InputStream)(_in.getObject()),"Parser");
} catch (Exception e) {
// A reply that cannot be parsed would otherwise leave the non-cancelable dialog on screen.
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
}
_in.Close();
return "";
}
public String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
// switchObjectToInt returns the position of the matching name. For example, "PBeep" gives 4 and is
// stored under the same key. A name that is not listed matches no case and is ignored.
switch (BA.switchObjectToInt(_name,"PEmergencias","PDetenerMotor","PHistorial","PMensaje","PBeep","PChapa","PPosicion","PArmar","PFotografia","PAGeocercas","PVelocidad","PMovimiento","PAUsuarios","PADispositivos","PAChoferes","PAPuntos","PARutas","EnviarMail","EnviarSMS","AF_Usuarios_Permisos_ActualizarResult","EnviarWhatsAPP")) {
case 0: {
// Each value is stored as the element's text, so a flag arrives as a string rather than a boolean.
_mpermisos.Put((Object)("PEmergencias"),(Object)(_text.ToString()));
 break; }
case 1: {
_mpermisos.Put((Object)("PDetenerMotor"),(Object)(_text.ToString()));
 break; }
case 2: {
_mpermisos.Put((Object)("PHistorial"),(Object)(_text.ToString()));
 break; }
case 3: {
_mpermisos.Put((Object)("PMensaje"),(Object)(_text.ToString()));
 break; }
case 4: {
_mpermisos.Put((Object)("PBeep"),(Object)(_text.ToString()));
 break; }
case 5: {
_mpermisos.Put((Object)("PChapa"),(Object)(_text.ToString()));
 break; }
case 6: {
_mpermisos.Put((Object)("PPosicion"),(Object)(_text.ToString()));
 break; }
case 7: {
_mpermisos.Put((Object)("PArmar"),(Object)(_text.ToString()));
 break; }
case 8: {
_mpermisos.Put((Object)("PFotografia"),(Object)(_text.ToString()));
 break; }
case 9: {
_mpermisos.Put((Object)("PAGeocercas"),(Object)(_text.ToString()));
 break; }
case 10: {
_mpermisos.Put((Object)("PVelocidad"),(Object)(_text.ToString()));
 break; }
case 11: {
_mpermisos.Put((Object)("PMovimiento"),(Object)(_text.ToString()));
 break; }
case 12: {
_mpermisos.Put((Object)("PAUsuarios"),(Object)(_text.ToString()));
 break; }
case 13: {
_mpermisos.Put((Object)("PADispositivos"),(Object)(_text.ToString()));
 break; }
case 14: {
_mpermisos.Put((Object)("PAChoferes"),(Object)(_text.ToString()));
 break; }
case 15: {
_mpermisos.Put((Object)("PAPuntos"),(Object)(_text.ToString()));
 break; }
case 16: {
_mpermisos.Put((Object)("PARutas"),(Object)(_text.ToString()));
 break; }
case 17: {
_mpermisos.Put((Object)("EnviarMail"),(Object)(_text.ToString()));
 break; }
case 18: {
// EnviarSMS is the last permission field: hand the collected map back to the caller
_mpermisos.Put((Object)("EnviarSMS"),(Object)(_text.ToString()));
// The sub is queued rather than called directly, and it receives this same map object. An element
// that comes after EnviarSMS in the same reply, such as case 20, can therefore still be in the map
// by the time the sub runs.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)(_mpermisos));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 19: {
// Only the exact lowercase text counts as success. "True" or empty text both report the error
// message.
if ((_text.ToString()).equals("true")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,"Permisos_Guardar",(Object)("Permisos actualizados con exito"));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,"Permisos_Guardar",(Object)("Error al actualizar los permisos"));
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 20: {
// This key is stored but does not trigger delivery; only EnviarSMS does.
_mpermisos.Put((Object)("EnviarWhatsAPP"),(Object)(_text.ToString()));
 break; }
}
;
return "";
}
public String  _resultado(Object _result) throws Exception{
// The SOAP helper reports failures with this fixed string; only then is the progress dialog hidden
// here, otherwise hiding happens in the parser callbacks once the expected element arrives, or in
// _leerxml when the reply cannot be parsed.
if ((_result).equals((Object)("Se produjo un error"))) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
// Both kinds of request use this one file name, so each reply overwrites the previous one.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"usuarioactualpermisos.xml",BA.ObjectToString(_result));
// Parsing the file fires the end-element callbacks, which deliver the result and hide the dialog.
_leerxml("usuarioactualpermisos.xml");
 };
return "";
}

/**
 * Stores the sender for the current call and reports SubNotFound for every sub name, so this class
 * never handles a sub by name here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Start tags carry nothing needed here, because each value is read from the complete text at its
 * end tag.
 */
public String  _parser_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
return "";
}
}
