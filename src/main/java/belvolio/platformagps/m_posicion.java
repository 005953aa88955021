/*
 * Fetches the latest positions of one device from a SOAP service and flattens the XML reply into
 * one delimited string for a caller. _initialize records the receiving object and sub name.
 * _posicion_mostrar clears the output and sends AF_Posicion_Mostrar with _resultado as the reply
 * handler. _resultado stores the reply in posicion.xml in the internal directory and _leerxml
 * parses it, which drives _parser_endelement. Fields gather in _mposicion until a record is
 * complete, then go into _lposiciones, and the closing result tag delivers that string. No dialog
 * is opened here; only the error paths hide one.
 */
package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class m_posicion extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; filled by reflection the first time any instance initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * The BA is created only when missing, but class_globals runs on every call, so
	 * re-initializing resets the parser, map and output string before new arguments are stored.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvolio.platformagps.m_posicion");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", belvolio.platformagps.m_posicion.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _modulo = null;
public String _funcion = "";
public anywheresoftware.b4a.objects.SaxParser _parser = null;
/**
 * Per-record scratch map keyed by element name, cleared after each record is appended.
 */
public anywheresoftware.b4a.objects.collections.Map _mposicion = null;
/**
 * Output built across one reply: each record is 11 comma-separated values followed by "@".
 */
public String _lposiciones = "";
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
 * Defaults. _modulo is a placeholder until _initialize sets the real receiver.
 */
public String  _class_globals() throws Exception{
_modulo = new Object();
_funcion = "";
_parser = new anywheresoftware.b4a.objects.SaxParser();
_mposicion = new anywheresoftware.b4a.objects.collections.Map();
_lposiciones = "";
return "";
}
/**
 * mod receives the result, and fun, stored as a string, is the name of the sub called on it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _mod,Object _fun) throws Exception{
innerInitialize(_ba);
 //Sub Initialize(mod As Object, fun As Object)
 //modulo = mod
_modulo = _mod;
 //funcion = fun
_funcion = BA.ObjectToString(_fun);
 //Parser.Initialize
_parser.Initialize(ba);
 //mposicion.Initialize
_mposicion.Initialize();
 //End Sub
return "";
}
public String  _leerxml(String _filexml) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in1 = null;
 //Sub leerxml(filexml As String)
 //Dim in1 As InputStream = File.OpenInput(File.DirInternal, filexml)
_in1 = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// Outside the try, so a missing posicion.xml throws out of _leerxml and _resultado.
_in1 = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filexml);
 //Parser.Parse(in1, "Parser")
try {
// Runs to completion before returning. Every element end goes through _parser_endelement because
// of the "Parser" prefix.
_parser.Parse(_in1.getObject(),"Parser");
} catch (Exception e) {
// A parse error is recorded rather than rethrown, and the dialog is hidden. Records already
// appended remain, but they reach the caller only if the result tag had closed.
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
}
 //in1.Close
_in1.Close();
 //End Sub
return "";
}
/**
 * One call per closing tag. switchObjectToInt returns the index of the name in the list, or no
 * case runs for unlisted tags.
 */
public String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
 //Sub Parser_EndElement (Uri As String, Name As String, Text As StringBuilder)
 //Select Name
switch (BA.switchObjectToInt(_name,"IdRegistro","Imei","Nombre","Tipo","Motor","Fecha","Latitud","Longitud","Velocidad","Direccion","Posicion","AF_Posicion_MostrarResult")) {
// Cases 0 to 9 just remember the latest text for that field; a repeated tag overwrites it.
case 0: {
 //mposicion.Put("IdRegistro", Text.ToString)
_mposicion.Put((Object)("IdRegistro"),(Object)(_text.ToString()));
 break; }
case 1: {
 //mposicion.Put("Imei",Text.ToString)
_mposicion.Put((Object)("Imei"),(Object)(_text.ToString()));
 break; }
case 2: {
 //mposicion.Put("Nombre",Text.ToString)
_mposicion.Put((Object)("Nombre"),(Object)(_text.ToString()));
 break; }
case 3: {
 //mposicion.Put("Tipo",Text.ToString)
_mposicion.Put((Object)("Tipo"),(Object)(_text.ToString()));
 break; }
case 4: {
 //mposicion.Put("Motor",Text.ToString)
_mposicion.Put((Object)("Motor"),(Object)(_text.ToString()));
 break; }
case 5: {
 //mposicion.Put("Fecha",Text.ToString)
_mposicion.Put((Object)("Fecha"),(Object)(_text.ToString()));
 break; }
case 6: {
 //mposicion.Put("Latitud",Text.ToString)
_mposicion.Put((Object)("Latitud"),(Object)(_text.ToString()));
 break; }
case 7: {
 //mposicion.Put("Longitud",Text.ToString)
_mposicion.Put((Object)("Longitud"),(Object)(_text.ToString()));
 break; }
case 8: {
 //mposicion.Put("Velocidad",Text.ToString)
_mposicion.Put((Object)("Velocidad"),(Object)(_text.ToString()));
 break; }
case 9: {
 //mposicion.Put("Direccion",Text.ToString)
_mposicion.Put((Object)("Direccion"),(Object)(_text.ToString()));
 break; }
// The closing Posicion tag triggers the append, so each record's other fields must close before
// it. Example: values 9, 456, A, B, C, D, -12.0, -77.0, 0, S, 3 add
// "9,456,A,B,C,D,-12.0,-77.0,0,S,3@".
case 10: {
 //mposicion.Put("Posicion",Text.ToString)
_mposicion.Put((Object)("Posicion"),(Object)(_text.ToString()));
 //lposiciones = lposiciones & mposicion.Get("IdRegistro") & "," & _
 //mposicion.Get("Imei") & "," & mposicion.Get("Nombre") & "," & _
 //mposicion.Get("Tipo") & "," & mposicion.Get("Motor") & "," & _
 //mposicion.Get("Fecha") & "," & mposicion.Get("Latitud") & "," & _
 //mposicion.Get("Longitud") & "," & mposicion.Get("Velocidad") & "," & _
 //mposicion.Get("Direccion") & "," & mposicion.Get("Posicion") & "@"
_lposiciones = _lposiciones+BA.ObjectToString(_mposicion.Get((Object)("IdRegistro")))+","+BA.ObjectToString(_mposicion.Get((Object)("Imei")))+","+BA.ObjectToString(_mposicion.Get((Object)("Nombre")))+","+BA.ObjectToString(_mposicion.Get((Object)("Tipo")))+","+BA.ObjectToString(_mposicion.Get((Object)("Motor")))+","+BA.ObjectToString(_mposicion.Get((Object)("Fecha")))+","+BA.ObjectToString(_mposicion.Get((Object)("Latitud")))+","+BA.ObjectToString(_mposicion.Get((Object)("Longitud")))+","+BA.ObjectToString(_mposicion.Get((Object)("Velocidad")))+","+BA.ObjectToString(_mposicion.Get((Object)("Direccion")))+","+BA.ObjectToString(_mposicion.Get((Object)("Posicion")))+"@";
 //mposicion.Clear()
_mposicion.Clear();
 // Clearing prevents a field from leaking into the next record when that record omits it.
 break; }
// End of the reply. The full string is queued for the caller's sub as a delayed call. Unlike the
// error paths, this path does not hide the dialog.
case 11: {
 //CallSubDelayed2(modulo,funcion,lposiciones)
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)(_lposiciones));
 break; }
}
;
 //End Sub
return "";
}
public String  _parser_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
 //Sub Parser_StartElement (Uri As String, Name As String, Attributes As Attributes)
 //End Sub
return "";
}
/**
 * Empties _lposiciones first so the string delivered later holds only this reply's records. The
 * device id and last-record value are sent unchanged.
 */
public String  _posicion_mostrar(String _usuario,String _clave,String _id_dispositivo,String _ultimo_registro) throws Exception{
belvolio.platformagps.c_soap _mostrar_posicion = null;
 //Sub posicion_mostrar(usuario As String, clave As String, id_dispositivo As String, ultimo_registro As String)
 //lposiciones = ""
_lposiciones = "";
 //Dim mostrar_posicion As c_soap
_mostrar_posicion = new belvolio.platformagps.c_soap();
 //mostrar_posicion.Initialize("AF_Posicion_Mostrar",Me,"Resultado")
_mostrar_posicion._initialize(ba,"AF_Posicion_Mostrar",this,"Resultado");
 //mostrar_posicion.AddField("Usuario",usuario)
_mostrar_posicion._addfield("Usuario",_usuario);
 //mostrar_posicion.AddField("Clave",clave)
_mostrar_posicion._addfield("Clave",_clave);
 //mostrar_posicion.AddField("Interfaz","Android")
_mostrar_posicion._addfield("Interfaz","Android");
 //mostrar_posicion.AddField("Dispositivo",id_dispositivo)
_mostrar_posicion._addfield("Dispositivo",_id_dispositivo);
 //mostrar_posicion.AddField("UltimoRegistro",ultimo_registro)
_mostrar_posicion._addfield("UltimoRegistro",_ultimo_registro);
 //mostrar_posicion.SendRequest()
_mostrar_posicion._sendrequest();
 //End Sub
return "";
}
/**
 * Exact comparison with the error text: that case only hides the dialog. Every other reply
 * overwrites posicion.xml and is parsed immediately.
 */
public String  _resultado(Object _xml) throws Exception{
 //Sub Resultado(xml)
 //If xml <> "Se produjo un error" Then
if ((_xml).equals((Object)("Se produjo un error")) == false) { 
 //File.WriteString(File.DirInternal, "posicion.xml", xml)
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"posicion.xml",BA.ObjectToString(_xml));
 //leerxml("posicion.xml")
_leerxml("posicion.xml");
 }else {
 //ProgressDialogHide()
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 //End Sub
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Keeps the sender for the current call and returns SubNotFound for every name, so no sub is
// dispatched from here.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
