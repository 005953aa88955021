package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Wraps the SOAP call that saves one device's information, then reads the reply back as XML to
 * tell the user whether the save worked. Modulo and Funcion are stored but never called back here;
 * the outcome only reaches the user as a toast.
 */
public class m_dispositivo_informacion_guardar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
       /**
        * Method table shared by every instance of this class. The first instance fills it, and
        * later instances reuse it instead of scanning the class again.
        */
       private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    
        /**
         * Runs from _initialize, each time it is called. It must finish before any field is used,
         * because it is what runs _class_globals and creates Parser and Info.
         */
        private void innerInitialize(BA _ba) throws Exception {
          // A second Initialize on the same instance keeps its existing BA. Only the globals are
          // reset, by the call below.
          if (ba == null) {
              ba = new BA(_ba, this, htSubs, "belvolio.platformagps.m_dispositivo_informacion_guardar");
                        // Loads the method table only for the first instance. htSubs is static, so
                        // every later instance skips the reflection scan.
                        if (htSubs == null) {
                            ba.loadHtSubs(this.getClass());
                            htSubs = ba.htSubs;
                        }
              
        }
          // In shell mode the globals sub is invoked through reflection. Otherwise it is raised as
          // the "class_globals" event. Either way Modulo, Funcion, Parser and Info get their
          // starting values.
          if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", m_dispositivo_informacion_guardar.class).invoke(this, new Object[] {null});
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
 * Resets the four globals to fresh objects. Any Parser or Info set up earlier is dropped, which is
 * why _initialize initializes both again right after this runs.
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
 * Sends one save request holding Usuario, Clave, the fixed Interfaz "Android" and one field for
 * each key read from Datos. The reply comes back later through Resultado. The method returns
 * before the server has answered.
 */
public String  _dispositivo_informacion_guardar(String _usuario,String _clave,anywheresoftware.b4a.objects.collections.Map _datos) throws Exception{
// A new c_soap is built for every call, so one request's fields never leak into the next. Calling
// this twice before a reply arrives means two replies, both written to the same file.
belvolio.platformagps.c_soap _sp = null;
 //BA.debugLineNum = 30;//BA.debugLine="Sub DispositivoInformacionGuardar(Usuario As String";
 //BA.debugLineNum = 31;//BA.debugLine="ProgressDialogShow2(\"Guardando informacion...\", Tr";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Guardando informacion..."),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 33;//BA.debugLine="Dim Sp As c_soap";
_sp = new belvolio.platformagps.c_soap();
 //BA.debugLineNum = 34;//BA.debugLine="Sp.Initialize(\"AF_Dispositivo_Informacion_Guardar\",";
_sp._initialize(ba,"AF_Dispositivo_Informacion_Guardar",this,"Resultado");
 //BA.debugLineNum = 35;//BA.debugLine="Sp.AddField(\"Usuario\",Usuario)";
_sp._addfield("Usuario",_usuario);
 //BA.debugLineNum = 36;//BA.debugLine="Sp.AddField(\"Clave\",Clave)";
_sp._addfield("Clave",_clave);
 //BA.debugLineNum = 37;//BA.debugLine="Sp.AddField(\"Interfaz\",\"Android\")";
_sp._addfield("Interfaz","Android");
 //BA.debugLineNum = 38;//BA.debugLine="Sp.AddField(\"Dispositivo\",Datos.Get(\"Dispositivo\")";
_sp._addfield("Dispositivo",BA.ObjectToString(_datos.Get((Object)("Dispositivo"))));
 //BA.debugLineNum = 39;//BA.debugLine="Sp.AddField(\"Serie\",Datos.Get(\"Serie\"))";
_sp._addfield("Serie",BA.ObjectToString(_datos.Get((Object)("Serie"))));
 //BA.debugLineNum = 40;//BA.debugLine="Sp.AddField(\"NombreDispositivo\",Datos.Get(\"NombreD";
_sp._addfield("NombreDispositivo",BA.ObjectToString(_datos.Get((Object)("NombreDispositivo"))));
 //BA.debugLineNum = 41;//BA.debugLine="Sp.AddField(\"TipoDispositivo\",Datos.Get(\"TipoDispo";
_sp._addfield("TipoDispositivo",BA.ObjectToString(_datos.Get((Object)("TipoDispositivo"))));
 //BA.debugLineNum = 42;//BA.debugLine="Sp.AddField(\"Marca\",Datos.Get(\"Marca\"))";
_sp._addfield("Marca",BA.ObjectToString(_datos.Get((Object)("Marca"))));
 //BA.debugLineNum = 43;//BA.debugLine="Sp.AddField(\"Placas\",Datos.Get(\"Placas\"))";
_sp._addfield("Placas",BA.ObjectToString(_datos.Get((Object)("Placas"))));
 //BA.debugLineNum = 44;//BA.debugLine="Sp.AddField(\"Modelo\",Datos.Get(\"Modelo\"))";
_sp._addfield("Modelo",BA.ObjectToString(_datos.Get((Object)("Modelo"))));
 //BA.debugLineNum = 45;//BA.debugLine="Sp.AddField(\"Año\",Datos.Get(\"Año\"))";
_sp._addfield("Año",BA.ObjectToString(_datos.Get((Object)("Año"))));
 //BA.debugLineNum = 46;//BA.debugLine="Sp.AddField(\"Color\",Datos.Get(\"Color\"))";
_sp._addfield("Color",BA.ObjectToString(_datos.Get((Object)("Color"))));
 //BA.debugLineNum = 47;//BA.debugLine="Sp.AddField(\"KilometrajeActual\",Datos.Get(\"Kilomet";
_sp._addfield("KilometrajeActual",BA.ObjectToString(_datos.Get((Object)("KilometrajeActual"))));
 //BA.debugLineNum = 48;//BA.debugLine="Sp.AddField(\"Chofer\",Datos.Get(\"Chofer\"))";
_sp._addfield("Chofer",BA.ObjectToString(_datos.Get((Object)("Chofer"))));
 //BA.debugLineNum = 49;//BA.debugLine="Sp.AddField(\"AlarmaPDI\",Datos.Get(\"AlarmaPDI\"))";
_sp._addfield("AlarmaPDI",BA.ObjectToString(_datos.Get((Object)("AlarmaPDI"))));
 //BA.debugLineNum = 50;//BA.debugLine="Sp.AddField(\"CAlarmaPDI\",Datos.Get(\"CAlarmaPDI\"))";
_sp._addfield("CAlarmaPDI",BA.ObjectToString(_datos.Get((Object)("CAlarmaPDI"))));
 //BA.debugLineNum = 51;//BA.debugLine="Sp.AddField(\"SAlarmaPDI\",Datos.Get(\"SAlarmaPDI\"))";
_sp._addfield("SAlarmaPDI",BA.ObjectToString(_datos.Get((Object)("SAlarmaPDI"))));
 //BA.debugLineNum = 52;//BA.debugLine="Sp.AddField(\"AlarmaACC\",Datos.Get(\"AlarmaACC\"))";
_sp._addfield("AlarmaACC",BA.ObjectToString(_datos.Get((Object)("AlarmaACC"))));
 //BA.debugLineNum = 53;//BA.debugLine="Sp.AddField(\"CAlarmaACC\",Datos.Get(\"CAlarmaACC\"))";
_sp._addfield("CAlarmaACC",BA.ObjectToString(_datos.Get((Object)("CAlarmaACC"))));
 //BA.debugLineNum = 54;//BA.debugLine="Sp.AddField(\"SAlarmaACC\",Datos.Get(\"SAlarmaACC\"))";
_sp._addfield("SAlarmaACC",BA.ObjectToString(_datos.Get((Object)("SAlarmaACC"))));
 //BA.debugLineNum = 55;//BA.debugLine="Sp.AddField(\"AlarmaPanico\",Datos.Get(\"AlarmaPanic";
_sp._addfield("AlarmaPanico",BA.ObjectToString(_datos.Get((Object)("AlarmaPanico"))));
 //BA.debugLineNum = 56;//BA.debugLine="Sp.AddField(\"CAlarmaPanico\",Datos.Get(\"CAlarmaPan";
_sp._addfield("CAlarmaPanico",BA.ObjectToString(_datos.Get((Object)("CAlarmaPanico"))));
 //BA.debugLineNum = 57;//BA.debugLine="Sp.AddField(\"SAlarmaPanico\",Datos.Get(\"SAlarmaPan";
_sp._addfield("SAlarmaPanico",BA.ObjectToString(_datos.Get((Object)("SAlarmaPanico"))));
 //BA.debugLineNum = 58;//BA.debugLine="Sp.AddField(\"AlarmaBateria\",Datos.Get(\"AlarmaBate";
_sp._addfield("AlarmaBateria",BA.ObjectToString(_datos.Get((Object)("AlarmaBateria"))));
 //BA.debugLineNum = 59;//BA.debugLine="Sp.AddField(\"CAlarmaBateria\",Datos.Get(\"CAlarmaBa";
_sp._addfield("CAlarmaBateria",BA.ObjectToString(_datos.Get((Object)("CAlarmaBateria"))));
 //BA.debugLineNum = 60;//BA.debugLine="Sp.AddField(\"SAlarmaBateria\",Datos.Get(\"SAlarmaBa";
_sp._addfield("SAlarmaBateria",BA.ObjectToString(_datos.Get((Object)("SAlarmaBateria"))));
 //BA.debugLineNum = 61;//BA.debugLine="Sp.AddField(\"AlarmaVelocidad\",Datos.Get(\"AlarmaVe";
_sp._addfield("AlarmaVelocidad",BA.ObjectToString(_datos.Get((Object)("AlarmaVelocidad"))));
 //BA.debugLineNum = 62;//BA.debugLine="Sp.AddField(\"CAlarmaVelocidad\",Datos.Get(\"CAlarma";
_sp._addfield("CAlarmaVelocidad",BA.ObjectToString(_datos.Get((Object)("CAlarmaVelocidad"))));
 //BA.debugLineNum = 63;//BA.debugLine="Sp.AddField(\"SAlarmaVelocidad\",Datos.Get(\"SAlarma";
_sp._addfield("SAlarmaVelocidad",BA.ObjectToString(_datos.Get((Object)("SAlarmaVelocidad"))));
 //BA.debugLineNum = 64;//BA.debugLine="Sp.AddField(\"VelocidadMAX\",Datos.Get(\"VelocidadMA";
_sp._addfield("VelocidadMAX",BA.ObjectToString(_datos.Get((Object)("VelocidadMAX"))));
 //BA.debugLineNum = 65;//BA.debugLine="Sp.AddField(\"ApagadoVelocidad\",Datos.Get(\"Apagado";
_sp._addfield("ApagadoVelocidad",BA.ObjectToString(_datos.Get((Object)("ApagadoVelocidad"))));
 //BA.debugLineNum = 66;//BA.debugLine="Sp.AddField(\"AlarmaTiempoEstacionado\",Datos.Get(\"";
_sp._addfield("AlarmaTiempoEstacionado",BA.ObjectToString(_datos.Get((Object)("AlarmaTiempoEstacionado"))));
 //BA.debugLineNum = 67;//BA.debugLine="Sp.AddField(\"CAlarmaTiempoEstacionado\",Datos.Get(\"";
_sp._addfield("CAlarmaTiempoEstacionado",BA.ObjectToString(_datos.Get((Object)("CAlarmaTiempoEstacionado"))));
 //BA.debugLineNum = 68;//BA.debugLine="Sp.AddField(\"SAlarmaTiempoEstacionado\",Datos.Get(\"";
_sp._addfield("SAlarmaTiempoEstacionado",BA.ObjectToString(_datos.Get((Object)("SAlarmaTiempoEstacionado"))));
 //BA.debugLineNum = 69;//BA.debugLine="Sp.AddField(\"TiempoEstacionado\",Datos.Get(\"TiempoE";
_sp._addfield("TiempoEstacionado",BA.ObjectToString(_datos.Get((Object)("TiempoEstacionado"))));
 //BA.debugLineNum = 70;//BA.debugLine="Sp.AddField(\"ApagadoTiempoEstacionado\",Datos.Get(\"";
_sp._addfield("ApagadoTiempoEstacionado",BA.ObjectToString(_datos.Get((Object)("ApagadoTiempoEstacionado"))));
 //BA.debugLineNum = 71;//BA.debugLine="Sp.AddField(\"AlarmaGeocerca\",Datos.Get(\"AlarmaGeo";
_sp._addfield("AlarmaGeocerca",BA.ObjectToString(_datos.Get((Object)("AlarmaGeocerca"))));
 //BA.debugLineNum = 72;//BA.debugLine="Sp.AddField(\"CAlarmaGeocerca\",Datos.Get(\"CAlarmaGe";
_sp._addfield("CAlarmaGeocerca",BA.ObjectToString(_datos.Get((Object)("CAlarmaGeocerca"))));
 //BA.debugLineNum = 73;//BA.debugLine="Sp.AddField(\"SAlarmaGeocerca\",Datos.Get(\"SAlarmaG";
_sp._addfield("SAlarmaGeocerca",BA.ObjectToString(_datos.Get((Object)("SAlarmaGeocerca"))));
 //BA.debugLineNum = 74;//BA.debugLine="Sp.AddField(\"AlarmaHorario\",Datos.Get(\"AlarmaHora";
_sp._addfield("AlarmaHorario",BA.ObjectToString(_datos.Get((Object)("AlarmaHorario"))));
 //BA.debugLineNum = 75;//BA.debugLine="Sp.AddField(\"CAlarmaHorario\",Datos.Get(\"CAlarmaHo";
_sp._addfield("CAlarmaHorario",BA.ObjectToString(_datos.Get((Object)("CAlarmaHorario"))));
 //BA.debugLineNum = 76;//BA.debugLine="Sp.AddField(\"SAlarmaHorario\",Datos.Get(\"SAlarmaHo";
_sp._addfield("SAlarmaHorario",BA.ObjectToString(_datos.Get((Object)("SAlarmaHorario"))));
 //BA.debugLineNum = 77;//BA.debugLine="Sp.AddField(\"ApagadoHorario\",Datos.Get(\"ApagadoHo";
_sp._addfield("ApagadoHorario",BA.ObjectToString(_datos.Get((Object)("ApagadoHorario"))));
 //BA.debugLineNum = 78;//BA.debugLine="Sp.AddField(\"AlarmaTemperatura\",Datos.Get(\"AlarmaT";
_sp._addfield("AlarmaTemperatura",BA.ObjectToString(_datos.Get((Object)("AlarmaTemperatura"))));
 //BA.debugLineNum = 79;//BA.debugLine="Sp.AddField(\"CAlarmaTemperatura\",Datos.Get(\"CAlar";
_sp._addfield("CAlarmaTemperatura",BA.ObjectToString(_datos.Get((Object)("CAlarmaTemperatura"))));
 //BA.debugLineNum = 80;//BA.debugLine="Sp.AddField(\"SAlarmaTemperatura\",Datos.Get(\"SAlarm";
_sp._addfield("SAlarmaTemperatura",BA.ObjectToString(_datos.Get((Object)("SAlarmaTemperatura"))));
 //BA.debugLineNum = 81;//BA.debugLine="Sp.AddField(\"TemperaturaMAX\",Datos.Get(\"Temperatu";
_sp._addfield("TemperaturaMAX",BA.ObjectToString(_datos.Get((Object)("TemperaturaMAX"))));
 //BA.debugLineNum = 82;//BA.debugLine="Sp.AddField(\"AlarmaCombustible\",Datos.Get(\"AlarmaC";
_sp._addfield("AlarmaCombustible",BA.ObjectToString(_datos.Get((Object)("AlarmaCombustible"))));
 //BA.debugLineNum = 83;//BA.debugLine="Sp.AddField(\"CAlarmaCombustible\",Datos.Get(\"CAlarm";
_sp._addfield("CAlarmaCombustible",BA.ObjectToString(_datos.Get((Object)("CAlarmaCombustible"))));
 //BA.debugLineNum = 84;//BA.debugLine="Sp.AddField(\"SAlarmaCombustible\",Datos.Get(\"SAlarm";
_sp._addfield("SAlarmaCombustible",BA.ObjectToString(_datos.Get((Object)("SAlarmaCombustible"))));
 //BA.debugLineNum = 85;//BA.debugLine="Sp.AddField(\"AlarmaNivelCombustible\",Datos.Get(\"Al";
_sp._addfield("AlarmaNivelCombustible",BA.ObjectToString(_datos.Get((Object)("AlarmaNivelCombustible"))));
 //BA.debugLineNum = 86;//BA.debugLine="Sp.AddField(\"AlarmaGeocercaSeguridad\",Datos.Get(\"A";
_sp._addfield("AlarmaGeocercaSeguridad",BA.ObjectToString(_datos.Get((Object)("AlarmaGeocercaSeguridad"))));
 //BA.debugLineNum = 87;//BA.debugLine="Sp.AddField(\"CAlarmaGeocercaSeguridad\",Datos.Get(";
_sp._addfield("CAlarmaGeocercaSeguridad",BA.ObjectToString(_datos.Get((Object)("CAlarmaGeocercaSeguridad"))));
 //BA.debugLineNum = 88;//BA.debugLine="Sp.AddField(\"SAlarmaGeocercaSeguridad\",Datos.Get(";
_sp._addfield("SAlarmaGeocercaSeguridad",BA.ObjectToString(_datos.Get((Object)("SAlarmaGeocercaSeguridad"))));
 //BA.debugLineNum = 89;//BA.debugLine="Sp.AddField(\"ApagadoGeocerca\",Datos.Get(\"Apagado";
_sp._addfield("ApagadoGeocerca",BA.ObjectToString(_datos.Get((Object)("ApagadoGeocerca"))));
 //BA.debugLineNum = 90;//BA.debugLine="Sp.AddField(\"NombreGeocerca\",Datos.Get(\"NombreGeo";
_sp._addfield("NombreGeocerca",BA.ObjectToString(_datos.Get((Object)("NombreGeocerca"))));
 //BA.debugLineNum = 91;//BA.debugLine="Sp.AddField(\"NombreRuta\",Datos.Get(\"NombreRuta\"))";
_sp._addfield("NombreRuta",BA.ObjectToString(_datos.Get((Object)("NombreRuta"))));
 //BA.debugLineNum = 92;//BA.debugLine="Sp.AddField(\"AlarmaRuta\",Datos.Get(\"AlarmaRuta\"))";
_sp._addfield("AlarmaRuta",BA.ObjectToString(_datos.Get((Object)("AlarmaRuta"))));
 //BA.debugLineNum = 93;//BA.debugLine="Sp.AddField(\"CAlarmaRuta\",Datos.Get(\"CAlarmaRuta\"";
_sp._addfield("CAlarmaRuta",BA.ObjectToString(_datos.Get((Object)("CAlarmaRuta"))));
 //BA.debugLineNum = 94;//BA.debugLine="Sp.AddField(\"SAlarmaRuta\",Datos.Get(\"SAlarmaRuta\"";
_sp._addfield("SAlarmaRuta",BA.ObjectToString(_datos.Get((Object)("SAlarmaRuta"))));
 //BA.debugLineNum = 95;//BA.debugLine="Sp.AddField(\"ZonaHoraria\",Datos.Get(\"ZonaHoraria\")";
_sp._addfield("ZonaHoraria",BA.ObjectToString(_datos.Get((Object)("ZonaHoraria"))));
 //BA.debugLineNum = 96;//BA.debugLine="Sp.AddField(\"Informacion\",Datos.Get(\"Informacion\")";
_sp._addfield("Informacion",BA.ObjectToString(_datos.Get((Object)("Informacion"))));
 //BA.debugLineNum = 97;//BA.debugLine="Sp.AddField(\"Mostrar\",Datos.Get(\"Mostrar\"))";
_sp._addfield("Mostrar",BA.ObjectToString(_datos.Get((Object)("Mostrar"))));
 //BA.debugLineNum = 98;//BA.debugLine="Sp.SendRequest";
_sp._sendrequest();
 //BA.debugLineNum = 99;//BA.debugLine="End Sub";
return "";
}
/**
 * Must be called before _dispositivo_informacion_guardar. It creates the BA used by the SOAP
 * helper and initializes Parser, which LeerXML needs.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _modulo1,Object _funcion1) throws Exception{
// Runs first so that _class_globals has created Parser and Info before they are initialized below.
// Without it those fields would still be null.
innerInitialize(_ba);
 //BA.debugLineNum = 101;//BA.debugLine="Sub Initialize(Modulo As Object, Funcion As Object)";
 //BA.debugLineNum = 102;//BA.debugLine="Me.Modulo = Modulo";
_modulo = _modulo1;
 //BA.debugLineNum = 103;//BA.debugLine="Me.Funcion = Funcion";
_funcion = BA.ObjectToString(_funcion1);
 //BA.debugLineNum = 105;//BA.debugLine="Parser.Initialize";
_parser.Initialize(ba);
 //BA.debugLineNum = 107;//BA.debugLine="Info.Initialize";
_info.Initialize();
 //BA.debugLineNum = 108;//BA.debugLine="End Sub";
return "";
}
/**
 * Parses a file from the internal directory and raises the Parser_* events on this instance. Those
 * events fire while Parse is running, so the result toast has already been shown by the time the
 * stream is closed.
 */
public String  _leerxml(String _nombre) throws Exception{
// A reply that cannot be parsed hides the dialog, as the error reply does.
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
 //BA.debugLineNum = 110;//BA.debugLine="Sub LeerXML(Nombre As String)";
 //BA.debugLineNum = 111;//BA.debugLine="Dim In As InputStream";
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
 //BA.debugLineNum = 112;//BA.debugLine="In = File.OpenInput(File.DirInternal, Nombre)";
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nombre);
 //BA.debugLineNum = 113;//BA.debugLine="Parser.Parse(In, \"Parser\")";
try {
_parser.Parse((java.io.InputStream)(_in.getObject()),"Parser");
} catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
}
 //BA.debugLineNum = 114;//BA.debugLine="In.Close";
_in.Close();
 //BA.debugLineNum = 115;//BA.debugLine="End Sub";
return "";
}
/**
 * Only the element named AF_Dispositivo_Informacion_GuardarResult is acted on; every other element
 * is ignored. The parser hides the progress dialog only when that element is found. A well-formed
 * reply without it leaves the dialog showing, and this save dialog can be cancelled by the user.
 */
public String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
 //BA.debugLineNum = 121;//BA.debugLine="Sub Parser_EndElement (Uri As String, Name As Strin";
 //BA.debugLineNum = 122;//BA.debugLine="Select Name";
switch (BA.switchObjectToInt(_name,"AF_Dispositivo_Informacion_GuardarResult")) {
// Only the exact text "true" counts as success. Any other body, including "True" or text with
// surrounding spaces, shows the error toast.
case 0: {
 //BA.debugLineNum = 123;//BA.debugLine="Case \"AF_Dispositivo_Informacion_GuardarResult\"";
 //BA.debugLineNum = 124;//BA.debugLine="If Text.ToString = \"true\" Then";
if ((_text.ToString()).equals("true")) { 
 //BA.debugLineNum = 125;//BA.debugLine="ToastMessageShow(\"La informacion se actualizó\",";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("La informacion se actualizó"),anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLineNum = 127;//BA.debugLine="ToastMessageShow(\"Se produjo un error con la inf";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Se produjo un error con la informacion"),anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLineNum = 129;//BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
}
;
 //BA.debugLineNum = 131;//BA.debugLine="End Sub";
return "";
}
/**
 * Callback that c_soap reaches by the name "Resultado". Texto is the raw reply, or the exact
 * string "Se produjo un error" when the request failed.
 */
public String  _resultado(Object _texto) throws Exception{
 //BA.debugLineNum = 117;//BA.debugLine="Sub Resultado(Texto As Object)";
 //BA.debugLineNum = 118;//BA.debugLine="Log(Texto)";
anywheresoftware.b4a.keywords.Common.LogImpl("547579137",BA.ObjectToString(_texto),0);
 //BA.debugLineNum = 119;//BA.debugLine="If Texto <> \"Se produjo un error\" Then";
if ((_texto).equals((Object)("Se produjo un error")) == false) { 
 //BA.debugLineNum = 120;//BA.debugLine="File.WriteString(File.DirInternal, \"dispositivos.";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dispositivos.xml",BA.ObjectToString(_texto));
 //BA.debugLineNum = 121;//BA.debugLine="LeerXML(\"dispositivos.xml\")";
_leerxml("dispositivos.xml");
 }else {
 //BA.debugLineNum = 123;//BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 //BA.debugLineNum = 125;//BA.debugLine="End Sub";
return "";
}
/**
 * No sub is dispatched through this delegator. Every name returns SubNotFound after the sender is
 * recorded, so the events reach this class through the method table instead.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _parser_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
 //BA.debugLineNum = 116;//BA.debugLine="Sub Parser_StartElement (Uri As String, Name As Str";
 //BA.debugLineNum = 117;//BA.debugLine="End Sub";
return "";
}
}
