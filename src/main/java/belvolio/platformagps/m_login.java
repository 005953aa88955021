package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Logs in through SOAP, sending the password as a hash from c_seguridad, and delivers the text of
 * the result element to the caller's sub.
 */
public class m_login extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // A single BA is kept per instance, while the sub table is static and loaded only
            // once.
            ba = new BA(_ba, this, htSubs, "belvolio.platformagps.m_login");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // This runs _class_globals, which replaces _parser and _seguridad with new objects before
        // _initialize sets them up.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", belvolio.platformagps.m_login.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _modulo = null;
public String _funcion = "";
public anywheresoftware.b4a.objects.SaxParser _parser = null;
public belvolio.platformagps.c_seguridad _seguridad = null;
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
_modulo = new Object();
_funcion = "";
_parser = new anywheresoftware.b4a.objects.SaxParser();
_seguridad = new belvolio.platformagps.c_seguridad();
return "";
}
/**
 * fun names the sub on mod that receives the login result.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _mod,String _fun) throws Exception{
innerInitialize(_ba);
 //Sub Initialize(mod As Object, fun As String)
 //modulo = mod
_modulo = _mod;
 //funcion = fun
_funcion = _fun;
 //Parser.Initialize
_parser.Initialize(ba);
 //seguridad.Initialize
_seguridad._initialize(ba);
 //End Sub
return "";
}
/**
 * Parses the reply file from internal storage, and events go to the Parser_ subs.
 */
public String  _leerxml(String _filexml) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in1 = null;
 //Sub leerxml(filexml As String)
 //Dim in1 As InputStream = File.OpenInput(File.DirInternal, filexml)
_in1 = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// A missing or unreadable file throws before Close is reached.
_in1 = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filexml);
 //Parser.Parse(in1, "Parser")
try {
_parser.Parse(_in1.getObject(),"Parser");
} catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
}
 //in1.Close
_in1.Close();
 //End Sub
return "";
}
/**
 * The dialog is not cancelable, so something must hide it. Either _resultado does on error, or
 * case 0 does on success, or _leerxml does for a reply that cannot be parsed. A well-formed reply that
 * has no result element leaves it showing.
 */
public String  _loguear(String _usuariostr,String _clavestr,String _idtelefono) throws Exception{
belvolio.platformagps.c_soap _login = null;
 //Sub loguear(usuariostr As String, clavestr As String, idtelefono As String)
 //ProgressDialogShow2("Iniciando Sesion...",False)
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Iniciando Sesion..."),anywheresoftware.b4a.keywords.Common.False);
 //Dim login As c_soap
_login = new belvolio.platformagps.c_soap();
 //login.Initialize("AF_Usuario_Login2",Me,"Resultado")
_login._initialize(ba,"AF_Usuario_Login2",this,"Resultado");
 //login.AddField("Usuario",usuariostr)
_login._addfield("Usuario",_usuariostr);
 //login.AddField("Clave",seguridad.sha256(clavestr))
_login._addfield("Clave",_seguridad._sha256(_clavestr));
 //login.AddField("Interfaz","Android")
_login._addfield("Interfaz","Android");
 //login.AddField("IdDispositivo",idtelefono)
_login._addfield("IdDispositivo",_idtelefono);
 //login.SendRequest()
_login._sendrequest();
 //End Sub
return "";
}
public String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
 //Sub Parser_EndElement (Uri As String, Name As String, Text As StringBuilder)
 //Select Name
switch (BA.switchObjectToInt(_name,"AF_Usuario_Login2Result")) {
// The delayed call means the receiver runs after the parse completes.
case 0: {
 //CallSubDelayed2(modulo,funcion,Text.ToString)
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)(_text.ToString()));
 //ProgressDialogHide()
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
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
 * An exact match with the error text skips parsing, and the caller's sub is never called.
 */
public String  _resultado(Object _xml) throws Exception{
 //Sub Resultado(xml)
 //If xml <> "Se produjo un error" Then
if ((_xml).equals((Object)("Se produjo un error")) == false) { 
 //File.WriteString(File.DirInternal, "login.xml", xml)
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login.xml",BA.ObjectToString(_xml));
 //leerxml("login.xml")
_leerxml("login.xml");
 }else {
 //ProgressDialogHide()
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 //End Sub
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Dispatch falls back to reflection, because this always returns SubNotFound.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
