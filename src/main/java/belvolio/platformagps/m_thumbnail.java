/*
 * Makes a round thumbnail of a picture, uploads it over FTP and reports the outcome with a toast.
 * _crear starts a resumable sub that loads and scales the source image, clips it to a circle with
 * _createroundbitmap, encodes it with _xuiimagetojpegbytearray and writes it to thumb.png with
 * _savepicturetofile. It then uploads that file and waits for the ftp_uploadcompleted event before
 * closing the connection. The local file name is fixed, so each call overwrites the previous
 * thumbnail, and _ruta holds the remote path of the latest upload.
 */
package belvolio.platformagps;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.net.FTPWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class m_thumbnail extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Sub lookup table shared by all instances; the first instance to initialize fills it.
	 */
	private static HashMap<String, Method> htSubs;

	/**
	 * Builds the BA once per instance, then runs _class_globals to set the fields to their
	 * starting values.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(_ba, this, htSubs, "belvolio.platformagps.m_thumbnail");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", m_thumbnail.class).invoke(this, new Object[]{null});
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
	/**
	 * Remote path set by each run of ResumableSub_Crear; a later run overwrites it.
	 */
	public String _ruta = "";
	public String _archivo = "";
	public B4XViewWrapper.XUI _xui = null;
	public ImageViewWrapper _imageviewcircularimage = null;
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
public String  _class_globals() throws Exception{
_ruta = "";
_archivo = "";
_xui = new B4XViewWrapper.XUI();
_imageviewcircularimage = new ImageViewWrapper();
return "";
}
/**
 * Returns as soon as the sub reaches its Wait For, and the toast appears later when the upload
 * ends. The arguments are the source directory and file, the directory for the local thumbnail,
 * and the key used in the remote name.
 */
public void  _crear(String _vodirectorio,String _vdirectorio,String _vfile,String _vllave) throws Exception{
ResumableSub_Crear rsub = new ResumableSub_Crear(this,_vodirectorio,_vdirectorio,_vfile,_vllave);
rsub.resume(ba, null);
}
/**
 * State machine behind _crear. State 0 builds and uploads the thumbnail, 7 takes the upload
 * result, 1 branches on success to 3 or 5, both lead to 6, and -1 ends the run.
 */
public static class ResumableSub_Crear extends BA.ResumableSub {
public ResumableSub_Crear(m_thumbnail parent,String _vodirectorio,String _vdirectorio,String _vfile,String _vllave) {
this.parent = parent;
this._vodirectorio = _vodirectorio;
this._vdirectorio = _vdirectorio;
this._vfile = _vfile;
this._vllave = _vllave;
}
m_thumbnail parent;
String _vodirectorio;
String _vdirectorio;
String _vfile;
String _vllave;
String _nuevoarchivo = "";
FTPWrapper _ftp = null;
Object _sf = null;
String _serverpath = "";
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_nuevoarchivo = "";
_nuevoarchivo = "thumb.png";
Common.LogImpl("551970056","Nombre de Archivo: "+_nuevoarchivo,0);
Common.LogImpl("551970057","Nombre de Archivo Origianl:"+_vfile,0);
// round 150x150 thumbnail written locally before the upload
parent._savepicturetofile(parent._xuiimagetojpegbytearray(parent._createroundbitmap(B4XViewWrapper.XUI.LoadBitmapResize(_vodirectorio,_vfile,Common.DipToCurrent((int) (150)),Common.DipToCurrent((int) (150)),Common.True),(int) (150)).getObject(),Common.DipToCurrent((int) (150)),Common.DipToCurrent((int) (150)),(int) (50)),_vdirectorio,_nuevoarchivo);
_ftp = new FTPWrapper();
_ftp.Initialize(ba,"FTP","ftp.host.example",(int) (21),"FTP_USER","FTP_PASSWORD");
_ftp.setPassiveMode(Common.True);
parent._ruta = "";
// For a key of 17 this gives /dispositivos/thumb17.png.
parent._ruta = "/dispositivos/thumb"+_vllave+".png";
Common.LogImpl("551970065","Ruta FTP: "+parent._ruta,0);
Common.LogImpl("551970066","DirectorioFTP: "+_vdirectorio,0);
Common.LogImpl("551970067","ArchivoFTP: "+_nuevoarchivo,0);
// The False argument asks for a binary transfer, and the upload runs in the background.
_sf = _ftp.UploadFile(ba,_vdirectorio,_nuevoarchivo,Common.False,parent._ruta);
// Suspends the run here; when ftp_uploadcompleted fires for this upload, resume is called again in
// state 7 with the server path and success flag in result.
Common.WaitFor("ftp_uploadcompleted", ba, this, _sf);
this.state = 7;
return;
case 7:
this.state = 1;
_serverpath = (String) result[0];
_success = (Boolean) result[1];
;
// Closes the connection on both outcomes, before the branch on _success.
_ftp.Close();
if (true) break;

case 1:
this.state = 6;
if (_success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// Hides any open progress dialog before the toast; both branches do this.
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("Thumb enviada correctamente"),Common.False);
if (true) break;

case 5:
this.state = 6;
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("Se produjo un error al enviar la imagen"),Common.False);
if (true) break;

case 6:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Crop example: a 300x200 bitmap gives min 200, a crop origin of (50, 0) and a size of 200x200, so
 * the middle of the wider side is kept.
 */
public B4XViewWrapper.B4XBitmapWrapper  _createroundbitmap(B4XViewWrapper.B4XBitmapWrapper _b,int _size) throws Exception{
B4XViewWrapper.B4XBitmapWrapper _result = null;
int _min = 0;
B4XViewWrapper _p = null;
B4XCanvas _c = null;
B4XViewWrapper.B4XBitmapWrapper _resized = null;
B4XCanvas.B4XPath _path = null;
// crop to a centered square first
if (_b.getWidth()!=_b.getHeight()) { 
_min = (int) (Common.Min(_b.getWidth(),_b.getHeight()));
_b = _b.Crop((int) (_b.getWidth()/(double)2-_min/(double)2),(int) (_b.getHeight()/(double)2-_min/(double)2),_min,_min);
 };
_result = new B4XViewWrapper.B4XBitmapWrapper();
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(ba,"");
// A panel of _size pixels gives the canvas its drawing area, so the output is _size by _size.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_size,_size);
_c = new B4XCanvas();
_c.Initialize(_p);
_path = new B4XCanvas.B4XPath();
_path.InitializeOval(_c.getTargetRect());
// Clipping to the oval inscribed in the square leaves the pixels outside the circle undrawn.
_c.ClipPath(_path);
_resized = _b.Resize(_size,_size,Common.False);
_c.DrawBitmap(_resized.getObject(),_c.getTargetRect());
// Clearing the clip first lets the circle drawn next reach the whole target area.
_c.RemoveClip();
_c.DrawCircle(_c.getTargetRect().getCenterX(),_c.getTargetRect().getCenterY(),(float) (_c.getTargetRect().getWidth()/(double)2-Common.DipToCurrent((int) (2))),0,Common.False,(float) (0));
_c.Invalidate();
_result = _c.CreateBitmap();
// Runs after CreateBitmap, so _result already holds the finished bitmap.
_c.Release();
return _result;
}
/**
 * Applies the same centered crop as _createroundbitmap without clipping; a bitmap that is already
 * square is returned unchanged.
 */
public B4XViewWrapper.B4XBitmapWrapper  _createsquarethumbnail(B4XViewWrapper.B4XBitmapWrapper _b) throws Exception{
int _min = 0;
if (_b.getWidth()!=_b.getHeight()) { 
_min = (int) (Common.Min(_b.getWidth(),_b.getHeight()));
_b = _b.Crop((int) (_b.getWidth()/(double)2-_min/(double)2),(int) (_b.getHeight()/(double)2-_min/(double)2),_min,_min);
 };
return _b;
}
/**
 * Has an empty body; the upload result is taken by the Wait For in ResumableSub_Crear.
 */
public void  _ftp_uploadcompleted(String _serverpath,boolean _success) throws Exception{
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _savepicturetofile(byte[] _image,String _directorio,String _archivo) throws Exception{
File.OutputStreamWrapper _out = null;
Common.LogImpl("552035585","DirectorioSaved: "+_directorio,0);
Common.LogImpl("552035586","ArchivoSaved: "+_archivo,0);
_out = new File.OutputStreamWrapper();
// Opening with False overwrites the file instead of appending to it.
_out = File.OpenOutput(_directorio,_archivo,Common.False);
_out.WriteBytes(_image,(int) (0),_image.length);
_out.Close();
return "";
}
/**
 * Returns an empty array when the quality is out of range, the object is not a Bitmap, or both
 * source dimensions are zero.
 */
public byte[]  _xuiimagetojpegbytearray(Object _image,int _width,int _height,int _quality) throws Exception{
B4XViewWrapper.B4XBitmapWrapper _bitmap = null;
int _bitmapwidth = 0;
int _bitmapheight = 0;
File.OutputStreamWrapper _outputstream = null;
// Accepts quality from -1 to 100, and -1 then becomes the default of 75.
if ((_quality<-1) || (_quality>100)) { 
Common.LogImpl("552101123","Parameter quality not in range (-1..100)",0);
return new byte[]{};
 };
if (_quality==-1) { 
_quality = (int) (75);};
try {
_bitmap = new B4XViewWrapper.B4XBitmapWrapper();
// The cast requires an Android Bitmap; any other object throws, which is logged and answered with
// an empty array.
_bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_image));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("552101132",BA.ObjectToString(Common.LastException(ba)),0);
return new byte[]{};
 };
_bitmapwidth = (int) (_bitmap.getWidth());
_bitmapheight = (int) (_bitmap.getHeight());
// Rejects the source only when both dimensions are zero.
if ((_bitmapwidth==0) && (_bitmapheight==0)) { 
Common.LogImpl("552101140","Source image with incorrect dimensions",0);
return new byte[]{};
 };
// negative sizes are percentages, zero keeps the aspect ratio
if (((_width==0) && (_height==0)) || (_width==-100) || (_height==-100)) { 
 }else {
if (_width<0) { 
// A negative size is a percentage of the source, so -50 on a 400-pixel width gives 200.
_width = (int) ((_bitmapwidth*(-1)*_width)/(double)100);};
if (_height<0) { 
_height = (int) ((_bitmapheight*(-1)*_height)/(double)100);};
if (_width==0) { 
// A zero side keeps the aspect ratio: a height of 150 on a 400x300 source gives a width of 200.
_width = (int) ((_bitmapwidth*_height)/(double)_bitmapheight);};
if (_height==0) { 
_height = (int) ((_bitmapheight*_width)/(double)_bitmapwidth);};
_bitmap = _bitmap.Resize(_width,_height,Common.False);
 };
_outputstream = new File.OutputStreamWrapper();
// Writes into a growing in-memory buffer rather than a file.
_outputstream.InitializeToBytesArray((int) (0));
// Encodes the bitmap as PNG at the given quality into that buffer.
_bitmap.WriteToStream(_outputstream.getObject(),_quality,BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
_outputstream.Close();
return _outputstream.ToBytesArray();
}
}
