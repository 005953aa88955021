/*
 * Asks a SOAP service for the position history of one device between two dates and turns the XML
 * reply into a single delimited string for a caller. _initialize stores the object and sub that
 * receive the result. _historial_mostrar shows a progress dialog and sends the request, naming
 * _resultado as the reply handler. _resultado saves the reply to historial.xml in the internal
 * directory, and _leerxml parses it, which drives _parser_endelement. Records build up in
 * _map_historial and _lhistorial, which are instance state shared across these steps, so
 * _initialize must run before any request.
 */
package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class m_historial extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded by reflection once for the class and every later
     * instance's BA reuses it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates this instance's BA only on the first call, but runs class_globals on every call.
	 * Each _initialize therefore first resets all globals to their defaults and only then assigns
	 * its arguments. In shell mode the globals sub is called by reflection instead of being raised
	 * as an event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvolio.platformagps.m_historial");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", belvolio.platformagps.m_historial.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _modulo = null;
public String _funcion = "";
public anywheresoftware.b4a.objects.SaxParser _parser = null;
/**
 * Accumulated output: one segment per record, ended by "@", each holding 11 comma-separated field
 * values in a fixed order.
 */
public String _lhistorial = "";
/**
 * Fields of the record now being parsed, keyed by element name; emptied after each record is
 * appended.
 */
public anywheresoftware.b4a.objects.collections.Map _map_historial = null;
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
 * Default values. _modulo gets a placeholder object until _initialize replaces it with the real
 * target.
 */
public String  _class_globals() throws Exception{
_modulo = new Object();
_funcion = "";
_parser = new anywheresoftware.b4a.objects.SaxParser();
_lhistorial = "";
_map_historial = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Shows a dialog the user can cancel (True), then clears _lhistorial so a previous reply's records
 * are not mixed in, and posts AF_Historial_Mostrar with the six fields. The result arrives later
 * through _resultado, not as this method's return value. The dates are passed through exactly as
 * given.
 */
public String  _historial_mostrar(String _usuario,String _clave,String _imei,String _fechainicio,String _fechafin) throws Exception{
belvolio.platformagps.c_soap _mostrar_historial = null;
 //Sub historial_mostrar(usuario As String, clave As String, imei As String, fechainicio As String, fechafin As String)
 //ProgressDialogShow2("Cargando Historial...",True)
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Cargando Historial..."),anywheresoftware.b4a.keywords.Common.True);
 //lhistorial = ""
_lhistorial = "";
 //Dim mostrar_historial As c_soap
_mostrar_historial = new belvolio.platformagps.c_soap();
 //mostrar_historial.Initialize("AF_Historial_Mostrar",Me,"Resultado")
_mostrar_historial._initialize(ba,"AF_Historial_Mostrar",this,"Resultado");
 //mostrar_historial.AddField("Usuario",usuario)
_mostrar_historial._addfield("Usuario",_usuario);
 //mostrar_historial.AddField("Clave",clave)
_mostrar_historial._addfield("Clave",_clave);
 //mostrar_historial.AddField("Interfaz","Android")
_mostrar_historial._addfield("Interfaz","Android");
 //mostrar_historial.AddField("Imei",imei)
_mostrar_historial._addfield("Imei",_imei);
 //mostrar_historial.AddField("FechaInicio",fechainicio)
_mostrar_historial._addfield("FechaInicio",_fechainicio);
 //mostrar_historial.AddField("FechaFin",fechafin)
_mostrar_historial._addfield("FechaFin",_fechafin);
 //mostrar_historial.SendRequest()
_mostrar_historial._sendrequest();
 //End Sub
return "";
}
/**
 * mod is the object that receives the result string, and fun is the name of the sub to call on it;
 * fun is stored as a string.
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
 //lhistorial = ""
_lhistorial = "";
 //map_historial.Initialize
_map_historial.Initialize();
 //End Sub
return "";
}
public String  _leerxml(String _filexml) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in1 = null;
 //Sub leerxml(filexml As String)
 //Dim in1 As InputStream = File.OpenInput(File.DirInternal,filexml)
_in1 = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// The file is opened outside the try, so a missing or unreadable file throws out of this method
// instead of being recorded.
_in1 = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filexml);
 //Parser.Parse(in1, "Parser")
try {
// Parsing is synchronous. Because the event prefix is "Parser", each element raises
// Parser_StartElement and Parser_EndElement on this object before Parse returns.
_parser.Parse(_in1.getObject(),"Parser");
} catch (Exception e) {
// A parse failure is recorded and swallowed. Records appended before the failure stay in
// _lhistorial, and the caller's sub is called only if the closing result tag was reached first.
ba.setLastException(e);
}
 //in1.Close
_in1.Close();
 //End Sub
return "";
}
/**
 * Runs for every closing tag. switchObjectToInt gives the index of the matching name in the list,
 * and a name not in the list matches no case and does nothing.
 */
public String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
 //Sub Parser_EndElement (Uri As String, Name As String, Text As StringBuilder)
 //Select Name
switch (BA.switchObjectToInt(_name,"IdRegistro","Imei","Nombre","Tipo","Motor","Fecha","Latitud","Longitud","Velocidad","Direccion","Posicion","AF_Historial_MostrarResult")) {
// Cases 0 to 9 only store the text. If the same tag closes twice within one record, the later
// value overwrites the earlier one.
case 0: {
 //map_historial.Put("IdRegistro",Text.ToString)
_map_historial.Put((Object)("IdRegistro"),(Object)(_text.ToString()));
 break; }
case 1: {
 //map_historial.Put("Imei",Text.ToString)
_map_historial.Put((Object)("Imei"),(Object)(_text.ToString()));
 break; }
case 2: {
 //map_historial.Put("Nombre",Text.ToString)
_map_historial.Put((Object)("Nombre"),(Object)(_text.ToString()));
 break; }
case 3: {
 //map_historial.Put("Tipo",Text.ToString)
_map_historial.Put((Object)("Tipo"),(Object)(_text.ToString()));
 break; }
case 4: {
 //map_historial.Put("Motor",Text.ToString)
_map_historial.Put((Object)("Motor"),(Object)(_text.ToString()));
 break; }
case 5: {
 //map_historial.Put("Fecha",Text.ToString)
_map_historial.Put((Object)("Fecha"),(Object)(_text.ToString()));
 break; }
case 6: {
 //map_historial.Put("Latitud",Text.ToString)
_map_historial.Put((Object)("Latitud"),(Object)(_text.ToString()));
 break; }
case 7: {
 //map_historial.Put("Longitud",Text.ToString)
_map_historial.Put((Object)("Longitud"),(Object)(_text.ToString()));
 break; }
case 8: {
 //map_historial.Put("Velocidad",Text.ToString)
_map_historial.Put((Object)("Velocidad"),(Object)(_text.ToString()));
 break; }
case 9: {
 //map_historial.Put("Direccion",Text.ToString)
_map_historial.Put((Object)("Direccion"),(Object)(_text.ToString()));
 break; }
// The closing Posicion tag completes a record, so any field that closes after it lands in the next
// record. Example: stored values 7, 123, A, B, C, D, -33.4, -70.6, 40, N, 5 append
// "7,123,A,B,C,D,-33.4,-70.6,40,N,5@".
case 10: {
 //map_historial.Put("Posicion",Text.ToString)
_map_historial.Put((Object)("Posicion"),(Object)(_text.ToString()));
 //lhistorial = lhistorial & map_historial.Get("IdRegistro") & "," & _
 //map_historial.Get("Imei") & "," & map_historial.Get("Nombre") & "," & _
 //map_historial.Get("Tipo") & "," & map_historial.Get("Motor") & "," & _
 //map_historial.Get("Fecha") & "," & map_historial.Get("Latitud") & "," & _
 //map_historial.Get("Longitud") & "," & map_historial.Get("Velocidad") & "," & _
 //map_historial.Get("Direccion") & "," & map_historial.Get("Posicion") & "@"
_lhistorial = _lhistorial+BA.ObjectToString(_map_historial.Get((Object)("IdRegistro")))+","+BA.ObjectToString(_map_historial.Get((Object)("Imei")))+","+BA.ObjectToString(_map_historial.Get((Object)("Nombre")))+","+BA.ObjectToString(_map_historial.Get((Object)("Tipo")))+","+BA.ObjectToString(_map_historial.Get((Object)("Motor")))+","+BA.ObjectToString(_map_historial.Get((Object)("Fecha")))+","+BA.ObjectToString(_map_historial.Get((Object)("Latitud")))+","+BA.ObjectToString(_map_historial.Get((Object)("Longitud")))+","+BA.ObjectToString(_map_historial.Get((Object)("Velocidad")))+","+BA.ObjectToString(_map_historial.Get((Object)("Direccion")))+","+BA.ObjectToString(_map_historial.Get((Object)("Posicion")))+"@";
 //map_historial.Clear
_map_historial.Clear();
 // Clearing here means a field missing from the next record is never filled from this one.
 break; }
// The closing result tag ends the reply. The whole string goes to the caller's sub as a delayed
// call, queued to run after the current event finishes rather than immediately.
case 11: {
 //CallSubDelayed2(modulo,funcion,lhistorial)
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)(_lhistorial));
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
 * Any reply other than the service's exact error text is written to historial.xml, replacing the
 * previous file, and parsed immediately. The dialog is hidden after both paths, including after a
 * swallowed parse error.
 */
public String  _resultado(Object _xml) throws Exception{
 //Sub Resultado(xml)
 //If xml <> "Se produjo un error" Then
if ((_xml).equals((Object)("Se produjo un error")) == false) { 
 //File.WriteString(File.DirInternal, "historial.xml", xml)
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"historial.xml",BA.ObjectToString(_xml));
 //leerxml("historial.xml")
_leerxml("historial.xml");
 };
 //ProgressDialogHide()
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 //End Sub
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Records the sender and answers SubNotFound for every name, so this class dispatches no sub by
// name itself.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
