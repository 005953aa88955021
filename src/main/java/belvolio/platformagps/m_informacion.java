/*
 * Asks a SOAP service for the details of one stored position record and hands the raw text of the
 * result element to a caller. _initialize stores the receiving object and sub name.
 * _posicion_informacion sends AF_Posicion_Informacion with _resultado as the reply handler.
 * _resultado writes the reply to informacion.xml in the internal directory and _leerxml parses it,
 * which raises _parser_endelement. No dialog is shown here, but the error paths hide one,
 * presumably opened by the caller.
 */
package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class m_informacion extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Builds the BA once per instance and reuses the static sub table, but reruns class_globals on
	 * every call, so each _initialize starts from fresh defaults.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvolio.platformagps.m_informacion");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", belvolio.platformagps.m_informacion.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _modulo = null;
public String _funcion = "";
public anywheresoftware.b4a.objects.SaxParser _parser = null;
/**
 * Created in class_globals and initialized in _initialize.
 */
public anywheresoftware.b4a.objects.collections.Map _minformacion = null;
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
_minformacion = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * fun names the sub on mod that receives the result text; it is converted to a string before being
 * stored.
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
 //minformacion.Initialize
_minformacion.Initialize();
 //End Sub
return "";
}
public String  _leerxml(String _filexml) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in1 = null;
 //Sub leerxml(filexml As String)
 //Dim in1 As InputStream = File.OpenInput(File.DirInternal,filexml)
_in1 = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// Opened outside the try, so a failure to open the file propagates to the caller instead of being
// swallowed.
_in1 = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filexml);
 //Parser.Parse(in1, "Parser")
try {
// Synchronous; each element raises the Parser_ events on this object before Parse returns.
_parser.Parse(_in1.getObject(),"Parser");
} catch (Exception e) {
// On a parse failure the exception is recorded and the dialog is hidden, so the user is not left
// waiting. The caller's sub is not called unless the result tag had already closed.
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
}
 //in1.Close
_in1.Close();
 //End Sub
return "";
}
/**
 * Only the closing result tag matters. Any other name maps to -1, matches no case and is ignored.
 */
public String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
 //Sub Parser_EndElement (Uri As String, Name As String, Text As StringBuilder)
 //Select Name
switch (BA.switchObjectToInt(_name,"AF_Posicion_InformacionResult")) {
// Passes the accumulated element text unchanged as a delayed call, which runs after the current
// event completes.
case 0: {
 //CallSubDelayed2(modulo,funcion,Text.ToString)
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)(_text.ToString()));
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
 * The record id is sent as given. The reply comes back asynchronously through _resultado.
 */
public String  _posicion_informacion(String _usuariostr,String _clavestr,String _idregistro) throws Exception{
belvolio.platformagps.c_soap _posinformacion = null;
 //Sub posicion_informacion(usuariostr As String, clavestr As String, idregistro As String)
 //Dim posinformacion As c_soap
_posinformacion = new belvolio.platformagps.c_soap();
 //posinformacion.Initialize("AF_Posicion_Informacion", Me, "Resultado")
_posinformacion._initialize(ba,"AF_Posicion_Informacion",this,"Resultado");
 //posinformacion.AddField("Usuario",usuariostr)
_posinformacion._addfield("Usuario",_usuariostr);
 //posinformacion.AddField("Clave",clavestr)
_posinformacion._addfield("Clave",_clavestr);
 //posinformacion.AddField("Interfaz","Android")
_posinformacion._addfield("Interfaz","Android");
 //posinformacion.AddField("IdRegistro",idregistro)
_posinformacion._addfield("IdRegistro",_idregistro);
 //Log("Consultar Informacion del Registros: "& idregistro)
anywheresoftware.b4a.keywords.Common.LogImpl("550135047","Consultar Informacion del Registros: "+_idregistro,0);
 //posinformacion.sendrequest
_posinformacion._sendrequest();
 //End Sub
return "";
}
/**
 * Only a reply exactly equal to the error text skips parsing; that path hides the dialog. Any
 * other reply overwrites informacion.xml and is parsed. On a successful parse, no code in this
 * class touches the dialog.
 */
public String  _resultado(Object _xml) throws Exception{
 //Sub Resultado(xml)
 //If xml <> "Se produjo un error" Then
if ((_xml).equals((Object)("Se produjo un error")) == false) { 
 //File.WriteString(File.DirInternal, "informacion.xml", xml)
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"informacion.xml",BA.ObjectToString(_xml));
 //leerxml("informacion.xml")
_leerxml("informacion.xml");
 }else {
 //ProgressDialogHide()
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 //End Sub
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Stores the sender and reports every name as not found, leaving sub lookup to the BA.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
