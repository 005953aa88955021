package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Sends user administration requests through c_soap. The reply arrives in Resultado, is saved to
 * usuarios.xml and then parsed. Each outcome goes to the sub named funcion on modulo as one
 * string, via CallSubDelayed2. The list text, the record map and the file are shared, so only one
 * request should be in flight at a time.
 */
public class m_usuarios extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvolio.platformagps.m_usuarios");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", belvolio.platformagps.m_usuarios.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _modulo = null;
public String _funcion = "";
public anywheresoftware.b4a.objects.SaxParser _parser = null;
/**
 * Collects the user list, one entry per user, as Usuario,Movil,CorreoElectronico followed by #.
 * For example, two users give "u1,m1,e1#u2,m2,e2#", and no users give an empty string. Each AF_
 * call clears it first.
 */
public String _lusuarios = "";
public anywheresoftware.b4a.objects.collections.Map _musuario = null;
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
 * vNombre and VApellido are always sent as "ND" and VIdCliente as "0". Field names go out exactly
 * as spelled here. Unlike the other requests, this progress dialog can be cancelled by the user.
 */
public String  _af_usuario_agregar(String _usuario,String _clave,String _interfaz,String _vusuario,String _vmovil,String _vcorreoelectronico,String _vclave,String _vadministrador,String _vtipo) throws Exception{
belvolio.platformagps.c_soap _soap = null;
 //BA.debugLineNum = 146;BA.debugLine="Public Sub AF_Usuario_Agregar(Usuario As String, C";
 //BA.debugLineNum = 147;BA.debugLine="ProgressDialogShow2(\"Agregando usuario...\",True)";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Agregando usuario..."),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 149;BA.debugLine="lusuarios = \"\"";
_lusuarios = "";
 //BA.debugLineNum = 151;BA.debugLine="Dim soap As c_soap";
_soap = new belvolio.platformagps.c_soap();
 //BA.debugLineNum = 152;BA.debugLine="soap.Initialize(\"AF_Usuario_Agregar\", Me , \"Resulta";
_soap._initialize(ba,"AF_Usuario_Agregar",this,"Resultado");
 //BA.debugLineNum = 153;BA.debugLine="soap.AddField(\"Usuario\", Usuario)";
_soap._addfield("Usuario",_usuario);
 //BA.debugLineNum = 154;BA.debugLine="soap.AddField(\"Clave\",Clave)";
_soap._addfield("Clave",_clave);
 //BA.debugLineNum = 155;BA.debugLine="soap.AddField(\"Interfaz\",  Interfaz)";
_soap._addfield("Interfaz",_interfaz);
 //BA.debugLineNum = 156;BA.debugLine="soap.AddField(\"vNombre\",  \"ND\")";
_soap._addfield("vNombre","ND");
 //BA.debugLineNum = 157;BA.debugLine="soap.AddField(\"VApellido\",  \"ND\")";
_soap._addfield("VApellido","ND");
 //BA.debugLineNum = 158;BA.debugLine="soap.AddField(\"VCorreoElectronico\",  vCorreoElec";
_soap._addfield("VCorreoElectronico",_vcorreoelectronico);
 //BA.debugLineNum = 159;BA.debugLine="soap.AddField(\"VMovil\",  vMovil)";
_soap._addfield("VMovil",_vmovil);
 //BA.debugLineNum = 160;BA.debugLine="soap.AddField(\"VUsuario\",  vUsuario)";
_soap._addfield("VUsuario",_vusuario);
 //BA.debugLineNum = 161;BA.debugLine="soap.AddField(\"VClave\",  vClave)";
_soap._addfield("VClave",_vclave);
 //BA.debugLineNum = 162;BA.debugLine="soap.AddField(\"VAdministrador\",  vAdministrador";
_soap._addfield("VAdministrador",_vadministrador);
 //BA.debugLineNum = 163;BA.debugLine="soap.AddField(\"VTipo\",  vTipo)";
_soap._addfield("VTipo",_vtipo);
 //BA.debugLineNum = 164;BA.debugLine="soap.AddField(\"VIdCliente\",  0)";
_soap._addfield("VIdCliente",BA.NumberToString(0));
 //BA.debugLineNum = 165;BA.debugLine="soap.Sendrequest";
_soap._sendrequest();
 //BA.debugLineNum = 166;BA.debugLine="End Sub";
return "";
}
/**
 * Reports "Clave reseteada" to funcion only when the service answers "true".
 */
public String  _af_usuario_clave_resetear(String _usuario,String _clave,String _interfaz,String _vusuario) throws Exception{
belvolio.platformagps.c_soap _soap = null;
 //BA.debugLineNum = 129;BA.debugLine="Public Sub AF_Usuario_Clave_Resetear(Usuario As St";
 //BA.debugLineNum = 130;BA.debugLine="ProgressDialogShow2(\"Reseteando clave...\",False)";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Reseteando clave..."),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 132;BA.debugLine="lusuarios = \"\"";
_lusuarios = "";
 //BA.debugLineNum = 134;BA.debugLine="Dim soap As c_soap";
_soap = new belvolio.platformagps.c_soap();
 //BA.debugLineNum = 135;BA.debugLine="soap.Initialize(\"AF_Usuario_Clave_Resetear\", Me ,";
_soap._initialize(ba,"AF_Usuario_Clave_Resetear",this,"Resultado");
 //BA.debugLineNum = 136;BA.debugLine="soap.AddField(\"Usuario\", Usuario)";
_soap._addfield("Usuario",_usuario);
 //BA.debugLineNum = 137;BA.debugLine="soap.AddField(\"Clave\",Clave)";
_soap._addfield("Clave",_clave);
 //BA.debugLineNum = 138;BA.debugLine="soap.AddField(\"Interfaz\",  Interfaz)";
_soap._addfield("Interfaz",_interfaz);
 //BA.debugLineNum = 139;BA.debugLine="soap.AddField(\"VUsuario\",  vUsuario)";
_soap._addfield("VUsuario",_vusuario);
 //BA.debugLineNum = 140;BA.debugLine="soap.Sendrequest";
_soap._sendrequest();
 //BA.debugLineNum = 142;BA.debugLine="End Sub";
return "";
}
/**
 * Reports "Usuario eliminado" to funcion only when the service answers "true".
 */
public String  _af_usuario_eliminar(String _usuario,String _clave,String _interfaz,String _vusuario) throws Exception{
belvolio.platformagps.c_soap _soap = null;
 //BA.debugLineNum = 112;BA.debugLine="Public Sub AF_Usuario_Eliminar(Usuario As String,";
 //BA.debugLineNum = 113;BA.debugLine="ProgressDialogShow2(\"Eliminando usuario...\",False)";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Eliminando usuario..."),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 115;BA.debugLine="lusuarios = \"\"";
_lusuarios = "";
 //BA.debugLineNum = 117;BA.debugLine="Dim soap As c_soap";
_soap = new belvolio.platformagps.c_soap();
 //BA.debugLineNum = 118;BA.debugLine="soap.Initialize(\"AF_Usuario_Eliminar\", Me , \"Resul";
_soap._initialize(ba,"AF_Usuario_Eliminar",this,"Resultado");
 //BA.debugLineNum = 119;BA.debugLine="soap.AddField(\"Usuario\", Usuario)";
_soap._addfield("Usuario",_usuario);
 //BA.debugLineNum = 120;BA.debugLine="soap.AddField(\"Clave\",Clave)";
_soap._addfield("Clave",_clave);
 //BA.debugLineNum = 121;BA.debugLine="soap.AddField(\"Interfaz\",  Interfaz)";
_soap._addfield("Interfaz",_interfaz);
 //BA.debugLineNum = 122;BA.debugLine="soap.AddField(\"VUsuario\",  vUsuario)";
_soap._addfield("VUsuario",_vusuario);
 //BA.debugLineNum = 123;BA.debugLine="soap.Sendrequest";
_soap._sendrequest();
 //BA.debugLineNum = 125;BA.debugLine="End Sub";
return "";
}
/**
 * The reply is turned into the # separated list in lusuarios and passed to funcion.
 */
public String  _af_usuarios_mostrar(String _usuario,String _clave,String _interfaz) throws Exception{
belvolio.platformagps.c_soap _soap = null;
 //BA.debugLineNum = 95;BA.debugLine="Public Sub AF_Usuarios_Mostrar(Usuario As String,";
 //BA.debugLineNum = 96;BA.debugLine="ProgressDialogShow2(\"Cargando usuarios...\",False)";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Cargando usuarios..."),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 98;BA.debugLine="lusuarios = \"\"";
_lusuarios = "";
 //BA.debugLineNum = 100;BA.debugLine="Dim soap As c_soap";
_soap = new belvolio.platformagps.c_soap();
 //BA.debugLineNum = 101;BA.debugLine="soap.Initialize(\"AF_Usuarios_Mostrar\", Me , \"Resul";
_soap._initialize(ba,"AF_Usuarios_Mostrar",this,"Resultado");
 //BA.debugLineNum = 102;BA.debugLine="soap.AddField(\"Usuario\", Usuario)";
_soap._addfield("Usuario",_usuario);
 //BA.debugLineNum = 103;BA.debugLine="soap.AddField(\"Clave\",Clave)";
_soap._addfield("Clave",_clave);
 //BA.debugLineNum = 104;BA.debugLine="soap.AddField(\"Interfaz\",  Interfaz)";
_soap._addfield("Interfaz",_interfaz);
 //BA.debugLineNum = 105;BA.debugLine="soap.Sendrequest";
_soap._sendrequest();
 //BA.debugLineNum = 107;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 8;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 11;BA.debugLine="Private  modulo  As Object ' Modulo o porcion de c";
_modulo = new Object();
 //BA.debugLineNum = 12;BA.debugLine="Private  funcion  As String  'Que funcion sera lla";
_funcion = "";
 //BA.debugLineNum = 15;BA.debugLine="Private parser As SaxParser";
_parser = new anywheresoftware.b4a.objects.SaxParser();
 //BA.debugLineNum = 16;BA.debugLine="Private lusuarios As String";
_lusuarios = "";
 //BA.debugLineNum = 17;BA.debugLine="Dim musuario As Map";
_musuario = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 19;BA.debugLine="End Sub";
return "";
}
/**
 * funcion is the name of a sub on modulo that takes one string. The parser must be initialized
 * here before Leerxml runs.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _modulo1,String _funcion1) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 22;BA.debugLine="Public Sub Initialize(modulo1 As Object, funcion1";
 //BA.debugLineNum = 23;BA.debugLine="modulo = modulo1";
_modulo = _modulo1;
 //BA.debugLineNum = 24;BA.debugLine="funcion = funcion1";
_funcion = _funcion1;
 //BA.debugLineNum = 26;BA.debugLine="parser.Initialize";
_parser.Initialize(ba);
 //BA.debugLineNum = 27;BA.debugLine="lusuarios = \"\"";
_lusuarios = "";
 //BA.debugLineNum = 28;BA.debugLine="musuario.Initialize";
_musuario.Initialize();
 //BA.debugLineNum = 29;BA.debugLine="End Sub";
return "";
}
/**
 * Opening the file is outside the try, so a missing file throws out to the caller. A parse failure
 * is caught and hides the dialog, and funcion is not called. The stream is closed in both cases.
 */
public String  _leerxml(String _archivo) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _is = null;
 //BA.debugLineNum = 32;BA.debugLine="Sub Leerxml(archivo As String)";
 //BA.debugLineNum = 33;BA.debugLine="Dim is As InputStream 'connect to your file";
_is = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
 //BA.debugLineNum = 34;BA.debugLine="is = File.OpenInput(File.DirInternal, archivo)";
_is = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_archivo);
 //BA.debugLineNum = 35;BA.debugLine="parser.Parse(is,\"Parser\")";
try {
// The "Parser" prefix routes the SAX events to Parser_StartElement and Parser_EndElement.
_parser.Parse((java.io.InputStream)(_is.getObject()),"Parser");
} catch (Exception e) {
ba.setLastException(e);
// The dialog is hidden here because a failed parse may never reach the result element that would
// hide it.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
}
 //BA.debugLineNum = 36;BA.debugLine="is.Close";
_is.Close();
 //BA.debugLineNum = 37;BA.debugLine="End Sub";
return "";
}
/**
 * A record is appended only when CorreoElectronico ends, which also clears the map. So
 * CorreoElectronico must close each user. Usuario or Movil arriving after it would be carried into
 * the next record.
 */
public String  _parser_endelement(String _uri,String _elemento,anywheresoftware.b4a.keywords.StringBuilderWrapper _contenido) throws Exception{
 //BA.debugLineNum = 39;BA.debugLine="Sub Parser_EndElement (uri As String, element As S";
 //BA.debugLineNum = 40;BA.debugLine="Select element";
switch (BA.switchObjectToInt(_elemento,"Usuario","Movil","CorreoElectronico","AF_Usuarios_MostrarResult","AF_Usuario_EliminarResult","AF_Usuario_Clave_ResetearResult","AF_Usuario_AgregarResult")) {
case 0:
 //BA.debugLineNum = 42;BA.debugLine="musuario.Put(\"Usuario\",content)";
_musuario.Put((Object)("Usuario"),(Object)(_contenido.ToString()));
 break;
case 1:
 //BA.debugLineNum = 43;BA.debugLine="Case \"Movil\"";
 //BA.debugLineNum = 44;BA.debugLine="musuario.Put(\"Movil\",content)";
_musuario.Put((Object)("Movil"),(Object)(_contenido.ToString()));
 break;
case 2:
 //BA.debugLineNum = 45;BA.debugLine="Case \"CorreoElectronico\"";
 //BA.debugLineNum = 46;BA.debugLine="musuario.Put(\"CorreoElectronico\",content)";
_musuario.Put((Object)("CorreoElectronico"),(Object)(_contenido.ToString()));
 //BA.debugLineNum = 47;BA.debugLine="lusuarios = lusuarios & musuario.Get(\"Usuario\")";
_lusuarios = _lusuarios+BA.ObjectToString(_musuario.Get((Object)("Usuario")))+","+BA.ObjectToString(_musuario.Get((Object)("Movil")))+","+BA.ObjectToString(_musuario.Get((Object)("CorreoElectronico")))+"#";
 //BA.debugLineNum = 48;BA.debugLine="musuario.Clear";
_musuario.Clear();
 break;
// The list is delivered only once the result element closes, after all records are appended.
case 3:
 //BA.debugLineNum = 51;BA.debugLine="Log(lusuarios)";
anywheresoftware.b4a.keywords.Common.LogImpl("553542923",_lusuarios,0);
 //BA.debugLineNum = 52;BA.debugLine="CallSubDelayed2(modulo, funcion , lusuarios)";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)(_lusuarios));
 //BA.debugLineNum = 53;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break;
// Only the exact text "true" reaches funcion. Any other reply just hides the dialog, and the
// caller receives nothing.
case 4:
 //BA.debugLineNum = 57;BA.debugLine="If content.ToString = \"true\" Then";
if ((_contenido.ToString()).equals("true")) {
 //BA.debugLineNum = 58;BA.debugLine="CallSubDelayed2(modulo, funcion , \"Usuario elimi";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)("Usuario eliminado"));
 //BA.debugLineNum = 59;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
 //BA.debugLineNum = 61;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 break;
// Only the exact text "true" reaches funcion. Otherwise the caller receives nothing.
case 5:
 //BA.debugLineNum = 64;BA.debugLine="If content.ToString = \"true\" Then";
if ((_contenido.ToString()).equals("true")) {
 //BA.debugLineNum = 65;BA.debugLine="CallSubDelayed2(modulo, funcion , \"Clave reseteada";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)("Clave reseteada"));
 //BA.debugLineNum = 66;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
 //BA.debugLineNum = 68;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 break;
// The reply text is passed on unchanged, whatever it contains.
case 6:
 //BA.debugLineNum = 70;BA.debugLine="CallSubDelayed2(modulo, funcion , content.ToStrin";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)(_contenido.ToString()));
 //BA.debugLineNum = 71;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break;
}
;
 //BA.debugLineNum = 73;BA.debugLine="End Sub";
return "";
}
public String  _parser_startelement(String _uri,String _elemento,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _atributos) throws Exception{
 //BA.debugLineNum = 75;BA.debugLine="Sub Parser_StartElement (uri As String, element As";
 //BA.debugLineNum = 77;BA.debugLine="End Sub";
return "";
}
/**
 * c_soap calls this, because every request registers "Resultado" as the reply sub. Only the exact
 * error text is treated as failure. Any other reply overwrites usuarios.xml and is parsed.
 * respuesta must not be null, because equals is called on it.
 */
public String  _resultado(Object _respuesta) throws Exception{
 //BA.debugLineNum = 79;BA.debugLine="Sub Resultado(respuesta As Object)";
 //BA.debugLineNum = 81;BA.debugLine="If  respuesta <> \"Se produjo un error\"  Then";
if ((_respuesta).equals((Object)("Se produjo un error")) == false) { 
 //BA.debugLineNum = 83;BA.debugLine="File.WriteString(File.DirInternal, \"usuarios.xml\"";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"usuarios.xml",BA.ObjectToString(_respuesta));
 //BA.debugLineNum = 84;BA.debugLine="Leerxml(\"usuarios.xml\")";
_leerxml("usuarios.xml");
 }else {
 //BA.debugLineNum = 87;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 //BA.debugLineNum = 93;BA.debugLine="End Sub";
return "";
}
/**
 * Returns SubNotFound so BA resolves the Parser and Resultado subs through htSubs by reflection.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
