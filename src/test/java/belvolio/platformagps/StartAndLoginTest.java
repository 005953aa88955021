/*
 * Launches the main_2 and login activities with Robolectric and waits on the looper with waitUntil
 * until their asynchronous work shows. Then it checks the resulting dialog or toast, any next
 * activity or service started, and the sesion.conf and datos.conf files written to the internal
 * folder.
 */
package belvolio.platformagps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The start and its licence check, and login. */
public class StartAndLoginTest extends AppHarness {
    @Test
    public void startShowsVersionAndEndsInTheRefusal() throws Exception {
        // setup() takes the activity through create, start and resume, which starts the licence
        // check.
        main_2 a = Robolectric.buildActivity(main_2.class).setup().get();
        // A ProgressDialog is shown while the check runs, so the wait skips it until the message
        // dialog appears.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(d).getMessage().toString().contains("no esta activada"));
        assertEquals("Version 1.0", a._lblversion.getText());
        // A refused licence starts no further activity.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    private login openLogin(String user, String password) throws Exception {
        login a = Robolectric.buildActivity(login.class).setup().get();
        // The button wrapper exists only once the layout is loaded, so the fields are not touched
        // before then.
        waitUntil(() -> a._btingresar != null && a._btingresar.getObject() != null);
        a._txtusuario.setText(user);
        a._txtclave.setText(password);
        // Ticking "remember" makes login store Recordar=si in datos.conf.
        a._chrecordar.setChecked(true);
        a._btingresar.getObject().performClick();
        return a;
    }

    @Test
    public void rightPasswordStoresTheSessionAndOpensLocalizacion() throws Exception {
        login a = openLogin("demo", "demo123");
        // A successful login finishes the activity, then opens localizacion and starts the
        // s_alarmas service.
        waitUntil(() -> a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(localizacion.class.getName(), next.getComponent().getClassName());
        assertEquals(s_alarmas.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
        assertEquals("1", Common.File.ReadMap(Common.File.getDirInternal(), "sesion.conf").Get("PermisoMotor"));
        assertEquals("si", Common.File.ReadMap(Common.File.getDirInternal(), "datos.conf").Get("Recordar"));
    }

    @Test
    public void wrongPasswordShowsAMessageAndStays() throws Exception {
        login a = openLogin("demo", "wrong");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Usuario o clave incorrectos", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // A failed login writes no sesion.conf.
        assertTrue(!Common.File.Exists(Common.File.getDirInternal(), "sesion.conf"));
    }
}
