package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

/** A caller module: the classes hand it their results (CallSubDelayed2); it keeps the value per sub. */
public class Receiver extends B4AClass.ImplB4AClass {
    /**
     * Values are kept by lowercased sub name. A second call to the same sub before take replaces
     * the first value.
     */
    private final HashMap<String, Object> got = new HashMap<String, Object>();

    public Receiver(BA parent) {
        ba = new BA(parent, this, null, "belvolio.platformagps.receiver");
        // Registers each method starting with "_" under its name without the underscore,
        // lowercased. That is how "Resultado" raised by the classes finds _resultado.
        ba.loadHtSubs(getClass());
    }

    public void _resultado(Object v) {
        got.put("resultado", v);
    }

    public void _permisos_guardar(Object v) {
        got.put("permisos_guardar", v);
    }

    public void _af_pdi_eliminar(Object v) {
        got.put("af_pdi_eliminar", v);
    }

    /** Runs the main looper until the sub has been called, and gives its value. */
    Object take(String sub) throws InterruptedException {
        AppHarness.waitUntil(() -> got.containsKey(sub));
        // Removing the value makes the next take wait for a new call instead of returning this one
        // again.
        return got.remove(sub);
    }

    Object take() throws InterruptedException {
        return take("resultado");
    }
}
