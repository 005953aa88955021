package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Sends one device command request. The text of the result element is passed as a string to
 * funcion on modulo.
 */
public class m_comandos extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * This field is static and shared by all instances. Only the first instance to initialize
	 * loads it.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvolio.platformagps.m_comandos");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Class_Globals runs on every call, so a repeated _initialize recreates parser and clears
        // modulo and funcion.
        if (BA.isShellModeRuntimeCheck(ba)) 
			 {this.getClass().getMethod("_class_globals", belvolio.platformagps.m_comandos.class).invoke(this, new Object[] {null});}else {ba.raiseEvent2(null, true, "class_globals", false);}
 
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public Object _modulo = null;
public String _funcion = "";
public anywheresoftware.b4a.objects.SaxParser _parser = null;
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
 //BA.debugLineNum = 14;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 15;BA.debugLine="Private modulo As Object";
_modulo = new Object();
 //BA.debugLineNum = 16;BA.debugLine="Private funcion As String";
_funcion = "";
 //BA.debugLineNum = 17;BA.debugLine="Private parser As SaxParser";
_parser = new anywheresoftware.b4a.objects.SaxParser();
 //BA.debugLineNum = 18;BA.debugLine="End Sub";
return "";
}
/**
 * Interfaz is always "android". This sub shows no progress dialog itself, while _resultado and
 * _leerxml hide whatever dialog is open. "Resultado" must match the _resultado sub below.
 */
public String  _dispositivos_comandos(String _usuario,String _clave,String _dispositivo,String _comando,String _parametros,String _parametros2) throws Exception{
belvolio.platformagps.c_soap _soap = null;
 //BA.debugLineNum = 36;BA.debugLine="Public Sub dispositivos_Comandos(usuario As String";
 //BA.debugLineNum = 37;BA.debugLine="Dim soap As c_soap";
_soap = new belvolio.platformagps.c_soap();
 //BA.debugLineNum = 38;BA.debugLine="soap.initialize(\"AF_Dispositivos_Comandos\", Me, \"";
_soap._initialize(ba,"AF_Dispositivos_Comandos",this,"Resultado");
 //BA.debugLineNum = 39;BA.debugLine="soap.addfield(\"Usuario\", usuario)";
_soap._addfield("Usuario",_usuario);
 //BA.debugLineNum = 40;BA.debugLine="soap.addfield(\"Clave\", clave)";
_soap._addfield("Clave",_clave);
 //BA.debugLineNum = 41;BA.debugLine="soap.addfield(\"Interfaz\", \"android\")";
_soap._addfield("Interfaz","android");
 //BA.debugLineNum = 42;BA.debugLine="soap.addfield(\"Dispositivo\", dispositivo)";
_soap._addfield("Dispositivo",_dispositivo);
 //BA.debugLineNum = 43;BA.debugLine="soap.addfield(\"Comando\", comando)";
_soap._addfield("Comando",_comando);
 //BA.debugLineNum = 44;BA.debugLine="soap.addfield(\"Parametros\", parametros)";
_soap._addfield("Parametros",_parametros);
 //BA.debugLineNum = 45;BA.debugLine="soap.addfield(\"Parametros2\",parametros2)";
_soap._addfield("Parametros2",_parametros2);
 //BA.debugLineNum = 46;BA.debugLine="soap.sendrequest";
_soap._sendrequest();
 //BA.debugLineNum = 48;BA.debugLine="End Sub";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _objeto,Object _sub) throws Exception{
// This call must come first, or Class_Globals would overwrite modulo, funcion and parser.
innerInitialize(_ba);
 //BA.debugLineNum = 20;BA.debugLine="Public Sub Initialize(objeto As Object, sub As Obj";
 //BA.debugLineNum = 21;BA.debugLine="modulo = objeto";
_modulo = _objeto;
 //BA.debugLineNum = 22;BA.debugLine="funcion = sub";
_funcion = BA.ObjectToString(_sub);
 //BA.debugLineNum = 24;BA.debugLine="parser.Initialize";
_parser.Initialize(ba);
 //BA.debugLineNum = 25;BA.debugLine="End Sub";
return "";
}
/**
 * Parse errors are caught: they are recorded, the dialog is hidden, and the stream is still
 * closed. Errors from OpenInput are not caught and reach the caller.
 */
public String  _leerxml(String _nombre) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _ins = null;
 //BA.debugLineNum = 60;BA.debugLine="Private Sub Leerxml(nombre As String)";
 //BA.debugLineNum = 61;BA.debugLine="Dim ins As InputStream";
_ins = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
 //BA.debugLineNum = 64;BA.debugLine="ins = File.OpenInput(File.DirInternal, nombre)";
_ins = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nombre);
 //BA.debugLineNum = 67;BA.debugLine="parser.Parse(ins, \"Parser\")";
try {
// Events fire while parsing. If parsing fails after the result element was handled, the call to
// funcion has already been queued and still runs.
_parser.Parse((java.io.InputStream)(_ins.getObject()),"Parser");
} catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
}
 //BA.debugLineNum = 68;BA.debugLine="ins.Close";
_ins.Close();
 //BA.debugLineNum = 69;BA.debugLine="End Sub";
return "";
}
public String  _parser_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
 //BA.debugLineNum = 118;BA.debugLine="Private Sub Parser_StartElement (Uri As String, Na";
 //BA.debugLineNum = 134;BA.debugLine="End Sub";
return "";
}
/**
 * Only this exact element name is handled. Its text is passed without checks, so an empty element
 * sends "" to funcion.
 */
public String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
 //BA.debugLineNum = 73;BA.debugLine="Private Sub Parser_EndElement (Uri As String, Name";
 //BA.debugLineNum = 77;BA.debugLine="Select Name";
switch (BA.switchObjectToInt(_name,"AF_Dispositivos_ComandosResult")) {
case 0: {
 //BA.debugLineNum = 78;BA.debugLine="CallSubDelayed2(modulo, funcion, text.ToString)";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)(_text.ToString()));
break; }
}
;
 //BA.debugLineNum = 111;BA.debugLine="End Sub";
return "";
}
/**
 * On the exact error text only the dialog is hidden, and funcion is not called. lista must be
 * non-null. Any other value overwrites comandos.xml and is parsed.
 */
public String  _resultado(Object _lista) throws Exception{
 //BA.debugLineNum = 42;BA.debugLine="Sub Resultado(lista As Object)";
 //BA.debugLineNum = 43;BA.debugLine="If lista = \"Se produjo un error\" Then";
if ((_lista).equals((Object)("Se produjo un error"))) { 
 //BA.debugLineNum = 47;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
 //BA.debugLineNum = 49;BA.debugLine="File.WriteString(File.DirInternal, \"comandos.xml\"";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"comandos.xml",BA.ObjectToString(_lista));
 //BA.debugLineNum = 50;BA.debugLine="Leerxml(\"comandos.xml\")";
_leerxml("comandos.xml");
 };
 //BA.debugLineNum = 52;BA.debugLine="End Sub";
return "";
}
/**
 * This method records the sender and always returns SubNotFound, so no sub is dispatched from
 * here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
