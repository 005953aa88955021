/*
 * Gates an action behind the device fingerprint sensor, and lets it be skipped for a set number of
 * minutes after the last successful reading. _initialize stores the caller's module and sub name,
 * hooks up the fingerprint manager and loads the user settings map. _detectar reports whether the
 * sensor may be used. _autenticar either starts a fingerprint prompt or calls back at once. The
 * prompt's outcome arrives in _auth_complete, which saves the reading time to datos.conf and sends
 * success or failure to the stored sub through CallSubDelayed2.
 */
package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class m_sensor extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Sub lookup table shared by every instance; the first instance to initialize fills it and
	 * later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;

	/**
	 * Creates this instance's BA only once, then runs _class_globals, which resets the fields it
	 * sets; that is why _initialize assigns _modulo and _funcion only after calling this method.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(_ba, this, htSubs, "belvolio.platformagps.m_sensor");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", m_sensor.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception{
			 BA.senderHolder.set(sender);
			
			return BA.SubDelegator.SubNotFound;
	}
	public Common __c = null;
	public fingerprintmanager _sh = null;
	/**
	 * Target module and sub name that receive the boolean result; _initialize sets both, and
	 * _autenticar and _auth_complete read them.
	 */
	public Object _modulo = null;
	public String _funcion = "";
	public m_usuario _cusuario = null;
	/**
	 * User settings read through m_usuario; this class uses the keys UltimaLectura, TiempoSensor
	 * and Sensor.
	 */
	public Map _usuario_mapa = null;
	public long _fecha = 0L;
	public dateutils _dateutils = null;
	public main_2 _main = null;
	public pdi _pdi = null;
	public menu _menu = null;
	public localizacion _localizacion = null;
	public dispositivo_informacion _dispositivo_informacion = null;
	public a_usuarios _a_usuarios = null;
	public alarmas _alarmas = null;
	public clientes _clientes = null;
	public clientes_administrar_agregar _clientes_administrar_agregar = null;
	public configuracion _configuracion = null;
	public dispositivos_asignados _dispositivos_asignados = null;
	public dispositivos_disponibles _dispositivos_disponibles = null;
	public facturacion _facturacion = null;
	public linkscompartidos _linkscompartidos = null;
	public login _login = null;
	public s_alarmas _s_alarmas = null;
	public starter _starter = null;
	public usuario_actual _usuario_actual = null;
	public usuario_agregar _usuario_agregar = null;
	public usuario_clave _usuario_clave = null;
	public usuarios _usuarios = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;
	public String  _autenticar() throws Exception{
try {
// Must run before the DateParse calls below, which read both stamps back in this same format; the
// date format is process-wide, so later date text elsewhere uses it too.
DateTime.setDateFormat("yyyyMMddHHmm");
// current time as a yyyyMMddHHmm number
long _nahora = (long) Double.parseDouble(DateTime.Date(DateTime.getNow()));
Common.LogImpl("551707909","Fecha A: "+BA.NumberToString(_nahora),0);
long _gahora = BA.ObjectToLongNumber(_usuario_mapa.Get("UltimaLectura"));
Common.LogImpl("551707912","Fecha G: "+BA.NumberToString(_gahora),0);
// minutes elapsed between the two readings
long _tiempo = (DateTime.DateParse(BA.NumberToString(_nahora))-DateTime.DateParse(BA.NumberToString(_gahora)))/DateTime.TicksPerMinute;
Common.LogImpl("551707916","Tiempo: "+BA.NumberToString(_tiempo),0);
// ask for the fingerprint again once the allowed time since the last reading has passed
if (_tiempo>BA.ObjectToNumber(_usuario_mapa.Get("TiempoSensor"))) { 
Common.LogImpl("551707920","Excedio el Tiempo debe iniciar",0);
// The result comes back later through _auth_complete, which also hides the dialog shown next.
_sh._authenticate();
Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Coloque su dedo en el sensor"),Common.False);
 }else {
Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)(Common.True));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("551707928",BA.ObjectToString(Common.LastException(getActivityBA())),0);
		} 
return "";
}
public String  _auth_complete(boolean _success,String _errormsg) throws Exception{
try {
long _nahora = (long) Double.parseDouble(DateTime.Date(DateTime.getNow()));
Common.LogImpl("551642372","Fecha A: "+BA.NumberToString(_nahora),0);
if (_success) { 
// Only a successful reading refreshes the stamp, so a failure keeps the old time window.
_usuario_loginactualizar(BA.NumberToString(_nahora));
 };
// Delivers the result only when the target sub exists in the stored module.
if (Common.SubExists(ba,_modulo,_funcion)) { 
Common.CallSubDelayed2(ba,_modulo,_funcion,(Object)(_success));
 };
Common.ProgressDialogHide();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+Common.SmartStringFormatter("",(Object)(_errormsg))),Common.True);
Common.LogImpl("551642386",_errormsg,0);
 };
Common.ProgressDialogHide();
return "";
}
public String  _class_globals() throws Exception{
_sh = new fingerprintmanager();
_modulo = new Object();
_funcion = "";
_cusuario = new m_usuario();
_usuario_mapa = new Map();
_fecha = 0L;
return "";
}
/**
 * Returns true only when hardware is present, at least one fingerprint is enrolled and the Sensor
 * setting equals "si"; every other path, including an exception raised while reading the setting,
 * ends at false.
 */
public boolean  _detectar() throws Exception{
try {
if (_sh._gethardwaredetected()==Common.False) { 
Common.LogImpl("551576836","Sensor no encontrado",0);
 }else if(_sh._gethasenrolledfingerprints()==Common.False) { 
Common.LogImpl("551576839","No hay huellas disponibles",0);
 }else {
Common.LogImpl("551576842","Sensor Disponible",0);
if ((_usuario_mapa.Get("Sensor")).equals("si")) { 
if (true) return Common.True;
 }else {
if (true) return Common.False;
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("551576851",BA.ObjectToString(Common.LastException(getActivityBA())),0);
 };
return false;
}
public String  _initialize(BA _ba,Object _modulov,String _funcionv) throws Exception{
innerInitialize(_ba);
try {
_modulo = _modulov;
_funcion = _funcionv;
// Ties the fingerprint manager's events to this object under the "auth" prefix, so completion
// lands in _auth_complete.
_sh._initialize(ba,(Object)(this),"auth");
_cusuario._initialize(ba);
_usuario_mapa.Initialize();
// Runs last, after the map is initialized; the map object is then replaced by the one m_usuario
// returns.
_usuario_leer();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("551445769",BA.ObjectToString(Common.LastException(getActivityBA())),0);
 };
return "";
}
public String  _usuario_leer() throws Exception{
try {
_usuario_mapa = _cusuario._usuario_leer();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("551511300",BA.ObjectToString(Common.LastException(getActivityBA())),0);
 };
return "";
}
public String  _usuario_loginactualizar(String _nloginultimo) throws Exception{
try {
// Stores the stamp as text; _autenticar converts it back with ObjectToLongNumber.
_usuario_mapa.Put("UltimaLectura",_nloginultimo);
// Writes the whole map back, so every other key loaded earlier is saved with it, replacing the
// previous file.
File.WriteMap(File.getDirInternal(),"datos.conf",_usuario_mapa);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("551773445",BA.ObjectToString(Common.LastException(getActivityBA())),0);
 };
return "";
}
}
