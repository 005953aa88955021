/*
 * Builds a SOAP 1.2 request body as one growing string in `_data`, posts it over HTTP, and hands
 * the reply text to a sub chosen by the caller. `_initialize` opens the envelope and stores the
 * target module and sub name, `_addfield` appends parameters, and `_sendrequest` closes the
 * envelope and posts it through an `httpjob` named "send_data". When the job finishes, `_jobdone`
 * is reached through `callSub` and queues the caller's sub with either the response or a fixed
 * error text. `_data` is reset only in `_initialize`, so each request needs a fresh
 * initialization.
 */
package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class c_soap extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvolio.platformagps.c_soap");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", c_soap.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
public String _type_string = "";
public String _type_integer = "";
public String _type_float = "";
public String _type_date = "";
public String _type_double = "";
public String _type_binary = "";
/**
 * Copied from `_url` on every `_initialize`; `_sendrequest` posts to this address.
 */
public String _urlws = "";
public String _functionname = "";
/**
 * The XML request body accumulated across `_initialize`, `_addfield` and `_sendrequest`.
 */
public String _data = "";
/**
 * Together with `_en`, names the module and sub that receive the reply.
 */
public Object _modules = null;
public String _en = "";
public String _url = "";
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
// Appends one <name>value</name> element to the request body.
public String  _addfield(String _name,String _value) throws Exception{
// `&` is replaced first so the `&` in later `&lt;`/`&gt;` entities is not escaped twice: "a<b&c"
// becomes "a&lt;b&amp;c". A null value concatenates as the text "null", and `_name` is not
// escaped.
String _safe = _value == null ? null : _value.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;");
// Each field goes on its own CRLF-separated line inside the function element.
_data = _data+Common.CRLF+"<"+_name+">"+_safe+"</"+_name+">";
return "";
}
public String  _class_globals() throws Exception{
_type_string = "xsd:string";
_type_integer = "xsd:int";
_type_float = "xsd:float";
_type_date = "xsd:date";
_type_double = "xsd:double";
_type_binary = "xsd:base64Binary";
_urlws = "";
_functionname = "";
_data = "";
// Placeholder until `_initialize` stores the real target module.
_modules = new Object();
_en = "";
_url = "http://ws.gps-platform.example/webservicemovil.asmx";
return "";
}
// Starts a SOAP 1.2 envelope for the given function; the result is passed to the event sub of the module.
public String  _initialize(BA _ba,String _function,Object _module,String _eventname) throws Exception{
innerInitialize(_ba);
_urlws = _url;
_functionname = _function;
_en = _eventname;
_modules = _module;
// Resetting `_data` here starts a new envelope and discards any fields from an earlier request.
_data = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
_data = _data+Common.CRLF+"<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">";
_data = _data+Common.CRLF+"<soap12:Body>";
// The function name becomes the element tag, in the service namespace. `_sendrequest` closes it
// with `_functionname`, so both tags use the same text.
_data = _data+Common.CRLF+"<"+Common.SmartStringFormatter("",(Object)(_function))+" xmlns=\"http://ws.gps-platform.example/webservicemovil.asmx\">";
return "";
}
public String  _jobdone(httpjob _job) throws Exception{
// For a successful job, the job name maps to case 0 only for "send_data". Any other name matches
// no case, so nothing is delivered, but the job is still released.
if (_job._success) { 
switch (BA.switchObjectToInt(_job._jobname,"send_data")) {
case 0: {
// If the target module lacks the sub, the reply is dropped without any error.
if (Common.SubExists(ba,_modules,_en)) { 
// The call is queued, so the handler runs after `_jobdone` returns. It receives the body decoded
// as UTF-8, while the log line uses the default decoding.
Common.CallSubDelayed2(ba,_modules,_en,(Object)(_job._getstring2("UTF8")));
Common.LogImpl("537355526",_job._getstring(),0);
 };
 break; }
}
;
 }else {
if (Common.SubExists(ba,_modules,_en)) { 
// A failure delivers this fixed text through the same sub, so handlers must compare the string to
// tell an error from a response.
Common.CallSubDelayed2(ba,_modules,_en,(Object)("Se produjo un error"));
 };
 };
// Released on every path, success or failure.
_job._release();
return "";
}
// Closes the envelope and posts it to the web service.
public String  _sendrequest() throws Exception{
httpjob _job = null;
// The closing tags reverse the order of the opening tags written in `_initialize`.
_data = _data+Common.CRLF+"</"+_functionname+">";
_data = _data+Common.CRLF+"</soap12:Body>";
_data = _data+Common.CRLF+"</soap12:Envelope>";
// Logs the full body, including every field value.
Common.LogImpl("537289989",_data,0);
_job = new httpjob();
// The job name "send_data" is what `_jobdone` matches, and passing `this` routes completion back
// to this instance.
_job._initialize(ba,"send_data",this);
_job._poststring(_urlws,_data);
// Headers and content type are applied to the request object that `_poststring` prepared.
_job._getrequest().SetHeader("Cache-Control","no-cache");
_job._getrequest().SetHeader("Pragma","no-cache");
_job._getrequest().SetContentType("text/xml; charset=utf-8");
return "";
}

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
							BA.senderHolder.set(sender);
			// "JOBDONE" is the only sub dispatched by name, and it routes the finished job to
			// `_jobdone`.
			if (BA.fastSubCompare(sub, "JOBDONE"))
				return _jobdone((httpjob) args[0]);
		return BA.SubDelegator.SubNotFound;
	}
}
