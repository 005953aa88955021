package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Fetches the device list through a SOAP call and passes it to the sub named funcion on modulo as
 * one flattened string.
 */
public class m_dispositivos extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "belvolio.platformagps.m_dispositivos");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Class_Globals has to run before the constructor body, which fills the fields it creates.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", m_dispositivos.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _modulo = null;
public String _funcion = "";
public anywheresoftware.b4a.objects.SaxParser _parser = null;
public anywheresoftware.b4a.objects.collections.Map _mdispositivo = null;
public String _ldispositivos = "";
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
 * The list is cleared before the request so that a new load does not add to an earlier result. The
 * dialog cannot be cancelled, so it stays until the response is handled.
 */
public String  _cargar(String _usuario,String _clave) throws Exception{
c_soap _soap = null;
 //BA.debugLineNum = 13;BA.debugLine="Public Sub cargar(usuario As String, clave As Stri";
 //BA.debugLineNum = 14;BA.debugLine="ProgressDialogShow2(\"Cargando dispositivos...\", Fa";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Cargando dispositivos..."),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 15;BA.debugLine="ldispositivos = \"\"";
_ldispositivos = "";
 //BA.debugLineNum = 17;BA.debugLine="Dim soap As c_soap";
_soap = new c_soap();
 //BA.debugLineNum = 18;BA.debugLine="soap.Initialize(\"AF_Dispositivos_Mostrar\", Me, \"R";
_soap._initialize(ba,"AF_Dispositivos_Mostrar",this,"Resultado");
 //BA.debugLineNum = 19;BA.debugLine="soap.addField(\"Usuario\", usuario)";
_soap._addfield("Usuario",_usuario);
 //BA.debugLineNum = 20;BA.debugLine="soap.addField(\"Clave\", clave)";
_soap._addfield("Clave",_clave);
 //BA.debugLineNum = 21;BA.debugLine="soap.addField(\"Interfaz\", \"Android\")";
_soap._addfield("Interfaz","Android");
 //BA.debugLineNum = 22;BA.debugLine="soap.SendRequest";
_soap._sendrequest();
 //BA.debugLineNum = 23;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 2;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 3;BA.debugLine="Private modulo As Object";
_modulo = new Object();
 //BA.debugLineNum = 4;BA.debugLine="Private funcion As String";
_funcion = "";
 //BA.debugLineNum = 5;BA.debugLine="Private parser As SaxParser";
_parser = new anywheresoftware.b4a.objects.SaxParser();
 //BA.debugLineNum = 6;BA.debugLine="Private mdispositivo As Map";
_mdispositivo = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 7;BA.debugLine="Private ldispositivos As String";
_ldispositivos = "";
 //BA.debugLineNum = 8;BA.debugLine="End Sub";
return "";
}
/**
 * The target and sub name are kept so the parser can deliver its result later through
 * CallSubDelayed2.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _modulo1,Object _funcion1) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 10;BA.debugLine="Sub Initialize(modulo1 As Object, funcion1 As Obje";
 //BA.debugLineNum = 11;BA.debugLine="modulo = modulo1";
_modulo = _modulo1;
 //BA.debugLineNum = 12;BA.debugLine="funcion = funcion1";
_funcion = BA.ObjectToString(_funcion1);
 //BA.debugLineNum = 24;BA.debugLine="parser.Initialize";
_parser.Initialize(ba);
 //BA.debugLineNum = 25;BA.debugLine="mdispositivo.Initialize";
_mdispositivo.Initialize();
 //BA.debugLineNum = 26;BA.debugLine="End Sub";
return "";
}
/**
 * Parsing is synchronous; Parser_EndElement runs for every element before the stream is closed.
 */
public String  _leerxml(String _ruta) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _stream = null;
 //BA.debugLineNum = 31;BA.debugLine="Private Sub leerxml(ruta As String)";
 //BA.debugLineNum = 32;BA.debugLine="Dim stream As InputStream";
_stream = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
 //BA.debugLineNum = 33;BA.debugLine="stream = File.OpenInput(File.DirInternal, ruta)";
_stream = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_ruta);
 //BA.debugLineNum = 34;BA.debugLine="parser.Parse(stream, \"Parser\")";
try {
_parser.Parse((java.io.InputStream)(_stream.getObject()),"Parser");
} catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
}
 //BA.debugLineNum = 35;BA.debugLine="stream.Close";
_stream.Close();
 //BA.debugLineNum = 36;BA.debugLine="End Sub";
return "";
}
/**
 * Fields arrive one by one and are kept in mdispositivo until the record is complete.
 */
public String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
 //BA.debugLineNum = 51;BA.debugLine="Private Sub Parser_EndElement (Uri As String, Name";
 //BA.debugLineNum = 52;BA.debugLine="Select Name";
switch (BA.switchObjectToInt(_name,"Llave","Tipo","Nombre","Id","Numero","VModelo","VPlacas","AF_Dispositivos_MostrarResult")) {
case 0: {
 //BA.debugLineNum = 54;BA.debugLine="mdispositivo.Put(\"Llave\",text.ToString)";
_mdispositivo.Put((Object)("Llave"),(Object)(_text.ToString()));
 break; }
case 1: {
 //BA.debugLineNum = 56;BA.debugLine="mdispositivo.Put(\"Tipo\",text.ToString)";
_mdispositivo.Put((Object)("Tipo"),(Object)(_text.ToString()));
 break; }
case 2: {
 //BA.debugLineNum = 58;BA.debugLine="mdispositivo.Put(\"Nombre\",text.ToString)";
_mdispositivo.Put((Object)("Nombre"),(Object)(_text.ToString()));
 break; }
case 3: {
 //BA.debugLineNum = 60;BA.debugLine="mdispositivo.Put(\"Id\",text.ToString)";
_mdispositivo.Put((Object)("Id"),(Object)(_text.ToString()));
 break; }
case 4: {
 //BA.debugLineNum = 62;BA.debugLine="mdispositivo.Put(\"Numero\",text.ToString)";
_mdispositivo.Put((Object)("Numero"),(Object)(_text.ToString()));
 break; }
case 5: {
 //BA.debugLineNum = 64;BA.debugLine="mdispositivo.Put(\"VModelo\",text.ToString)";
_mdispositivo.Put((Object)("VModelo"),(Object)(_text.ToString()));
 break; }
// VPlacas ends a record. The fields are joined in a fixed order with commas, and the record ends
// with "@". For example, Llave K, Tipo T, Nombre N, Id 5, Numero 9, VModelo M and VPlacas P give
// "K,T,N,5,9,M,P@". Values that contain "," or "@" would break the split on the receiving side.
case 6: {
 //BA.debugLineNum = 66;BA.debugLine="mdispositivo.Put(\"VPlacas\",text.ToString)";
_mdispositivo.Put((Object)("VPlacas"),(Object)(_text.ToString()));
 //BA.debugLineNum = 67;BA.debugLine="ldispositivos = ldispositivos & _";
_ldispositivos = _ldispositivos+BA.ObjectToString(_mdispositivo.Get((Object)("Llave")))+","+BA.ObjectToString(_mdispositivo.Get((Object)("Tipo")))+","+BA.ObjectToString(_mdispositivo.Get((Object)("Nombre")))+","+BA.ObjectToString(_mdispositivo.Get((Object)("Id")))+","+BA.ObjectToString(_mdispositivo.Get((Object)("Numero")))+","+BA.ObjectToString(_mdispositivo.Get((Object)("VModelo")))+","+BA.ObjectToString(_mdispositivo.Get((Object)("VPlacas")))+"@";
 //BA.debugLineNum = 74;BA.debugLine="mdispositivo.Clear";
_mdispositivo.Clear();
 break; }
// The result element closes after all records, so the full list is sent only once. The delivery is
// delayed, so the receiver runs after parsing ends.
case 7: {
 //BA.debugLineNum = 76;BA.debugLine="CallSubDelayed2(Modulo, Funcion, ldispositivos )";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)(_ldispositivos));
 //BA.debugLineNum = 77;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
}
;
 //BA.debugLineNum = 80;BA.debugLine="End Sub";
return "";
}
/**
 * Only the exact error text counts as failure; any other reply is written to a file and parsed. On
 * failure only the dialog is hidden, and the caller gets no callback.
 */
public String  _resultado(Object _respuesta) throws Exception{
 //BA.debugLineNum = 41;BA.debugLine="Public Sub Resultado(respuesta As Object)";
 //BA.debugLineNum = 42;BA.debugLine="If respuesta.Equals(\"Se produjo un error\") = False";
if (_respuesta.equals("Se produjo un error")==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 43;BA.debugLine="File.WriteString(File.DirInternal, \"dispositivos.";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dispositivos.xml",BA.ObjectToString(_respuesta));
 //BA.debugLineNum = 44;BA.debugLine="leerxml(\"dispositivos.xml\")";
_leerxml("dispositivos.xml");
 }else {
 //BA.debugLineNum = 46;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 //BA.debugLineNum = 48;BA.debugLine="End Sub";
return "";
}
@Override
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
// Values are only read on end tags; start tags need no handling.
public String  _parser_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
return "";
}
}
