// Stand-in of B4A's Phone library: phone calls, the content chooser and the wake lock, written
// from the app's calls over real Android. Not B4A's code.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;

public class Phone {
    public static class PhoneCalls {
        /** The intent that calls number. */
        public static Intent Call(String number) {
            return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        }
    }

    /** Lets the user pick content; raises <event>_Result(Success, Dir, FileName) with the picked item. */
    public static class ContentChooser {
        private String eventName;

        public void Initialize(String eventName) {
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public void Show(final BA ba, String mimeType, String title) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType(mimeType);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            ba.startActivityForResult(new BA.IOnActivityResult() {
                public void ResultArrived(int resultCode, Intent data) {
                    Uri uri = data == null ? null : data.getData();
                    if (resultCode == Activity.RESULT_OK && uri != null)
                        ba.raiseEvent2(ContentChooser.this, true, eventName + "_result", false, true,
                                "ContentDir", uri.toString());
                    else
                        ba.raiseEvent2(ContentChooser.this, true, eventName + "_result", false, false, "", "");
                }
            }, Intent.createChooser(i, title));
        }
    }

    public static class PhoneWakeState {
        private static PowerManager.WakeLock wakeLock;

        public void KeepAlive(BA ba, boolean brightScreen) {
            ReleaseKeepAlive();
            PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                    : PowerManager.PARTIAL_WAKE_LOCK, "B4A:KeepAlive");
            wakeLock.acquire();
        }

        public void ReleaseKeepAlive() {
            if (wakeLock != null && wakeLock.isHeld())
                wakeLock.release();
            wakeLock = null;
        }
    }
}
