/*
 * Computes the SHA-256 digest of a text encoded as UTF-8 and returns it as a hex string, packaged
 * as a B4A class that other modules create and then call through `_initialize`. Initialization
 * binds a BA runtime context once per instance and then runs `class_globals`. `_sha256` reports
 * any failure by recording the exception on `ba` and returning a sentinel string rather than
 * throwing. The module reference fields are declared but left null here.
 */
package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class c_seguridad extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one reflection table of subs: the first instance fills it
     * and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built only once per instance, so calling `_initialize` again re-runs
        // only the globals step.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvolio.platformagps.c_seguridad");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode `_class_globals` is called by reflection; otherwise it runs through the
        // `class_globals` event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", c_seguridad.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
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
public String _initialize(BA _ba) throws Exception {
innerInitialize(_ba);
return "";
}

// Returns the SHA-256 hash of the UTF-8 text as hex, or "Error" if hashing fails.
public String  _sha256(String _texto) throws Exception{
try {
ByteConverter _bc = new ByteConverter();
CipherWrapper.MessageDigestWrapper _md = new CipherWrapper.MessageDigestWrapper();
// A null `_texto` throws here. That exception is caught below, so the method returns "Error"
// instead.
byte[] _converstring = _texto.getBytes("UTF8");
byte[] _mdthash = _md.GetMessageDigest(_converstring,"SHA-256");
// The digest is 32 bytes, which gives a 64-character hex string.
return _bc.HexFromBytes(_mdthash);
 } 
       catch (Exception e) {
			ba.setLastException(e);
// A real hash is 64 characters long, so it can never equal this 5-character sentinel. Callers can
// compare against "Error" safely.
return "Error";
 }
}

public String _class_globals() throws Exception {
return "";
}

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
							BA.senderHolder.set(sender);
		// No subs are dispatched by name here, so this always reports `SubNotFound`.
		return BA.SubDelegator.SubNotFound;
	}
}
