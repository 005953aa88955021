package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Loads one device's stored information from the SOAP service and hands it to Modulo's sub Funcion
 * as a Map. The callback is delayed, so the caller receives the Map after this event finishes.
 */
public class m_dispositivo_informacion_mostrar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
       /**
        * Method table shared by all instances of this class. It is filled by the first one that
        * initializes.
        */
       private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    
        /**
         * Per-instance setup reached from _initialize. It creates the BA and then runs
         * _class_globals, so it must come before any field is touched.
         */
        private void innerInitialize(BA _ba) throws Exception {
          if (ba == null) {
              ba = new BA(_ba, this, htSubs, "belvolio.platformagps.m_dispositivo_informacion_mostrar");
                        // Only the first instance scans the class for its subs. Later instances
                        // reuse the static table.
                        if (htSubs == null) {
                            ba.loadHtSubs(this.getClass());
                            htSubs = ba.htSubs;
                        }
              
        }
          // Runs Class_Globals, through reflection in shell mode or as an event otherwise. This
          // replaces Parser and Info with new objects.
          if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", m_dispositivo_informacion_mostrar.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _modulo = null;
public String _funcion = "";
public anywheresoftware.b4a.objects.SaxParser _parser = null;
public anywheresoftware.b4a.objects.collections.Map _info = null;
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
 * Gives every global a fresh object. The Parser and Info set up by a previous Initialize are
 * replaced, so _initialize has to initialize them again.
 */
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 1;//BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 2;//BA.debugLine="Private Modulo As Object";
_modulo = new Object();
 //BA.debugLineNum = 3;//BA.debugLine="Private Funcion As String";
_funcion = "";
 //BA.debugLineNum = 4;//BA.debugLine="Private Parser As SaxParser";
_parser = new anywheresoftware.b4a.objects.SaxParser();
 //BA.debugLineNum = 5;//BA.debugLine="Private Info As Map";
_info = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 6;//BA.debugLine="End Sub";
return "";
}
/**
 * Asks the server for a device's information. The dialog cannot be cancelled, which is the False
 * argument, unlike the save dialog. It closes only in Resultado's error branch, when the Result
 * element is parsed, or when the reply cannot be parsed.
 */
public String  _dispositivo_informacion_mostrar(String _usuario,String _clave,String _dispositivo) throws Exception{
// A fresh c_soap is used for each request, so fields from one call never carry over into the next.
belvolio.platformagps.c_soap _sp = null;
 //BA.debugLineNum = 30;//BA.debugLine="Sub DispositivoInformacionMostrar(Usuario As String";
 //BA.debugLineNum = 31;//BA.debugLine="ProgressDialogShow2(\"Cargando informacion...\", Fal";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Cargando informacion..."),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 32;//BA.debugLine="Info.Clear";
_info.Clear();
 //BA.debugLineNum = 33;//BA.debugLine="Dim Sp As c_soap";
_sp = new belvolio.platformagps.c_soap();
 //BA.debugLineNum = 34;//BA.debugLine="Sp.Initialize(\"AF_Dispositivo_Informacion_Mostrar\"";
_sp._initialize(ba,"AF_Dispositivo_Informacion_Mostrar",this,"Resultado");
 //BA.debugLineNum = 35;//BA.debugLine="Sp.AddField(\"Usuario\",Usuario)";
_sp._addfield("Usuario",_usuario);
 //BA.debugLineNum = 36;//BA.debugLine="Sp.AddField(\"Clave\",Clave)";
_sp._addfield("Clave",_clave);
 //BA.debugLineNum = 37;//BA.debugLine="Sp.AddField(\"Interfaz\",\"Android\")";
_sp._addfield("Interfaz","Android");
 //BA.debugLineNum = 38;//BA.debugLine="Sp.AddField(\"Dispositivo\",Dispositivo)";
_sp._addfield("Dispositivo",_dispositivo);
 //BA.debugLineNum = 39;//BA.debugLine="Sp.SendRequest";
_sp._sendrequest();
 //BA.debugLineNum = 40;//BA.debugLine="End Sub";
return "";
}
/**
 * Modulo and Funcion are where the filled Info Map is delivered. Funcion is stored as text,
 * because CallSubDelayed2 looks the sub up by name.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _modulo1,Object _funcion1) throws Exception{
// Has to run before Parser.Initialize, because it creates BA and the globals that the next lines
// use.
innerInitialize(_ba);
 //BA.debugLineNum = 42;//BA.debugLine="Sub Initialize(Modulo As Object, Funcion As Object)";
 //BA.debugLineNum = 43;//BA.debugLine="Me.Modulo = Modulo";
_modulo = _modulo1;
 //BA.debugLineNum = 44;//BA.debugLine="Me.Funcion = Funcion";
_funcion = BA.ObjectToString(_funcion1);
 //BA.debugLineNum = 46;//BA.debugLine="Parser.Initialize";
_parser.Initialize(ba);
 //BA.debugLineNum = 48;//BA.debugLine="Info.Initialize";
_info.Initialize();
 //BA.debugLineNum = 49;//BA.debugLine="End Sub";
return "";
}
/**
 * Parses a file from internal storage. Each Parser_EndElement event fills Info as it goes, and
 * Parse returns only after every event has run.
 */
public String  _leerxml(String _nombre) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
 //BA.debugLineNum = 51;//BA.debugLine="Sub LeerXML(Nombre As String)";
 //BA.debugLineNum = 52;//BA.debugLine="Dim In As InputStream";
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
 //BA.debugLineNum = 53;//BA.debugLine="In = File.OpenInput(File.DirInternal, Nombre)";
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nombre);
 //BA.debugLineNum = 54;//BA.debugLine="Parser.Parse(In, \"Parser\")";
try {
_parser.Parse((java.io.InputStream)(_in.getObject()),"Parser");
} catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
}
 //BA.debugLineNum = 55;//BA.debugLine="In.Close";
_in.Close();
 //BA.debugLineNum = 56;//BA.debugLine="End Sub";
return "";
}
/**
 * Copies each known element's text into Info under the element's own name. Unknown elements are
 * skipped. Because the keys are overwritten, a repeated element keeps only its last value.
 */
public String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
 //BA.debugLineNum = 62;//BA.debugLine="Sub Parser_EndElement (Uri As String, Name As Strin";
 //BA.debugLineNum = 63;//BA.debugLine="Select Name";
switch (BA.switchObjectToInt(_name,"Imei","Llave","Numero","Serie","FechaInstalacion","NombreDispositivo","TipoDispositivo","Marca","Placas","Modelo","Año","Color","KilometrajeActual","ZonaHoraria","Informacion","Chofer","AlarmaPDI","AlarmaACC","AlarmaPanico","AlarmaBateria","AlarmaVelocidad","VelocidadMaxima","ApagadoVelocidad","AlarmaTiempoEstacionado","TiempoEstacionado","ApagadoTiempoEstacionado","AlarmaHorario","ApagadoHorario","AlarmaTemperatura","TemperaturaMAX","AlarmaGeocerca","AlarmaGeocercaSeguridad","ApagadoGeocerca","NombreGeocerca","AlarmaCombustible","AlarmaNivelCombustible","AlarmaRuta","NombreRuta","Mostrar","AF_Dispositivo_Informacion_MostrarResult")) {
// Index 0 matches the first name listed in switchObjectToInt. The case numbers follow that list's
// order, so adding or reordering names there changes which case each element reaches.
case 0: {
 //BA.debugLineNum = 64;//BA.debugLine="Case \"Imei\"";
 //BA.debugLineNum = 65;//BA.debugLine="Info.Put(\"Imei\", Text.ToString)";
_info.Put((Object)("Imei"),(Object)(_text.ToString()));
 break; }
case 1: {
 //BA.debugLineNum = 66;//BA.debugLine="Case \"Llave\"";
 //BA.debugLineNum = 67;//BA.debugLine="Info.Put(\"Llave\", Text.ToString)";
_info.Put((Object)("Llave"),(Object)(_text.ToString()));
 break; }
case 2: {
 //BA.debugLineNum = 68;//BA.debugLine="Case \"Numero\"";
 //BA.debugLineNum = 69;//BA.debugLine="Info.Put(\"Numero\", Text.ToString)";
_info.Put((Object)("Numero"),(Object)(_text.ToString()));
 break; }
case 3: {
 //BA.debugLineNum = 70;//BA.debugLine="Case \"Serie\"";
 //BA.debugLineNum = 71;//BA.debugLine="Info.Put(\"Serie\", Text.ToString)";
_info.Put((Object)("Serie"),(Object)(_text.ToString()));
 break; }
case 4: {
 //BA.debugLineNum = 72;//BA.debugLine="Case \"FechaInstalacion\"";
 //BA.debugLineNum = 73;//BA.debugLine="Info.Put(\"FechaInstalacion\", Text.ToString)";
_info.Put((Object)("FechaInstalacion"),(Object)(_text.ToString()));
 break; }
case 5: {
 //BA.debugLineNum = 74;//BA.debugLine="Case \"NombreDispositivo\"";
 //BA.debugLineNum = 75;//BA.debugLine="Info.Put(\"NombreDispositivo\", Text.ToString)";
_info.Put((Object)("NombreDispositivo"),(Object)(_text.ToString()));
 break; }
case 6: {
 //BA.debugLineNum = 76;//BA.debugLine="Case \"TipoDispositivo\"";
 //BA.debugLineNum = 77;//BA.debugLine="Info.Put(\"TipoDispositivo\", Text.ToString)";
_info.Put((Object)("TipoDispositivo"),(Object)(_text.ToString()));
 break; }
case 7: {
 //BA.debugLineNum = 78;//BA.debugLine="Case \"Marca\"";
 //BA.debugLineNum = 79;//BA.debugLine="Info.Put(\"Marca\", Text.ToString)";
_info.Put((Object)("Marca"),(Object)(_text.ToString()));
 break; }
case 8: {
 //BA.debugLineNum = 80;//BA.debugLine="Case \"Placas\"";
 //BA.debugLineNum = 81;//BA.debugLine="Info.Put(\"Placas\", Text.ToString)";
_info.Put((Object)("Placas"),(Object)(_text.ToString()));
 break; }
case 9: {
 //BA.debugLineNum = 82;//BA.debugLine="Case \"Modelo\"";
 //BA.debugLineNum = 83;//BA.debugLine="Info.Put(\"Modelo\", Text.ToString)";
_info.Put((Object)("Modelo"),(Object)(_text.ToString()));
 break; }
case 10: {
 //BA.debugLineNum = 84;//BA.debugLine="Case \"Año\"";
 //BA.debugLineNum = 85;//BA.debugLine="Info.Put(\"Año\", Text.ToString)";
_info.Put((Object)("Año"),(Object)(_text.ToString()));
 break; }
case 11: {
 //BA.debugLineNum = 86;//BA.debugLine="Case \"Color\"";
 //BA.debugLineNum = 87;//BA.debugLine="Info.Put(\"Color\", Text.ToString)";
_info.Put((Object)("Color"),(Object)(_text.ToString()));
 break; }
case 12: {
 //BA.debugLineNum = 88;//BA.debugLine="Case \"KilometrajeActual\"";
 //BA.debugLineNum = 89;//BA.debugLine="Info.Put(\"KilometrajeActual\", Text.ToString)";
_info.Put((Object)("KilometrajeActual"),(Object)(_text.ToString()));
 break; }
case 13: {
 //BA.debugLineNum = 90;//BA.debugLine="Case \"ZonaHoraria\"";
 //BA.debugLineNum = 91;//BA.debugLine="Info.Put(\"ZonaHoraria\", Text.ToString)";
_info.Put((Object)("ZonaHoraria"),(Object)(_text.ToString()));
 break; }
case 14: {
 //BA.debugLineNum = 92;//BA.debugLine="Case \"Informacion\"";
 //BA.debugLineNum = 93;//BA.debugLine="Info.Put(\"Informacion\", Text.ToString)";
_info.Put((Object)("Informacion"),(Object)(_text.ToString()));
 break; }
case 15: {
 //BA.debugLineNum = 94;//BA.debugLine="Case \"Chofer\"";
 //BA.debugLineNum = 95;//BA.debugLine="Info.Put(\"Chofer\", Text.ToString)";
_info.Put((Object)("Chofer"),(Object)(_text.ToString()));
 break; }
case 16: {
 //BA.debugLineNum = 96;//BA.debugLine="Case \"AlarmaPDI\"";
 //BA.debugLineNum = 97;//BA.debugLine="Info.Put(\"AlarmaPDI\", Text.ToString)";
_info.Put((Object)("AlarmaPDI"),(Object)(_text.ToString()));
 break; }
case 17: {
 //BA.debugLineNum = 98;//BA.debugLine="Case \"AlarmaACC\"";
 //BA.debugLineNum = 99;//BA.debugLine="Info.Put(\"AlarmaACC\", Text.ToString)";
_info.Put((Object)("AlarmaACC"),(Object)(_text.ToString()));
 break; }
case 18: {
 //BA.debugLineNum = 100;//BA.debugLine="Case \"AlarmaPanico\"";
 //BA.debugLineNum = 101;//BA.debugLine="Info.Put(\"AlarmaPanico\", Text.ToString)";
_info.Put((Object)("AlarmaPanico"),(Object)(_text.ToString()));
 break; }
case 19: {
 //BA.debugLineNum = 102;//BA.debugLine="Case \"AlarmaBateria\"";
 //BA.debugLineNum = 103;//BA.debugLine="Info.Put(\"AlarmaBateria\", Text.ToString)";
_info.Put((Object)("AlarmaBateria"),(Object)(_text.ToString()));
 break; }
case 20: {
 //BA.debugLineNum = 104;//BA.debugLine="Case \"AlarmaVelocidad\"";
 //BA.debugLineNum = 105;//BA.debugLine="Info.Put(\"AlarmaVelocidad\", Text.ToString)";
_info.Put((Object)("AlarmaVelocidad"),(Object)(_text.ToString()));
 break; }
// The server reports this value as VelocidadMaxima, while the save request sends it as
// VelocidadMAX. Callers have to move it between the two keys.
case 21: {
 //BA.debugLineNum = 106;//BA.debugLine="Case \"VelocidadMaxima\"";
 //BA.debugLineNum = 107;//BA.debugLine="Info.Put(\"VelocidadMaxima\", Text.ToString)";
_info.Put((Object)("VelocidadMaxima"),(Object)(_text.ToString()));
 break; }
case 22: {
 //BA.debugLineNum = 108;//BA.debugLine="Case \"ApagadoVelocidad\"";
 //BA.debugLineNum = 109;//BA.debugLine="Info.Put(\"ApagadoVelocidad\", Text.ToString)";
_info.Put((Object)("ApagadoVelocidad"),(Object)(_text.ToString()));
 break; }
case 23: {
 //BA.debugLineNum = 110;//BA.debugLine="Case \"AlarmaTiempoEstacionado\"";
 //BA.debugLineNum = 111;//BA.debugLine="Info.Put(\"AlarmaTiempoEstacionado\", Text.ToString";
_info.Put((Object)("AlarmaTiempoEstacionado"),(Object)(_text.ToString()));
 break; }
case 24: {
 //BA.debugLineNum = 112;//BA.debugLine="Case \"TiempoEstacionado\"";
 //BA.debugLineNum = 113;//BA.debugLine="Info.Put(\"TiempoEstacionado\", Text.ToString)";
_info.Put((Object)("TiempoEstacionado"),(Object)(_text.ToString()));
 break; }
case 25: {
 //BA.debugLineNum = 114;//BA.debugLine="Case \"ApagadoTiempoEstacionado\"";
 //BA.debugLineNum = 115;//BA.debugLine="Info.Put(\"ApagadoTiempoEstacionado\", Text.ToStrin";
_info.Put((Object)("ApagadoTiempoEstacionado"),(Object)(_text.ToString()));
 break; }
case 26: {
 //BA.debugLineNum = 116;//BA.debugLine="Case \"AlarmaHorario\"";
 //BA.debugLineNum = 117;//BA.debugLine="Info.Put(\"AlarmaHorario\", Text.ToString)";
_info.Put((Object)("AlarmaHorario"),(Object)(_text.ToString()));
 break; }
case 27: {
 //BA.debugLineNum = 118;//BA.debugLine="Case \"ApagadoHorario\"";
 //BA.debugLineNum = 119;//BA.debugLine="Info.Put(\"ApagadoHorario\", Text.ToString)";
_info.Put((Object)("ApagadoHorario"),(Object)(_text.ToString()));
 break; }
case 28: {
 //BA.debugLineNum = 120;//BA.debugLine="Case \"AlarmaTemperatura\"";
 //BA.debugLineNum = 121;//BA.debugLine="Info.Put(\"AlarmaTemperatura\", Text.ToString)";
_info.Put((Object)("AlarmaTemperatura"),(Object)(_text.ToString()));
 break; }
case 29: {
 //BA.debugLineNum = 122;//BA.debugLine="Case \"TemperaturaMAX\"";
 //BA.debugLineNum = 123;//BA.debugLine="Info.Put(\"TemperaturaMAX\", Text.ToString)";
_info.Put((Object)("TemperaturaMAX"),(Object)(_text.ToString()));
 break; }
case 30: {
 //BA.debugLineNum = 124;//BA.debugLine="Case \"AlarmaGeocerca\"";
 //BA.debugLineNum = 125;//BA.debugLine="Info.Put(\"AlarmaGeocerca\", Text.ToString)";
_info.Put((Object)("AlarmaGeocerca"),(Object)(_text.ToString()));
 break; }
case 31: {
 //BA.debugLineNum = 126;//BA.debugLine="Case \"AlarmaGeocercaSeguridad\"";
 //BA.debugLineNum = 127;//BA.debugLine="Info.Put(\"AlarmaGeocercaSeguridad\", Text.ToString";
_info.Put((Object)("AlarmaGeocercaSeguridad"),(Object)(_text.ToString()));
 break; }
case 32: {
 //BA.debugLineNum = 128;//BA.debugLine="Case \"ApagadoGeocerca\"";
 //BA.debugLineNum = 129;//BA.debugLine="Info.Put(\"ApagadoGeocerca\", Text.ToString)";
_info.Put((Object)("ApagadoGeocerca"),(Object)(_text.ToString()));
 break; }
case 33: {
 //BA.debugLineNum = 130;//BA.debugLine="Case \"NombreGeocerca\"";
 //BA.debugLineNum = 131;//BA.debugLine="Info.Put(\"NombreGeocerca\", Text.ToString)";
_info.Put((Object)("NombreGeocerca"),(Object)(_text.ToString()));
 break; }
case 34: {
 //BA.debugLineNum = 132;//BA.debugLine="Case \"AlarmaCombustible\"";
 //BA.debugLineNum = 133;//BA.debugLine="Info.Put(\"AlarmaCombustible\", Text.ToString)";
_info.Put((Object)("AlarmaCombustible"),(Object)(_text.ToString()));
 break; }
case 35: {
 //BA.debugLineNum = 134;//BA.debugLine="Case \"AlarmaNivelCombustible\"";
 //BA.debugLineNum = 135;//BA.debugLine="Info.Put(\"AlarmaNivelCombustible\", Text.ToString)";
_info.Put((Object)("AlarmaNivelCombustible"),(Object)(_text.ToString()));
 break; }
case 36: {
 //BA.debugLineNum = 136;//BA.debugLine="Case \"AlarmaRuta\"";
 //BA.debugLineNum = 137;//BA.debugLine="Info.Put(\"AlarmaRuta\", Text.ToString)";
_info.Put((Object)("AlarmaRuta"),(Object)(_text.ToString()));
 break; }
case 37: {
 //BA.debugLineNum = 138;//BA.debugLine="Case \"NombreRuta\"";
 //BA.debugLineNum = 139;//BA.debugLine="Info.Put(\"NombreRuta\", Text.ToString)";
_info.Put((Object)("NombreRuta"),(Object)(_text.ToString()));
 break; }
case 38: {
 //BA.debugLineNum = 140;//BA.debugLine="Case \"Mostrar\"";
 //BA.debugLineNum = 141;//BA.debugLine="Info.Put(\"Mostrar\", Text.ToString)";
_info.Put((Object)("Mostrar"),(Object)(_text.ToString()));
 break; }
// The Result element closes after the fields it contains. Info is therefore complete when it is
// delivered here.
case 39: {
 //BA.debugLineNum = 142;//BA.debugLine="Case \"AF_Dispositivo_Informacion_MostrarResult\"";
 //BA.debugLineNum = 143;//BA.debugLine="CallSubDelayed2(Modulo,Funcion,Info)";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)(_info));
 //BA.debugLineNum = 144;//BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
}
// Info is the same Map instance on every call, and the next request clears it. The receiver must
// copy it if it needs the values to outlive that next request.
;
 //BA.debugLineNum = 146;//BA.debugLine="End Sub";
return "";
}
/**
 * Called by c_soap with the raw reply. Only the exact text "Se produjo un error" counts as
 * failure. Any other reply, even an empty one, is written to dispositivos.xml and parsed.
 */
public String  _resultado(Object _texto) throws Exception{
 //BA.debugLineNum = 58;//BA.debugLine="Sub Resultado(Texto As Object)";
 //BA.debugLineNum = 59;//BA.debugLine="If Texto <> \"Se produjo un error\" Then";
if ((_texto).equals((Object)("Se produjo un error")) == false) { 
 //BA.debugLineNum = 60;//BA.debugLine="File.WriteString(File.DirInternal, \"dispositivos.";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dispositivos.xml",BA.ObjectToString(_texto));
 //BA.debugLineNum = 61;//BA.debugLine="LeerXML(\"dispositivos.xml\")";
_leerxml("dispositivos.xml");
 }else {
 //BA.debugLineNum = 63;//BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 //BA.debugLineNum = 65;//BA.debugLine="End Sub";
return "";
}
/**
 * Returns SubNotFound for every name. The class's events are dispatched through the method table,
 * not through this delegator.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _parser_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
 //BA.debugLineNum = 57;//BA.debugLine="Sub Parser_StartElement (Uri As String, Name As Str";
 //BA.debugLineNum = 58;//BA.debugLine="End Sub";
return "";
}
}
