/*
 * Robolectric tests that drive the dispositivo_informacion activity end to end. open() logs in
 * through the login activity and writes dispositivoactual.conf to name device 101. It then waits
 * until the service replies have filled the form and the picture. The tests read the form, edit
 * and save it and check the record kept by servers.soap. They also feed picture choices through
 * choose() and greenPicture() and check the files that reach the dispositivos folder under
 * servers.folder. Since that folder keeps its files between tests, open() empties it first, so
 * each upload check sees only the current test's files.
 */
package belvolio.platformagps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import anywheresoftware.b4a.keywords.Common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** dispositivo_informacion shows and saves a device's data, uploads and shows its picture. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // m_thumbnail draws the round thumbnail on a real canvas
public class DispositivoInformacionTest extends AppHarness {
    /**
     * Fill colour of the chosen picture. The test checks it again at the thumbnail's centre, which
     * shows the thumbnail is drawn from the chosen picture's pixels.
     */
    static final int GREEN = 0xFF2E7D32;

    /** Logs in as demo, stores device 101 as the current one and opens the screen on its data. */
    static dispositivo_informacion open() throws Exception {
        // Clearing the folder makes the zero-file counts and the decoded uploads refer to this
        // test only. The loop needs the folder to exist, because listFiles gives null when it does
        // not.
        for (File f : new File(servers.folder, "dispositivos").listFiles())
            f.delete(); // the FTP folder outlives a test
        login l = Robolectric.buildActivity(login.class).setup().get();
        // The login layout is loaded after setup returns, so the button wrapper is bound only
        // later and clicking earlier would fail.
        waitUntil(() -> l._btingresar != null && l._btingresar.getObject() != null);
        l._txtusuario.setText("demo");
        l._txtclave.setText("demo123");
        l._btingresar.getObject().performClick();
        // The device screen is built only after login has finished, so it opens after a completed
        // login.
        waitUntil(() -> l.isFinishing());
        // Id, Numero and Llave are the entries the screen reads to know its device. Llave LL101
        // also gives the uploaded file names LL101.png and thumbLL101.png.
        anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
        m.Initialize();
        m.Put("Id", "101");
        m.Put("Numero", "5551234501");
        m.Put("Llave", "LL101");
        Common.File.WriteMap(Common.File.getDirInternal(), "dispositivoactual.conf", m);
        dispositivo_informacion a = Robolectric.buildActivity(dispositivo_informacion.class).setup().get();
        // The wait ends only when the name field has text and the image holds a bitmap, so both
        // the data reply and the picture (or its no-picture asset) have been applied before any
        // assertion.
        waitUntil(() -> a._txtnombrecorto != null && a._txtnombrecorto.getObject() != null
                && a._txtnombrecorto.getText().length() > 0 && a._imgunidad.getBitmap() != null);
        return a;
    }

    static File uploaded(String name) {
        // Path where an upload named name lands, e.g. uploaded("LL101.png") for the reduced
        // picture.
        return new File(servers.folder, "dispositivos/" + name);
    }

    static Bitmap decode(File f) throws Exception {
        try (FileInputStream in = new FileInputStream(f)) {
            // BitmapFactory returns null for bytes it cannot decode, so a bad upload fails at the
            // size checks that follow.
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Clicks the picture button and answers the content chooser with resultCode and data. */
    static void choose(dispositivo_informacion a, int resultCode, Intent data) {
        a._btseleccionar.getObject().performClick();
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The result is delivered against the same chooser intent so it matches the request code
        // the activity used and reaches its result handler.
        shadowOf(a).receiveResult(chooser, resultCode, data);
    }

    /** A 300x180 solid PNG served by a content Uri, as a gallery gives it. */
    static Intent greenPicture() {
        // 300x180 is chosen so that a third of it is whole: 100x60, as the upload test asserts.
        Bitmap b = Bitmap.createBitmap(300, 180, Bitmap.Config.ARGB_8888);
        b.eraseColor(GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media.test/images/7");
        // The supplier builds a fresh stream from the same PNG bytes on each open, so the screen
        // can read the Uri more than once. Calling greenPicture() again registers the Uri anew.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return new Intent().setData(uri);
    }

    @Test
    public void opensFilledFromTheServiceAndShowsNoPictureWhenTheServerHasNone() throws Exception {
        // Each expected value follows the record kept for device 101. The checkboxes map "1" to
        // checked and "0" to unchecked.
        dispositivo_informacion a = open();
        assertEquals("Camioneta Reparto", a._txtnombrecorto.getText());
        assertEquals("2023/05/10", a._txtfechainstalacion.getText());
        assertEquals("FORD", a._txtmarca._cmbbox.getSelectedItem());
        assertEquals("CAMIONETA", a._txttipo._cmbbox.getSelectedItem());
        assertEquals("Juan Perez", a._txtoperador.getText());
        assertEquals("90", a._txtvelocidadvalor.getText()); // read back under VelocidadMaxima
        assertTrue(a._chkpermitirvisualizacion.getChecked()); // "1"
        assertTrue(a._chpanico_p.getChecked());
        assertFalse(a._chencendido_p.getChecked()); // "0"
        // The server has no picture for LL101, so the screen must show the nodisponible.png asset;
        // sameAs compares the two pixel for pixel.
        Bitmap none = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open("nodisponible.png"));
        assertTrue(none.sameAs(a._imgunidad.getBitmap()));
        // The show call is made directly, with the SHA-256 of the password as the screen sends it.
        // This checks that a call opens its progress dialog while the reply is pending.
        c_seguridad s = new c_seguridad();
        s._initialize(a.activityBA);
        dispositivo_informacion._mdispositivoinformacionm._dispositivo_informacion_mostrar("demo", s._sha256("demo123"), "101");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        dispositivo_informacion._mdispositivoinformacionm._resultado(""); // an empty reply: its dialog closes as for a failed call
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void guardarSendsTheEditedFormAndTheServiceKeepsIt() throws Exception {
        dispositivo_informacion a = open();
        a._txtnombrecorto.setText("Reparto Norte");
        // The comboboxes are set by index, looked up from the item text in their item lists.
        a._txtmarca._cmbbox.getObject().setSelection(a._txtmarca._items.indexOf("TOYOTA"));
        a._txttipo._cmbbox.getObject().setSelection(a._txttipo._items.indexOf("PIPA"));
        a._txtvelocidadvalor.setText("110");
        a._chkpermitirvisualizacion.setChecked(false);
        a._chencendido_p.setChecked(true);
        a._btguardar.getObject().performClick();
        // The toast is the only sign that the save reply came back, so the server record is read
        // only after it appears.
        waitUntil(() -> "La informacion se actualizó".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> d = servers.soap.find("dispositivos", "Id", "101");
        assertEquals("Reparto Norte", d.get("Nombre"));
        assertEquals("TOYOTA", d.get("Marca"));
        assertEquals("PIPA", d.get("TipoDispositivo"));
        assertEquals("110", d.get("VelocidadMaxima"));
        // The unchecked visibility box is stored as "0", and the checked ignition alarm as "1"
        // under AlarmaACC.
        assertEquals("0", d.get("Mostrar"));
        assertEquals("1", d.get("AlarmaACC"));
    }

    @Test
    public void aChosenPictureIsReducedUploadedWithItsRoundThumbnailAndShown() throws Exception {
        dispositivo_informacion a = open();
        Bitmap before = a._imgunidad.getBitmap();
        choose(a, Activity.RESULT_OK, greenPicture());
        // The wait compares bitmap references, so any new bitmap ends it, including the one
        // downloaded after upload. It also waits for the thumbnail toast, which covers both
        // uploads.
        waitUntil(() -> a._imgunidad.getBitmap() != before && ShadowToast.showedToast("Thumb enviada correctamente"));
        assertTrue(ShadowToast.showedToast("Imagen enviada correctamente"));
        Bitmap picture = decode(uploaded("LL101.png"));
        assertEquals(100, picture.getWidth()); // a third of 300x180
        assertEquals(60, picture.getHeight());
        Bitmap thumb = decode(uploaded("thumbLL101.png"));
        assertEquals(thumb.getWidth(), thumb.getHeight());
        // Shifting the pixel right by 24 leaves only its alpha, which must be 0 in the corner for
        // a round crop.
        assertEquals(0, thumb.getPixel(1, 1) >>> 24); // round: the corners are transparent
        // The square thumbnail keeps the chosen picture's colour at its centre.
        assertEquals(GREEN, thumb.getPixel(thumb.getWidth() / 2, thumb.getHeight() / 2));
        Bitmap shown = a._imgunidad.getBitmap(); // downloaded again from devices.example
        // The shown bitmap equals the uploaded reduced picture pixel for pixel.
        assertTrue(picture.sameAs(shown));
    }

    @Test
    public void aCancelledChoiceOrAFailedUploadShowsItsMessageAndKeepsThePicture() throws Exception {
        dispositivo_informacion a = open();
        Bitmap before = a._imgunidad.getBitmap();
        // A cancelled choice gives a message and uploads nothing, as the empty folder confirms.
        choose(a, Activity.RESULT_CANCELED, null);
        settle(500);
        assertEquals("No selecciono ninguna imagen", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(servers.folder, "dispositivos").list().length);

        // The FTP server is stopped to make the upload fail. The finally block restarts it, so
        // later tests get a running server even if the wait below times out.
        servers.ftp.stop();
        try {
            choose(a, Activity.RESULT_OK, greenPicture());
            // Three toasts in all: the cancel message and two from this attempt, of which the last
            // is asserted below.
            waitUntil(() -> ShadowToast.shownToastCount() == 3);
            // Letting late callbacks run means a stray toast or bitmap change after the error
            // would still be caught.
            settle(2000);
        } finally {
            servers.ftp.start();
        }
        assertEquals("Se produjo un error al enviar la imagen", ShadowToast.getTextOfLatestToast());
        // A reference comparison: the failed upload must not replace the shown bitmap at all.
        assertTrue(before == a._imgunidad.getBitmap());
        assertEquals(0, new File(servers.folder, "dispositivos").list().length);
    }
}
