/*
 * Robolectric tests for the localizacion screen, each opened after a login through the login
 * activity. The fields screen and a hold the activity that open() builds, and every helper reads
 * them. pick() and click() act and then let posted work run. map() exposes the markers, camera and
 * layers the tests check. answer() scripts the modal date, time and confirm dialogs, and must be
 * queued before the action that opens them. The tests cover the device list and its timer refresh,
 * one device and its info page, history, commands, sharing links, points of interest, map layers,
 * permissions, the device picture and the back key.
 */
package belvolio.platformagps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.TimePicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper.Marker;
import anywheresoftware.b4a.objects.MapFragmentWrapper.StandInMap;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The localizacion screen, launched after a real login, against the stand-in servers. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalizacionTest extends AppHarness {
    /**
     * The controller is kept so a test can pause, stop, restart and resume the activity around
     * another screen.
     */
    ActivityController<localizacion> screen;
    localizacion a;

    void open(String user, String password) throws Exception {
        login l = Robolectric.buildActivity(login.class).setup().get();
        waitUntil(() -> l._btingresar != null && l._btingresar.getObject() != null);
        l._txtusuario.setText(user);
        l._txtclave.setText(password);
        l._btingresar.getObject().performClick();
        waitUntil(l::isFinishing);
        screen = Robolectric.buildActivity(localizacion.class).setup();
        a = screen.get();
        // The device list is filled by a service reply, so a non-empty list means the screen has
        // its data.
        waitUntil(() -> a._dgvdispositivos != null && a._dgvdispositivos.getSize() > 0);
        // Checks that login itself started localizacion; the activity built above takes the place
        // of that start.
        assertEquals(localizacion.class.getName(), shadowOf(l).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the screen as demo and picks list row pos (1 = TODOS, 2 = device 101, 3 = device 102). */
    void openAndPick(int pos) throws Exception {
        open("demo", "demo123");
        pick(a._dgvdispositivos, pos);
        // At least one marker means the pick's position reply has arrived.
        waitUntil(() -> map().markers.size() > 0);
    }

    static void pick(ListViewWrapper list, int pos) {
        // Rows are clicked by position. The short settle lets handlers posted by the click run
        // before the caller checks anything.
        shadowOf(list.getObject()).performItemClick(pos);
        settle(10);
    }

    static void click(ButtonWrapper b) {
        b.getObject().performClick();
        settle(10);
    }

    StandInMap map() {
        // The map object is cast to StandInMap, whose fields the tests read directly.
        return (StandInMap) a._gmapa.GetMap().getObject();
    }

    static Marker marker(StandInMap m, double lat) {
        // Latitudes are matched within 1e-6 rather than exactly, since they come from parsed
        // strings. The null result lets callers poll until the marker appears.
        for (Marker k : m.markers)
            if (Math.abs(k.position.latitude - lat) < 1e-6)
                return k;
        return null;
    }

    /** Answers the next modal dialogs in order, from inside their wait (posted before the action). */
    @SafeVarargs
    static void answer(Consumer<AlertDialog>... steps) {
        // The runnable reposts itself on each turn of the handler. It answers a dialog only once
        // that dialog is new and showing. last prevents the same dialog from being answered twice.
        BA.handler.post(new Runnable() {
            int i, tries;
            AlertDialog last;

            public void run() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                // ProgressDialog extends AlertDialog, so without this check the progress dialog
                // shown during a call would be taken as the next step.
                boolean ready = d != null && d != last && d.isShowing() && !(d instanceof ProgressDialog);
                if (ready) {
                    last = d;
                    steps[i++].accept(d);
                }
                // Reposting stops after the last step or after 100000 tries, so a dialog that
                // never opens cannot keep the loop alive forever.
                if (i < steps.length && tries++ < 100000)
                    BA.handler.post(this);
            }
        });
    }

    static Consumer<AlertDialog> press(int button) {
        // Clicks the given dialog button, e.g. BUTTON_POSITIVE to confirm or BUTTON_NEGATIVE to
        // cancel.
        return d -> d.getButton(button).performClick();
    }

    static Consumer<AlertDialog> date(LocalDate day) {
        // DatePicker months count from zero, hence getMonthValue() - 1. The picker InputDialog
        // shows is set and then confirmed.
        return d -> {
            ((DatePicker) InputDialog.visiblePicker).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        };
    }

    static Consumer<AlertDialog> time(int hour, int minute) {
        // Sets the hour and minute on the shown TimePicker, then confirms, e.g. time(8, 15) for
        // 08:15.
        return d -> {
            ((TimePicker) InputDialog.visiblePicker).setHour(hour);
            ((TimePicker) InputDialog.visiblePicker).setMinute(minute);
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        };
    }

    /** Whether bitmap shows the asset picture (the placeholders are one colour each). */
    static boolean shows(Bitmap b, String asset) throws Exception {
        Bitmap e = Common.LoadBitmap(Common.File.getDirAssets(), asset).getObject();
        // A null bitmap counts as not showing. Otherwise only the centre pixels of the two bitmaps
        // are compared.
        return b != null && b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == e.getPixel(e.getWidth() / 2, e.getHeight() / 2);
    }

    static Bitmap background(ButtonWrapper b) {
        // The cast assumes the button's background is a BitmapDrawable, as the state images set
        // it.
        return ((BitmapDrawable) b.getObject().getBackground()).getBitmap();
    }

    void addPosition(String id, String device, String lat) {
        // Record 1012 is copied into a new map so the added row has every field without changing
        // the original. Only the id, device and latitude are replaced.
        Map<String, String> r = new LinkedHashMap<>(servers.soap.find("registros", "IdRegistro", "1012"));
        r.put("IdRegistro", id);
        r.put("Dispositivo", device);
        r.put("Latitud", lat);
        servers.soap.table("registros").add(r);
    }

    @Test
    public void listsTheDevicesAndShowsAllOnTheMapRefreshedByTheTimer() throws Exception {
        open("demo", "demo123");
        assertEquals(4, a._dgvdispositivos.getSize());
        assertEquals("101/5551234501/LL101", a._dgvdispositivos.GetItem(2));
        assertEquals("102/5551234502/LL102", a._dgvdispositivos.GetItem(3));
        assertEquals(0, map().markers.size()); // nothing shows until the user picks TODOS or a device
        pick(a._dgvdispositivos, 1);
        waitUntil(() -> map().markers.size() == 2);
        assertEquals("MOSTRANDO TODOS", a._lbltitulo.getText());
        assertEquals("Mostrando Todos", a._lblpie.getText());
        // After a pick the list is collapsed to zero width.
        assertEquals(0, a._dgvdispositivos.getWidth());
        addPosition("1016", "102", "22.2000");
        settle(25000); // the fifth tick clears the map and asks for every device again
        // The new latitude 22.2 comes from record 1016, added above for device 102, so its marker
        // has moved.
        waitUntil(() -> map().markers.size() == 2 && marker(map(), 22.2) != null);
        assertEquals("Auto Gerencia", marker(map(), 22.2).title);
        pick(a._dgvdispositivos, 0); // Actualizar reloads the list
        waitUntil(() -> a._dgvdispositivos.getSize() == 4);
    }

    @Test
    public void aDeviceOfAnotherTypeIsListedAfterActualizarAndShownWithItsMarker() throws Exception {
        open("demo", "demo123");
        servers.soap.find("dispositivos", "Id", "101").put("TipoDispositivo", "AMBULANCIA");
        shadowOf(a._dgvdispositivos.getObject()).performItemClick(0); // Actualizar
        // Clearing right after the click means the wait below sees the list refilled by the reply,
        // not its old rows.
        a._dgvdispositivos.Clear(); // the reply fills it again
        waitUntil(() -> a._dgvdispositivos.getSize() > 0);
        assertEquals(4, a._dgvdispositivos.getSize());
        pick(a._dgvdispositivos, 2);
        waitUntil(() -> map().markers.size() > 0);
        // After the type change to AMBULANCIA, the marker icon matches ambulanciadetenido.png.
        assertTrue(shows(map().markers.get(0).icon, "ambulanciadetenido.png"));
    }

    @Test
    public void oneDeviceShowsItsPositionItsInfoPageAndFollowsNewRecords() throws Exception {
        openAndPick(2);
        assertEquals(1, map().markers.size());
        assertEquals("Camioneta Reparto", a._lbltitulo.getText());
        // The camera is centred on the device's latitude.
        assertEquals(22.167, map().camera.target.latitude, 1e-6);
        // Picking a device writes its key to dispositivoactual.conf, the file
        // dispositivo_informacion reads.
        assertEquals("LL101", Common.File.ReadMap(Common.File.getDirInternal(), "dispositivoactual.conf").Get("Llave"));
        assertTrue(a._pnlbotones.getVisible());
        waitUntil(() -> shadowOf(a._webinfo.getObject()).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(a._webinfo.getObject()).getLastLoadDataWithBaseURL().data.contains("Camioneta Reparto"));
        click(a._btinfo);
        assertTrue(a._webinfo.getVisible());
        addPosition("1016", "101", "22.1700");
        settle(25000);
        waitUntil(() -> marker(map(), 22.17) != null);
        assertEquals(1, map().markers.size());
        // The new record moves the single marker instead of adding one, and _ultimoregistro keeps
        // the newest id seen.
        assertEquals("1016", localizacion._ultimoregistro);
    }

    @Test
    public void datosPressedBeforeTheInfoPageArrivesOpensTheFormAndTheInfoShowsOnReturn() throws Exception {
        open("demo", "demo123");
        pick(a._dgvdispositivos, 2);
        click(a._btconfiguracion);
        Intent datos = shadowOf(a).getNextStartedActivity();
        // Pausing and stopping puts localizacion in the background while the form is open, as a
        // started activity would.
        screen.pause().stop(); // dispositivo_informacion comes in front
        dispositivo_informacion d = Robolectric.buildActivity(dispositivo_informacion.class, datos).setup().get();
        long until = System.currentTimeMillis() + 1000;
        // The replies have no visible sign while paused, so the test waits a fixed second instead
        // of on a condition.
        waitUntil(() -> System.currentTimeMillis() > until); // localizacion's replies arrive while it is paused
        assertEquals("Camioneta Reparto", d._txtnombrecorto.getText());
        click(d._btcancelar);
        assertTrue(d.isFinishing());
        // The info page appears only once the screen is restarted and resumed.
        screen.restart().resume();
        waitUntil(() -> shadowOf(a._webinfo.getObject()).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(a._webinfo.getObject()).getLastLoadDataWithBaseURL().data.contains("Camioneta Reparto"));
    }

    @Test
    public void historyTodayYesterdayAndAChosenRangeWithSliderAndRoute() throws Exception {
        openAndPick(2);
        click(a._bthistorial);
        assertTrue(a._pnlhistorial.getVisible());
        click(a._bthoy);
        // Device 101 has five records today.
        waitUntil(() -> a._dgvhistorial.getObject().size() == 5);
        assertTrue(a._barrahistorial.getVisible());
        assertFalse(a._pnlhistorial.getVisible());
        // DPAD_RIGHT moves the slider from 0 to 1, which selects the second record of the day.
        a._bhistorial.getObject().onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(0, KeyEvent.KEYCODE_DPAD_RIGHT));
        settle(10);
        assertEquals(1, a._bhistorial.getValue());
        assertTrue(String.valueOf(a._lblinfohistorial.getText()).endsWith(" - Informacion de Posicion"));
        assertEquals(1, map().markers.size());
        assertEquals(22.155, map().markers.get(0).position.latitude, 1e-6); // record 1009
        a._lblinfohistorial.getObject().performClick();
        // Clicking the label loads that position's page, which includes its speed.
        waitUntil(() -> shadowOf(a._webinfo.getObject()).getLastLoadDataWithBaseURL().data.contains("48 km/h"));
        assertTrue(a._webinfo.getVisible());
        click(a._btruta);
        // The route has one point per record in the history list, five for today.
        assertEquals(5, map().polylines.get(0).points.size());
        click(a._btayer);
        waitUntil(() -> a._dgvhistorial.getObject().size() == 4);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Queued before the click, the answers give the from date and time and then the to date
        // and time: yesterday 08:15 to 09:30.
        answer(date(yesterday), time(8, 15), date(yesterday), time(9, 30));
        click(a._btelegir);
        waitUntil(() -> a._dgvhistorial.getObject().size() == 2); // 08:30 and 09:00
        // Rows begin with the record id and @, and the first one in the range is 1002.
        assertTrue(String.valueOf(a._dgvhistorial.Get(0)).startsWith("1002@"));
    }

    @Test
    public void commandsAreSentRefusedWithoutPermissionOrCancelled() throws Exception {
        openAndPick(2);
        click(a._btcomandos);
        assertTrue(a._dgvcomandos.getVisible());
        // The command list holds eleven entries.
        assertEquals(11, a._dgvcomandos.getSize());
        pick(a._dgvcomandos, 0); // Solicitar Ubicacion: no confirmation
        waitUntil(() -> a._notificacion_img.getVisible());
        assertTrue(shows(a._notificacion_img.getBitmap(), "notificacion_ok.png"));
        // servers.soap.commands() keeps each command the screen sent, together with the reply it
        // got.
        assertEquals("Comando Enviado", servers.soap.commands().get(0).get("Respuesta"));
        settle(10000); // Timer1 hides the notification on its second tick
        assertFalse(a._notificacion_img.getVisible());
        // The confirmation dialog is modal, so its answer is queued before the pick that opens it.
        answer(press(AlertDialog.BUTTON_POSITIVE));
        pick(a._dgvcomandos, 5); // Activar Claxon, confirmed
        waitUntil(() -> a._notificacion_img.getVisible());
        // A confirmed horn command sets the device's Claxon field to "1".
        assertEquals("1", servers.soap.find("dispositivos", "Id", "101").get("Claxon"));
        // The notification is hidden by hand so that the next check sees only the refusal image.
        a._notificacion_img.setVisible(false);
        pick(a._dgvcomandos, 7); // Activar Chapa: demo has PermisoChapa 0, no dialog, nothing sent
        assertTrue(a._notificacion_img.getVisible());
        assertTrue(shows(a._notificacion_img.getBitmap(), "nopermitido.png"));
        answer(press(AlertDialog.BUTTON_NEGATIVE));
        pick(a._dgvcomandos, 1); // Activar Paro, cancelled at its confirmation
        settle(500);
        // Only two commands reached the server: the location request and the horn.
        assertEquals(2, servers.soap.commands().size());
        assertFalse(a._dgvcomandos.getVisible());
    }

    @Test
    public void aCommandToAnUnconnectedDeviceShowsTheError() throws Exception {
        open("chofer", "chofer123"); // sees device 103, which is not connected
        pick(a._dgvdispositivos, 2);
        click(a._btcomandos);
        pick(a._dgvcomandos, 0);
        waitUntil(() -> a._notificacion_img.getVisible());
        assertTrue(shows(a._notificacion_img.getBitmap(), "notificacion_error.png"));
        // The command is still recorded, with the not-connected reply.
        assertEquals("Dispositivo no Conectado", servers.soap.commands().get(0).get("Respuesta"));
    }

    @Test
    public void sharingStoresTheLinkAndStartsTheShareIntent() throws Exception {
        openAndPick(2);
        click(a._btcompartir);
        assertTrue(a._pnllinks.getVisible());
        a._txtlinknombre.setText("Para el cliente");
        LocalDate limit = LocalDate.now().plusDays(2);
        // The date and time answers set the link's expiry. Pressing done on the name field starts
        // the save.
        answer(date(limit), time(18, 45));
        a._txtlinknombre.getObject().onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil(() -> servers.soap.find("compartidos", "Nombre", "Para el cliente") != null
                && shadowOf(a).peekNextStartedActivity() != null);
        Map<String, String> link = servers.soap.find("compartidos", "Nombre", "Para el cliente");
        assertEquals("101", link.get("Dispositivo"));
        // Vigencia is the date without dashes followed by 184500, for 18:45:00; e.g. a limit of
        // 2025-03-04 gives 20250304184500.
        assertEquals(limit.toString().replace("-", "") + "184500", link.get("Vigencia"));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the link base in main_2._compartir_link followed by the stored
        // 32-character code.
        assertEquals(main_2._compartir_link + link.get("Codigo"), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(32, link.get("Codigo").length());
        assertFalse(a._pnllinks.getVisible());
    }

    @Test
    public void pointOfInterestFromAMapClickNeedsAName() throws Exception {
        openAndPick(2);
        click(a._btpdi);
        assertEquals("Haga clic en el mapa para generar un nuevo PDI", ShadowToast.getTextOfLatestToast());
        assertEquals(0, map().markers.size());
        // A map click places a temporary marker and opens the name panel.
        a._gmapa.performMapClick(22.16, -100.97);
        assertEquals("Punto de Interes", map().markers.get(0).snippet);
        assertTrue(a._pnlpdi.getVisible());
        // The add button is centred horizontally in its panel.
        assertEquals((a._pnlpdi.getWidth() - a._btagregarpdi.getWidth()) / 2, a._btagregarpdi.getLeft());
        click(a._btagregarpdi);
        // An empty name gives a message and saves nothing.
        assertEquals("Elja un nombre para el PDI", ShadowToast.getTextOfLatestToast());
        a._txtnombrepdi.setText("Bodega Norte");
        click(a._btagregarpdi);
        waitUntil(() -> "Se agrego un nuevo PDI".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> p = servers.soap.find("pdi", "Nombre", "Bodega Norte");
        assertEquals("22.16", p.get("Latitud"));
        assertEquals("-100.97", p.get("Longitud"));
        // Saving removes the temporary marker and hides the panel.
        assertEquals(0, map().markers.size());
        assertFalse(a._pnlpdi.getVisible());
    }

    @Test
    public void mapTypesStylesTrafficRulerAndCoverage() throws Exception {
        openAndPick(2);
        click(a._btcapas);
        assertTrue(a._dgvmapas.getVisible());
        pick(a._dgvmapas, 2); // Nocturno
        // The map type and style are set together from the asset for the chosen entry, and
        // choosing closes the list.
        assertEquals(1, map().mapType);
        assertEquals(Common.File.ReadString(Common.File.getDirAssets(), "stnoche.txt"), map().styleJson);
        assertFalse(a._dgvmapas.getVisible());
        click(a._btcapas);
        pick(a._dgvmapas, 1); // Satelite
        assertEquals(4, map().mapType);
        assertEquals(Common.File.ReadString(Common.File.getDirAssets(), "stnormal.txt"), map().styleJson);
        click(a._bttrafico);
        assertTrue(map().trafficEnabled);
        // Each toggle swaps its button background between the _p and _n assets to show its state.
        assertTrue(shows(background(a._bttrafico), "trafico_p.png"));
        click(a._bttrafico);
        assertFalse(map().trafficEnabled);
        click(a._btregla);
        assertTrue(shows(background(a._btregla), "regla_p.png"));
        click(a._btregla);
        assertTrue(shows(background(a._btregla), "regla_n.png"));
        click(a._btcobertura);
        assertTrue(localizacion._cobertura);
        assertTrue(shows(background(a._btcobertura), "cobertura_p.png"));
        click(a._btcobertura);
        assertFalse(localizacion._cobertura);
        assertTrue(shows(background(a._btcobertura), "cobertura_n.png"));
    }

    @Test
    public void locateMeAndCallingAskForTheirPermissions() throws Exception {
        // Device 102's number is replaced so that calling it later gives the no-number message.
        servers.soap.find("dispositivos", "Id", "102").put("Numero", "0000000000");
        openAndPick(2);
        click(a._btllamar);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // A grant result of -1 is PackageManager.PERMISSION_DENIED, which simulates the user
        // refusing.
        a.onRequestPermissionsResult(1, new String[] {Manifest.permission.CALL_PHONE}, new int[] {-1});
        settle(10);
        assertEquals("No acepto el permiso necesario", ShadowToast.getTextOfLatestToast());
        // With both permissions granted, calling starts at once and locate-me can turn on the
        // map's location layer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        click(a._btllamar);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to device 101's number.
        assertEquals("tel:5551234501", call.getDataString());
        click(a._btlocalizame);
        assertTrue(map().myLocationEnabled);
        assertTrue(shows(background(a._btlocalizame), "localizame_p.png"));
        click(a._btlocalizame);
        assertFalse(map().myLocationEnabled);
        pick(a._dgvdispositivos, 3);
        click(a._btllamar);
        assertEquals("Lo sentimos, no contamos con el numero telefonico", ShadowToast.getTextOfLatestToast());
        pick(a._dgvdispositivos, 1); // with all devices shown there is no one number to call
        click(a._btllamar);
        assertEquals("Seleccione solo un dispositivo", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void devicePictureIsDownloadedOrShownAsNotAvailable() throws Exception {
        // Copying a picture under thumbLL101.png gives device 101 a picture. The finally block
        // deletes it because the folder keeps files between tests.
        File thumb = new File(servers.folder, "dispositivos/thumbLL101.png");
        Files.copy(new File("assets/camioneta.png").toPath(), thumb.toPath());
        try {
            openAndPick(2);
            waitUntil(() -> a._imgunidad.getBitmap() != null);
            assertTrue(shows(a._imgunidad.getBitmap(), "camioneta.png"));
            // Clearing the bitmap lets the wait below see the one set for device 102.
            a._imgunidad.setBitmap(null);
            pick(a._dgvdispositivos, 3); // device 102 has no picture
            waitUntil(() -> a._imgunidad.getBitmap() != null);
            assertTrue(shows(a._imgunidad.getBitmap(), "nodisponible.png"));
        } finally {
            thumb.delete();
        }
    }

    @Test
    public void backKeyClosesOnePanelAtATimeThenTheScreen() throws Exception {
        openAndPick(2);
        click(a._btcomandos);
        click(a._btinfo);
        // Each back press closes the most recent layer in turn: the info page, then the command
        // list, the device list and PDI mode. Only the last press finishes the screen.
        back();
        assertFalse(a._webinfo.getVisible());
        assertTrue(a._dgvcomandos.getVisible());
        back();
        assertFalse(a._dgvcomandos.getVisible());
        click(a._btdispositivos);
        back();
        assertEquals(0, a._dgvdispositivos.getWidth());
        click(a._btpdi);
        back();
        assertEquals("No se generara el PDI", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        back();
        assertTrue(a.isFinishing());
    }

    void back() {
        // The key is sent straight to onKeyDown, and the settle lets the posted work it starts
        // run.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle(10);
    }
}

