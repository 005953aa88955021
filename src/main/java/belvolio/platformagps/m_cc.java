package belvolio.platformagps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Lets the user pick an image, shrinks it to a third of each side and uploads it by FTP as
 * /dispositivos/<archivo>.png. The outcome is reported as True or False by calling funcion on
 * modulo.
 */
public class m_cc extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * This field is static and shared by all instances. Only the first instance to initialize
	 * loads it.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvolio.platformagps.m_cc");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Class_Globals runs on every call. A repeated _initialize therefore recreates cc and iv
        // and clears modulo, funcion and archivo.
        if (BA.isShellModeRuntimeCheck(ba)) 
			 {this.getClass().getMethod("_class_globals", belvolio.platformagps.m_cc.class).invoke(this, new Object[] {null});}else {ba.raiseEvent2(null, true, "class_globals", false);}
 
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.phone.Phone.ContentChooser _cc = null;
public Object _modulo = null;
public String _funcion = "";
public String _archivo = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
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
 //BA.debugLineNum = 12;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 13;BA.debugLine="Private cc As ContentChooser";
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
 //BA.debugLineNum = 14;BA.debugLine="Private modulo As Object";
_modulo = new Object();
 //BA.debugLineNum = 15;BA.debugLine="Private funcion As String";
_funcion = "";
 //BA.debugLineNum = 16;BA.debugLine="Private archivo As String";
_archivo = "";
 //BA.debugLineNum = 17;BA.debugLine="Private iv As ImageView";
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 18;BA.debugLine="End Sub";
return "";
}
/**
 * Sub may be any object because it is converted with ObjectToString. The event name "CC" routes
 * the chooser's result to _cc_result. img becomes the remote file name, without the extension.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _objeto,Object _sub,String _img) throws Exception{
// This call must come first because Class_Globals would otherwise overwrite the values assigned
// below.
innerInitialize(_ba);
 //BA.debugLineNum = 21;BA.debugLine="Public Sub Initialize (Objeto As Object, Sub As O";
 //BA.debugLineNum = 22;BA.debugLine="modulo = Objeto";
_modulo = _objeto;
 //BA.debugLineNum = 24;BA.debugLine="funcion = Sub";
_funcion = BA.ObjectToString(_sub);
 //BA.debugLineNum = 26;BA.debugLine="cc.Initialize(\"CC\")";
_cc.Initialize("CC");
 //BA.debugLineNum = 28;BA.debugLine="archivo = img";
_archivo = _img;
 //BA.debugLineNum = 30;BA.debugLine="End Sub";
return "";
}
/**
 * Returns False on any exception, after recording it as the last exception, and True otherwise.
 * For example, a 3000 x 2000 image gives w2 = 1000 and h2 = 666.67. Resize receives these as
 * floats with keep-ratio set to True.
 */
public boolean  _reducir(String _dir,String _nombre) throws Exception{
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
float _w2 = 0f;
float _h2 = 0f;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b2 = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
 //BA.debugLineNum = 57;BA.debugLine="Private Sub reducir(dir As String, nombre As Strin";
 //BA.debugLineNum = 59;BA.debugLine="Try";
try { //BA.debugLineNum = 60;BA.debugLine="Dim rp As RuntimePermissions";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
 //BA.debugLineNum = 61;BA.debugLine="iv.Initialize(\"\")";
_iv.Initialize(ba,"");
 //BA.debugLineNum = 62;BA.debugLine="iv.Bitmap = LoadBitmap(dir, nombre)";
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_nombre).getObject()));
 //BA.debugLineNum = 64;BA.debugLine="Dim b As Bitmap = iv.Bitmap";
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// b refers to the bitmap now held by iv, not to a separate load from disk.
_b = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _iv.getBitmap());
 //BA.debugLineNum = 71;BA.debugLine="w2 = b.Width / 3";
_w2 = (float) (_b.getWidth()/(double)3);
 //BA.debugLineNum = 72;BA.debugLine="h2 = b.Height / 3";
_h2 = (float) (_b.getHeight()/(double)3);
 //BA.debugLineNum = 73;BA.debugLine="Dim b2 As Bitmap = b.Resize(w2, h2, True)";
_b2 = _b.Resize(_w2,_h2,anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 75;BA.debugLine="Dim out As OutputStream = File.OpenOutput(rp.Ge";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Test.png is a fixed name opened without append, so each call replaces the previous file.
// _cc_result uploads this same file.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_rp.GetSafeDirDefaultExternal(""),"Test.png",anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 77;BA.debugLine="b2.WriteToStream(out, 100, \"PNG\")";
_b2.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
 //BA.debugLineNum = 78;BA.debugLine="out.Close";
_out.Close();
 //BA.debugLineNum = 79;BA.debugLine="iv.SetLayout(0, 0, b2.Width, b2.Height)";
_iv.SetLayout((int) (0),(int) (0),_b2.getWidth(),_b2.getHeight());
 //BA.debugLineNum = 80;BA.debugLine="iv.Bitmap = LoadBitmap(rp.GetSafeDirDefaultExter";
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_rp.GetSafeDirDefaultExternal(""),"Test.png").getObject()));
 //BA.debugLineNum = 84;BA.debugLine="iv.Gravity = Gravity.FILL";
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 } 
       catch (Exception e45) {
			// The exception is stored before returning False, so the caller can still inspect it.
			ba.setLastException(e45); //BA.debugLineNum = 86;BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 //BA.debugLineNum = 88;BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 90;BA.debugLine="End Sub";
return false;
}
/**
 * Runs as a resumable sub so it can wait for the FTP upload without blocking. Each chooser result
 * gets its own state object.
 */
public void  _cc_result(final boolean _success,final String _dir,final String _filename) throws Exception{
ResumableSub_CC_Result rsub = new ResumableSub_CC_Result(this,_success,_dir,_filename);
rsub.resume(ba, null);
}
/**
 * Each case is a resume point. State 1 splits on the chooser result, 4 on reducir, 7 on the upload
 * result, and 16 ends.
 */
public static class ResumableSub_CC_Result extends BA.ResumableSub {
public ResumableSub_CC_Result(belvolio.platformagps.m_cc parent,boolean _success,String _dir,String _filename) {
this.parent = parent;
this._success = _success;
this._dir = _dir;
this._filename = _filename;
}
belvolio.platformagps.m_cc parent;
boolean _success;
String _dir;
String _filename;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
belvolio.platformagps.m_thumbnail _mthumb = null;
String _mydate = "";
anywheresoftware.b4a.net.FTPWrapper _ftp = null;
String _ruta = "";
Object _sf = null;
String _serverpath = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The loop runs through states until one returns to wait or the state becomes -1.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLineNum = 33;BA.debugLine="Private Sub cc_Result (Success As Boolean, Dir As";
 //BA.debugLineNum = 34;BA.debugLine="Dim rp As RuntimePermissions";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
 //BA.debugLineNum = 36;BA.debugLine="ProgressDialogShow2(\"Subiendo imagen, espere.\",";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Subiendo imagen, espere."),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 37;BA.debugLine="Dim mthumb As m_thumbnail";
_mthumb = new belvolio.platformagps.m_thumbnail();
 //BA.debugLineNum = 38;BA.debugLine="mthumb.initialize";
_mthumb._initialize(ba);
 //BA.debugLineNum = 41;BA.debugLine="If Success Then";
if (true) break;

case 1:
//if
this.state = 16;
// Success is False when the user closes the chooser without picking an image, which leads to state
// 15.
if (_success) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

// crear receives the original picked file and archivo. It runs even when reducir fails afterwards.
case 3:
//C
this.state = 4;
 //BA.debugLineNum = 39;BA.debugLine="mthumb.crear(Dir, rp.GetSafeDirDefaultExternal(\"";
_mthumb._crear(_dir,_rp.GetSafeDirDefaultExternal(""),_filename,parent._archivo);
 //BA.debugLineNum = 43;BA.debugLine="If reducir(Dir,Filename) Then";
if (true) break;

case 4:
//if
this.state = 13;
// A failed resize goes straight to the error branch (11) and skips the upload.
if (parent._reducir(_dir,_filename)) { 
this.state = 6;
}else {
this.state = 11;
}if (true) break;

// DateFormat is process-wide, so this changes the format for every later DateTime.Date call, not
// only this one.
case 6:
//C
this.state = 7;
 //BA.debugLineNum = 44;BA.debugLine="DateTime.DateFormat = \"yyyyMMddHHmmss\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMddHHmmss");
 //BA.debugLineNum = 45;BA.debugLine="Dim mydate As String = DateTime.Date(DateTime.N";
_mydate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 //BA.debugLineNum = 46;BA.debugLine="Dim ftp As FTP";
_ftp = new anywheresoftware.b4a.net.FTPWrapper();
 //BA.debugLineNum = 47;BA.debugLine="ftp.Initialize(\"FTP\", \"ftp.fleet-host.example\",";
_ftp.Initialize(ba,"FTP","ftp.fleet-host.example",(int) (21),"FTP_USER","FTP_PASSWORD");
 //BA.debugLineNum = 48;BA.debugLine="ftp.PassiveMode = True";
_ftp.setPassiveMode(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 50;BA.debugLine="Dim ruta As String 'ruta de almacenamiento en s";
_ruta = "";
 //BA.debugLineNum = 52;BA.debugLine="ruta=\"/dispositivos/\" & Archivo & \".png\"";
_ruta = "/dispositivos/"+parent._archivo+".png";
 //BA.debugLineNum = 53;BA.debugLine="Dim sf As Object = ftp.UploadFile(rp.GetSafeDirD";
_sf = _ftp.UploadFile(ba,_rp.GetSafeDirDefaultExternal(""),"Test.png",anywheresoftware.b4a.keywords.Common.False,_ruta);
 //BA.debugLineNum = 54;BA.debugLine="Wait For (sf) ftp_UploadCompleted (ServerPath As";
anywheresoftware.b4a.keywords.Common.WaitFor("ftp_uploadcompleted", ba, this, _sf);
// The wait is tied to sf, so only the completion of this upload resumes the sub at state 17.
this.state = 17;
// The sub returns here. The runtime later calls resume with result filled from
// ftp_UploadCompleted.
return;
case 17:
//C
this.state = 7;
// result[0] is ServerPath and result[1] is Success, in the order of the event's parameters.
_serverpath = (String) result[0];
;
// From here on _success holds the upload result, replacing the chooser's flag.
_success = (Boolean) result[1];
;
// The connection is closed after every upload, whether it succeeded or failed.
_ftp.Close();
 //BA.debugLineNum = 55;BA.debugLine="If Success Then";
if (true) break;

case 7:
//if
this.state = 12;
// Both a failed upload and a failed reducir end in state 11, so the caller receives False in
// either case.
if (_success) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
//C
this.state = 12;
 //BA.debugLineNum = 56;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 //BA.debugLineNum = 57;BA.debugLine="ToastMessageShow(\"Imagen enviada correctamente";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Imagen enviada correctamente"),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 58;BA.debugLine="CallSubDelayed2(modulo, funcion, True)";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,parent._modulo,parent._funcion,(Object)(anywheresoftware.b4a.keywords.Common.True));
 if (true) break;

case 11:
//C
this.state = 12;
 //BA.debugLineNum = 60;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 //BA.debugLineNum = 61;BA.debugLine="ToastMessageShow(\"Se produjo un error al enviar";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Se produjo un error al enviar la imagen"),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 62;BA.debugLine="CallSubDelayed2(modulo, funcion, False)";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,parent._modulo,parent._funcion,(Object)(anywheresoftware.b4a.keywords.Common.False));
 if (true) break;

case 12:
//C
this.state = 13;
;
 if (true) break;

case 13:
//C
this.state = 16;
;
 if (true) break;

case 15:
//C
this.state = 16;
 //BA.debugLineNum = 67;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 //BA.debugLineNum = 68;BA.debugLine="ToastMessageShow(\"No selecciono ninguna imagen\"";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No selecciono ninguna imagen"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

// State -1 makes any further resume return at once.
case 16:
//C
this.state = -1;
;
 //BA.debugLineNum = 72;BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * This handler has no body. The upload result is taken by the Wait For in _cc_result.
 */
public void  _ftp_uploadcompleted(String _serverpath,boolean _success) throws Exception{
 //BA.debugLineNum = 92;BA.debugLine="Sub ftp_UploadCompleted (ServerPath As String, Su";
 //BA.debugLineNum = 97;BA.debugLine="End Sub";
}
/**
 * Accepts any image type. The choice arrives in _cc_result.
 */
public String  _seleccionar() throws Exception{
 //BA.debugLineNum = 32;BA.debugLine="Public Sub seleccionar";
 //BA.debugLineNum = 33;BA.debugLine="cc.Show(\"image/*\", \"Seleccionar Imagen\")";
_cc.Show(ba,"image/*","Seleccionar Imagen");
 //BA.debugLineNum = 34;BA.debugLine="End Sub";
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
