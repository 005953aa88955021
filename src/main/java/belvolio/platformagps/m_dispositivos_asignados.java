package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Lists, adds and removes the devices assigned to a user through SOAP. Each result is reported to
 * funcion on modulo.
 */
public class m_dispositivos_asignados extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "belvolio.platformagps.m_dispositivos_asignados");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Class_Globals must run first so that Initialize can set up the parser and map it
        // creates.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", m_dispositivos_asignados.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _modulo = null;
public String _funcion = "";
public anywheresoftware.b4a.objects.SaxParser _parser = null;
public anywheresoftware.b4a.objects.collections.Map _dispositivoasignado = null;
public String _ldispositivosasignados = "";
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
 * Clears leftover state from earlier calls. The reply is reported as "Dispositivo Agregado" when
 * its result element closes.
 */
public String  _af_dispositivos_asignados_agregar(String _usuario,String _clave,String _interfaz,String _usuario_agregar,String _dispositivo_agregar) throws Exception{
c_soap _soap = null;
 //BA.debugLineNum = 35;BA.debugLine="Public Sub AF_Dispositivos_Asignados_Agregar(usuari";
 //BA.debugLineNum = 36;BA.debugLine="ProgressDialogShow2(\"Agregando dispositivo...\", Tr";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Agregando dispositivo..."),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 37;BA.debugLine="dispositivoasignado.Clear";
_dispositivoasignado.Clear();
 //BA.debugLineNum = 38;BA.debugLine="ldispositivosasignados = \"\"";
_ldispositivosasignados = "";
 //BA.debugLineNum = 39;BA.debugLine="Dim soap As c_soap";
_soap = new c_soap();
 //BA.debugLineNum = 40;BA.debugLine="soap.Initialize(\"AF_Dispositivos_Asignados_Agregar";
_soap._initialize(ba,"AF_Dispositivos_Asignados_Agregar",this,"Resultado");
 //BA.debugLineNum = 41;BA.debugLine="soap.addField(\"Usuario\", usuario)";
_soap._addfield("Usuario",_usuario);
 //BA.debugLineNum = 42;BA.debugLine="soap.addField(\"Clave\", clave)";
_soap._addfield("Clave",_clave);
 //BA.debugLineNum = 43;BA.debugLine="soap.addField(\"Interfaz\", interfaz)";
_soap._addfield("Interfaz",_interfaz);
 //BA.debugLineNum = 44;BA.debugLine="soap.addField(\"VUsuario\", usuario_agregar)";
_soap._addfield("VUsuario",_usuario_agregar);
 //BA.debugLineNum = 45;BA.debugLine="soap.addField(\"VDispositivo\", dispositivo_agregar)";
_soap._addfield("VDispositivo",_dispositivo_agregar);
 //BA.debugLineNum = 46;BA.debugLine="soap.SendRequest";
_soap._sendrequest();
 //BA.debugLineNum = 47;BA.debugLine="End Sub";
return "";
}
/**
 * Same flow as the add call. The reply is reported as "Dispositivo Eliminado" when its result
 * element closes.
 */
public String  _af_dispositivos_asignados_eliminar(String _usuario,String _clave,String _interfaz,String _usuario_eliminar,String _dispositivo_eliminar) throws Exception{
c_soap _soap = null;
 //BA.debugLineNum = 23;BA.debugLine="Public Sub AF_Dispositivos_Asignados_Eliminar(usuar";
 //BA.debugLineNum = 24;BA.debugLine="ProgressDialogShow2(\"Eliminando dispositivo...\", Tr";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Eliminando dispositivo..."),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 25;BA.debugLine="dispositivoasignado.Clear";
_dispositivoasignado.Clear();
 //BA.debugLineNum = 26;BA.debugLine="ldispositivosasignados = \"\"";
_ldispositivosasignados = "";
 //BA.debugLineNum = 27;BA.debugLine="Dim soap As c_soap";
_soap = new c_soap();
 //BA.debugLineNum = 28;BA.debugLine="soap.Initialize(\"AF_Dispositivos_Asignados_Eliminar";
_soap._initialize(ba,"AF_Dispositivos_Asignados_Eliminar",this,"Resultado");
 //BA.debugLineNum = 29;BA.debugLine="soap.addField(\"Usuario\", usuario)";
_soap._addfield("Usuario",_usuario);
 //BA.debugLineNum = 30;BA.debugLine="soap.addField(\"Clave\", clave)";
_soap._addfield("Clave",_clave);
 //BA.debugLineNum = 31;BA.debugLine="soap.addField(\"Interfaz\", interfaz)";
_soap._addfield("Interfaz",_interfaz);
 //BA.debugLineNum = 32;BA.debugLine="soap.addField(\"VUsuario\", usuario_eliminar)";
_soap._addfield("VUsuario",_usuario_eliminar);
 //BA.debugLineNum = 33;BA.debugLine="soap.addField(\"VDispositivo\", dispositivo_eliminar)";
_soap._addfield("VDispositivo",_dispositivo_eliminar);
 //BA.debugLineNum = 34;BA.debugLine="soap.SendRequest";
_soap._sendrequest();
 //BA.debugLineNum = 35;BA.debugLine="End Sub";
return "";
}
/**
 * The result is a list in which each record is "Nombre,Placas,Modelo,Tipo@" and records are simply
 * joined together.
 */
public String  _af_dispositivos_asignados_mostrar(String _usuario,String _clave,String _interfaz,String _usuario_mostrar) throws Exception{
c_soap _soap = null;
 //BA.debugLineNum = 11;BA.debugLine="Public Sub AF_Dispositivos_Asignados_Mostrar(usuari";
 //BA.debugLineNum = 12;BA.debugLine="ProgressDialogShow2(\"Cargando dispositivos...\", Tr";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Cargando dispositivos..."),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 13;BA.debugLine="dispositivoasignado.Clear";
_dispositivoasignado.Clear();
 //BA.debugLineNum = 14;BA.debugLine="ldispositivosasignados = \"\"";
_ldispositivosasignados = "";
 //BA.debugLineNum = 15;BA.debugLine="Dim soap As c_soap";
_soap = new c_soap();
 //BA.debugLineNum = 16;BA.debugLine="soap.Initialize(\"AF_Dispositivos_Asignados_Mostrar";
_soap._initialize(ba,"AF_Dispositivos_Asignados_Mostrar",this,"Resultado");
 //BA.debugLineNum = 17;BA.debugLine="soap.addField(\"Usuario\", usuario)";
_soap._addfield("Usuario",_usuario);
 //BA.debugLineNum = 18;BA.debugLine="soap.addField(\"Clave\", clave)";
_soap._addfield("Clave",_clave);
 //BA.debugLineNum = 19;BA.debugLine="soap.addField(\"Interfaz\",interfaz)";
_soap._addfield("Interfaz",_interfaz);
 //BA.debugLineNum = 20;BA.debugLine="soap.addField(\"VUsuario\", usuario_mostrar)";
_soap._addfield("VUsuario",_usuario_mostrar);
 //BA.debugLineNum = 21;BA.debugLine="soap.SendRequest";
_soap._sendrequest();
 //BA.debugLineNum = 22;BA.debugLine="End Sub";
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
 //BA.debugLineNum = 6;BA.debugLine="Private dispositivoasignado As Map";
_dispositivoasignado = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 7;BA.debugLine="Private ldispositivosasignados As String";
_ldispositivosasignados = "";
 //BA.debugLineNum = 8;BA.debugLine="End Sub";
return "";
}
/**
 * The same target and sub receive the results of all three operations, so the receiver has to tell
 * the list apart from the fixed status strings.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _modulo1,Object _funcion1) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 10;BA.debugLine="Sub Initialize(modulo1 As Object, funcion1 As Obje";
 //BA.debugLineNum = 11;BA.debugLine="modulo = modulo1";
_modulo = _modulo1;
 //BA.debugLineNum = 12;BA.debugLine="funcion = funcion1";
_funcion = BA.ObjectToString(_funcion1);
 //BA.debugLineNum = 51;BA.debugLine="parser.Initialize";
_parser.Initialize(ba);
 //BA.debugLineNum = 52;BA.debugLine="dispositivoasignado.Initialize";
_dispositivoasignado.Initialize();
 //BA.debugLineNum = 53;BA.debugLine="End Sub";
return "";
}
/**
 * The handlers run during Parse, before the stream is closed.
 */
public String  _leerxml(String _ruta) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _stream = null;
 //BA.debugLineNum = 58;BA.debugLine="Private Sub leerxml(ruta As String)";
 //BA.debugLineNum = 59;BA.debugLine="Dim stream As InputStream";
_stream = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
 //BA.debugLineNum = 60;BA.debugLine="stream = File.OpenInput(File.DirInternal, ruta)";
_stream = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_ruta);
 //BA.debugLineNum = 61;BA.debugLine="parser.Parse(stream, \"Parser\")";
try {
_parser.Parse((java.io.InputStream)(_stream.getObject()),"Parser");
} catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
}
 //BA.debugLineNum = 62;BA.debugLine="stream.Close";
_stream.Close();
 //BA.debugLineNum = 63;BA.debugLine="End Sub";
return "";
}
public String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
 //BA.debugLineNum = 77;BA.debugLine="Private Sub Parser_EndElement (Uri As String, Name";
 //BA.debugLineNum = 78;BA.debugLine="Select Name";
switch (BA.switchObjectToInt(_name,"Nombre","Placas","Modelo","Tipo","AF_Dispositivos_Asignados_MostrarResult","AF_Dispositivos_Asignados_EliminarResult","AF_Dispositivos_Asignados_AgregarResult")) {
case 0: {
 //BA.debugLineNum = 80;BA.debugLine="dispositivoasignado.Put(\"Nombre\", text.ToString)";
_dispositivoasignado.Put((Object)("Nombre"),(Object)(_text.ToString()));
 break; }
case 1: {
 //BA.debugLineNum = 82;BA.debugLine="dispositivoasignado.Put(\"Placas\", text.ToString)";
_dispositivoasignado.Put((Object)("Placas"),(Object)(_text.ToString()));
 break; }
case 2: {
 //BA.debugLineNum = 84;BA.debugLine="dispositivoasignado.Put(\"Modelo\", text.ToString)";
_dispositivoasignado.Put((Object)("Modelo"),(Object)(_text.ToString()));
 break; }
// Tipo ends a record, so it must come last in each device element. An empty field becomes an empty
// string, and a missing field is taken from an earlier Get that can be null.
case 3: {
 //BA.debugLineNum = 86;BA.debugLine="dispositivoasignado.Put(\"Tipo\", text.ToString)";
_dispositivoasignado.Put((Object)("Tipo"),(Object)(_text.ToString()));
 //BA.debugLineNum = 87;BA.debugLine="ldispositivosasignados = ldispositivosasignados & _";
_ldispositivosasignados = _ldispositivosasignados+BA.ObjectToString(_dispositivoasignado.Get((Object)("Nombre")))+","+BA.ObjectToString(_dispositivoasignado.Get((Object)("Placas")))+","+BA.ObjectToString(_dispositivoasignado.Get((Object)("Modelo")))+","+BA.ObjectToString(_dispositivoasignado.Get((Object)("Tipo")))+"@";
 //BA.debugLineNum = 88;BA.debugLine="dispositivoasignado.Clear";
_dispositivoasignado.Clear();
 break; }
// Only the list operation sends the collected string; add and remove send fixed messages.
case 4: {
 //BA.debugLineNum = 90;BA.debugLine="CallSubDelayed2(Modulo, Funcion, ldispositivosasig";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)(_ldispositivosasignados));
 //BA.debugLineNum = 91;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 5: {
 //BA.debugLineNum = 93;BA.debugLine="CallSubDelayed2(Modulo, Funcion, \"Dispositivo Eli";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)("Dispositivo Eliminado"));
 //BA.debugLineNum = 94;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 6: {
 //BA.debugLineNum = 96;BA.debugLine="CallSubDelayed2(Modulo, Funcion, \"Dispositivo Age";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)("Dispositivo Agregado"));
 //BA.debugLineNum = 97;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
}
;
 //BA.debugLineNum = 100;BA.debugLine="End Sub";
return "";
}
/**
 * Only the exact error string is treated as failure. In that case only the dialog is hidden and no
 * callback is made.
 */
public String  _resultado(Object _respuesta) throws Exception{
 //BA.debugLineNum = 67;BA.debugLine="Public Sub Resultado(respuesta As Object)";
 //BA.debugLineNum = 68;BA.debugLine="If respuesta.Equals(\"Se produjo un error\") = False";
if (_respuesta.equals("Se produjo un error")==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 69;BA.debugLine="File.WriteString(File.DirInternal, \"dispositivosas";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dispositivosasignados.xml",BA.ObjectToString(_respuesta));
 //BA.debugLineNum = 70;BA.debugLine="leerxml(\"dispositivosasignados.xml\")";
_leerxml("dispositivosasignados.xml");
 }else {
 //BA.debugLineNum = 72;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 //BA.debugLineNum = 74;BA.debugLine="End Sub";
return "";
}
@Override
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
// Sub dispatch goes through the reflection table, so this always reports not found.
return BA.SubDelegator.SubNotFound;
}
// Values are only read on end tags; start tags need no handling.
public String  _parser_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
return "";
}
}
