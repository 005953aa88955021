// Stand-in of the FingerprintManager class module (a device): this machine has no fingerprint
// hardware, so none is detected and an authentication fails with that reason.
package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class fingerprintmanager extends B4AClass.ImplB4AClass {
    private Object callback;
    private String eventName;

    public String _initialize(BA _ba, Object callback, String eventName) {
        ba = _ba;
        this.callback = callback;
        this.eventName = eventName;
        return "";
    }

    public boolean _gethardwaredetected() {
        return false;
    }

    public boolean _gethasenrolledfingerprints() {
        return false;
    }

    /** Raises <event>_Complete(False, reason) on the callback. */
    public String _authenticate() {
        final BA target = Common.getComponentBA(ba, callback);
        BA.handler.post(new Runnable() {
            public void run() {
                target.raiseEvent2(null, true, eventName + "_complete", false, false, "No fingerprint hardware");
            }
        });
        return "";
    }
}
