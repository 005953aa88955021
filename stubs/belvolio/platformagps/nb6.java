// Stand-in of the NB6 notification-builder class module, written from the app's calls (s_alarmas); not that module's code.
package belvolio.platformagps;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/** Builds a notification on a channel (Android 8+) or with the old priority and defaults. */
public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvolio.platformagps.nb6");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", nb6.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
    public String _channelid = "";
    public String _channelname = "";
    public int _importance = 0;
    public int _visibilidad = 0;
    public boolean _cancelar = false;
    public android.graphics.Bitmap _icono = null;
    public Uri _sonido = null;
    public boolean _sonidodefault = false;
    public boolean _luces = false;
    public boolean _vibrar = false;

    public String _class_globals() throws Exception {
        _channelid = "";
        _channelname = "";
        _importance = NotificationManager.IMPORTANCE_DEFAULT;
        _visibilidad = Notification.VISIBILITY_PRIVATE;
        _cancelar = false;
        _icono = null;
        _sonido = null;
        _sonidodefault = false;
        _luces = false;
        _vibrar = false;
        return "";
    }

    /** ChannelId, the channel's shown name and its importance: HIGH, LOW, MIN, else default (the app's NORMAL). */
    public String _initialize(BA _ba, String _id, String _name, String _importancename) throws Exception {
        innerInitialize(_ba);
        _channelid = _id;
        _channelname = _name;
        switch (_importancename.toUpperCase(BA.cul)) {
            case "HIGH":
                _importance = NotificationManager.IMPORTANCE_HIGH;
                break;
            case "LOW":
                _importance = NotificationManager.IMPORTANCE_LOW;
                break;
            case "MIN":
                _importance = NotificationManager.IMPORTANCE_MIN;
                break;
            default:
                _importance = NotificationManager.IMPORTANCE_DEFAULT;
        }
        return "";
    }

    public String _smallicon(CanvasWrapper.BitmapWrapper _icon) throws Exception {
        _icono = _icon.getObject();
        return "";
    }

    public String _autocancel(boolean _value) throws Exception {
        _cancelar = _value;
        return "";
    }

    /** What the lock screen shows: PUBLIC..., SECRET..., else private (the app's PRIVADA). */
    public String _visibility(String _value) throws Exception {
        String v = _value.toUpperCase(BA.cul);
        _visibilidad = v.startsWith("PUBLIC") ? Notification.VISIBILITY_PUBLIC
                : v.startsWith("SECRET") ? Notification.VISIBILITY_SECRET : Notification.VISIBILITY_PRIVATE;
        return "";
    }

    /** A sound by content URI (a FileProvider's), readable by the system UI that plays it. */
    public String _customsound(Object _uri) throws Exception {
        _sonido = (Uri) _uri;
        try {
            BA.applicationContext.grantUriPermission("com.android.systemui", _sonido,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Exception e) {
            BA.LogInfo("sound permission not granted: " + e);
        }
        return "";
    }

    public String _setdefaults(boolean _sound, boolean _light, boolean _vibrate) throws Exception {
        _sonidodefault = _sound;
        _luces = _light;
        _vibrar = _vibrate;
        return "";
    }

    /** The notification; tapping it opens _activity (a module's class), with Tag as extra Notification_Tag. */
    @SuppressWarnings("deprecation")
    public NotificationWrapper _build(String _title, String _content, String _tag, Object _activity) throws Exception {
        Context ctx = BA.applicationContext;
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel ch = new NotificationChannel(_channelid, _channelname, _importance);
            if (_sonido != null)
                ch.setSound(_sonido, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            else if (!_sonidodefault)
                ch.setSound(null, null);
            ch.enableLights(_luces);
            ch.enableVibration(_vibrar);
            ch.setLockscreenVisibility(_visibilidad);
            ((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(ch);
            b = new Notification.Builder(ctx, _channelid);
        } else {
            b = new Notification.Builder(ctx);
            b.setPriority(_importance - 3);
            if (_sonido != null)
                b.setSound(_sonido);
            b.setDefaults((_sonidodefault && _sonido == null ? Notification.DEFAULT_SOUND : 0)
                    | (_luces ? Notification.DEFAULT_LIGHTS : 0) | (_vibrar ? Notification.DEFAULT_VIBRATE : 0));
        }
        if (_icono != null && Build.VERSION.SDK_INT >= 23)
            b.setSmallIcon(Icon.createWithBitmap(_icono));
        else
            b.setSmallIcon(ctx.getApplicationInfo().icon != 0 ? ctx.getApplicationInfo().icon
                    : android.R.drawable.ic_dialog_info);
        Intent in = new Intent(ctx, (Class<?>) _activity);
        in.putExtra("Notification_Tag", _tag);
        PendingIntent pi = PendingIntent.getActivity(ctx, _tag.hashCode(), in,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        b.setContentTitle(_title).setContentText(_content).setAutoCancel(_cancelar).setVisibility(_visibilidad)
                .setContentIntent(pi).setWhen(System.currentTimeMillis()).setShowWhen(true);
        NotificationWrapper n = new NotificationWrapper();
        n.setObject(b.build());
        return n;
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
