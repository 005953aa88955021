/*
 * Drives the alarm flow end to end. Login starts the s_alarmas service, and the test advances the
 * main looper clock until the service's timer polls the server. It then checks the rows in
 * alarmas.db, the notification under id 4 and the alarmas screen that notification opens. The
 * helpers share state through files in the internal directory and through the server's registros
 * table, which tests edit before polling. The cases cover rescheduling, empty and failed replies,
 * a missing session, a user whose service is not rescheduled and the notification sound choices.
 */
package belvolio.platformagps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** s_alarmas polls, stores and notifies; the notification opens alarmas, which lists the alarms. */
public class AlarmasTest extends AppHarness {
    private static NotificationManager nm() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Logs in as the user through the login screen; returns the intent with which login started s_alarmas. */
    private static Intent login(String user, String password) throws Exception {
        login a = Robolectric.buildActivity(login.class).setup().get();
        waitUntil(() -> a._btingresar != null && a._btingresar.getObject() != null);
        a._txtusuario.setText(user);
        a._txtclave.setText(password);
        a._btingresar.getObject().performClick();
        waitUntil(() -> a.isFinishing());
        return shadowOf(a).getNextStartedService();
    }

    private static void startService(Intent in) {
        // Creates the service with the login intent and delivers one start command with start id
        // 1.
        Robolectric.buildService(s_alarmas.class, in).create().startCommand(0, 1);
    }

    /** The IdRegistro of the stored alarms, in storage order. */
    private static List<String> stored() {
        // Returns an empty list until the service has created the database file; rows come back
        // without ORDER BY, in storage order.
        List<String> ids = new ArrayList<>();
        java.io.File f = new java.io.File(Common.File.getDirInternal(), "alarmas.db");
        if (!f.exists())
            return ids;
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT IdRegistro FROM Alarmas", null)) {
            while (c.moveToNext())
                ids.add(c.getString(0));
        }
        return ids;
    }

    private static Notification posted() {
        // Null when nothing is posted under id 4, which tells whether a poll notified.
        return shadowOf(nm()).getNotification(4);
    }

    /** A new alarm of the device on the stand-in's store (a copy of record 1010 with another id). */
    private static void newAlarm(String id, String device, String fecha) {
        // Copying keeps every other field of record 1010, so only id, device, date and position
        // differ.
        Map<String, String> r = new LinkedHashMap<>(servers.soap.find("registros", "IdRegistro", "1010"));
        r.put("IdRegistro", id);
        r.put("Dispositivo", device);
        r.put("Fecha", fecha);
        r.put("Posicion", "Boton de Panico");
        servers.soap.table("registros").add(r);
    }

    /** Runs the clock to the service's next poll (every 16 ticks of its 1 s timer) and until its reply is read. */
    private static void poll() throws Exception {
        java.io.File reply = new java.io.File(Common.File.getDirInternal(), "alarmas.xml");
        // Deleting the old reply first makes exists() mean a fresh reply. 16000 ms of clock
        // reaches the next poll, and 400 ms more lets the reply be stored.
        reply.delete();
        settle(16000);
        waitUntil(reply::exists);
        settle(400);
    }

    private static ShadowAlarmManager.ScheduledAlarm scheduled() {
        // Null when the service scheduled nothing.
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
    }

    private static void postOldNotification() {
        // Posts under id 4 before the service starts, so a test can see that the service removes
        // it.
        nm().notify(4, new Notification.Builder(RuntimeEnvironment.getApplication(), "x")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build());
    }

    private static void setNotificationSound(String name) throws Exception {
        // Rewrites the Notificacion key of datos.conf, which picks the sound and channel of the
        // next notification.
        anywheresoftware.b4a.objects.collections.Map m = Common.File.ReadMap(Common.File.getDirInternal(), "datos.conf");
        m.Put("Notificacion", name);
        Common.File.WriteMap(Common.File.getDirInternal(), "datos.conf", m);
    }

    @Test
    public void afterLoginTheServiceFetchesStoresNotifiesAndTheNotificationOpensAlarmas() throws Exception {
        // Fixed dates make the detail text and the list order known.
        servers.soap.find("registros", "IdRegistro", "1010").put("Fecha", "20261201100000");
        servers.soap.find("registros", "IdRegistro", "1013").put("Fecha", "20261201120000");
        Intent started = login("demo", "demo123");
        assertEquals(s_alarmas.class.getName(), started.getComponent().getClassName());
        long before = Common.DateTime.getNow();
        startService(started);

        // rescheduled for the start of the next minute
        ShadowAlarmManager.ScheduledAlarm next = scheduled();
        // The next start falls on a whole minute within the next 60000 ms; for example, a start at
        // 10:00:12.5 gives 10:01:00.0.
        assertEquals(0, next.triggerAtTime % 60000);
        assertTrue(next.triggerAtTime > before && next.triggerAtTime <= before + 60000);
        assertEquals(s_alarmas.class.getName(), shadowOf(next.operation).getSavedIntent().getComponent().getClassName());

        // Nothing is stored after 15 s; the 16th second brings the first poll, which stores both
        // alarms and notifies.
        settle(15000);
        assertTrue(stored().isEmpty());
        settle(1000);
        waitUntil(() -> posted() != null);
        assertEquals(List.of("1010", "1013"), stored());
        Notification n = posted();
        assertEquals("Nueva Alarma Recibida", n.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(alarmas.class.getName(), open.getComponent().getClassName());
        // the custom sound: notificacion1.mp3 copied from the assets, played through the FileProvider
        assertEquals("content://belvolio.platformagps.provider/shared/notificacion1.mp3",
                String.valueOf(nm().getNotificationChannel(n.getChannelId()).getSound()));
        assertTrue(new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null),
                "shared/notificacion1.mp3").exists());

        // The list shows newest first, so record 1013 is item 0.
        alarmas a = Robolectric.buildActivity(alarmas.class, open).setup().get();
        waitUntil(() -> a._dgvalarmas.IsInitialized() && a._dgvalarmas.getSize() == 2);
        assertEquals("Auto Gerencia - Boton de Panico", a._dgvalarmas.GetItem(0));
        assertEquals("Camioneta Reparto - Exceso de Velocidad", a._dgvalarmas.GetItem(1));
        assertEquals("2 alarmas", a._lblpie.getText());
        assertEquals(View.GONE, a._webinfo.getObject().getVisibility());

        // Item 1 is record 1010, whose date 20261201100000 appears as 2026/12/01 10:00:00 in the
        // HTML.
        shadowOf(a._dgvalarmas.getObject()).performItemClick(1);
        assertEquals(View.VISIBLE, a._webinfo.getObject().getVisibility());
        String html = shadowOf(a._webinfo.getObject()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Hora de Alarma:2026/12/01 10:00:00<br>Exceso de Velocidad<br>Camioneta Reparto<br>Velocidad: 105"));

        newAlarm("1020", "102", "20261201130000");
        poll();
        // Refreshing after a poll puts the new record 1020 first and hides the detail again.
        a._imgactualizar.getObject().performClick();
        assertEquals(3, a._dgvalarmas.getSize());
        assertEquals("1020", a._ids.Get(0));
        assertEquals(View.GONE, a._webinfo.getObject().getVisibility());

        a._imgvaciar.getObject().performClick();
        assertEquals(0, a._dgvalarmas.getSize());
        assertEquals("0 alarmas", a._lblpie.getText());
        // hidden, not deleted: they still count as the last alarm, so the next poll does not bring them back
        poll();
        a._imgactualizar.getObject().performClick();
        assertEquals(0, a._dgvalarmas.getSize());
        assertEquals(3, stored().size());
    }

    @Test
    public void emptyOrFailedRepliesStoreAndNotifyNothingAndLaterPollsAskOnlyForNewerAlarms() throws Exception {
        startService(login("demo", "demo123"));
        settle(16000);
        waitUntil(() -> posted() != null);
        nm().cancel(4);

        poll();
        assertEquals(List.of("1010", "1013"), stored());
        assertNull(posted());

        // With the server stopped the request fails. The real sleep gives the request thread time
        // to end, and finally restarts the server for the later steps.
        servers.soap.stop();
        try {
            settle(16000);
            Thread.sleep(1000);
            settle(400);
        } finally {
            servers.soap.start();
        }
        assertEquals(2, stored().size());
        assertNull(posted());

        // Only 1020, newer than the stored alarms, is added by the next poll, and it notifies
        // again.
        newAlarm("1020", "101", "20261201130000");
        poll();
        assertEquals(List.of("1010", "1013", "1020"), stored());
        assertNotNull(posted());
    }

    @Test
    public void withoutASessionNothingIsFetchedAndTheNotificationIsRemoved() throws Exception {
        Intent started = login("demo", "demo123");
        c_sesion s = new c_sesion();
        s._initialize(new anywheresoftware.b4a.BA(RuntimeEnvironment.getApplication(), null, null,
                "belvolio.platformagps", "belvolio.platformagps.test"));
        s._finalizar();
        postOldNotification();
        startService(started);
        assertNull(posted());
        assertNull(scheduled());
        settle(20000);
        Thread.sleep(500);
        settle(100);
        assertFalse(new java.io.File(Common.File.getDirInternal(), "alarmas.xml").exists());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void withoutAutomaticLoadingTheServiceIsNotRescheduledButPollsWhileRunning() throws Exception {
        newAlarm("1020", "103", "20261201130000");
        Intent started = login("chofer", "chofer123");
        postOldNotification();
        startService(started);
        assertNull(posted());
        assertNull(scheduled());
        poll();
        assertEquals(List.of("1020"), stored());
        assertNotNull(posted());
    }

    @Test
    public void defaultSoundUsesTheSystemsAndAMissingSoundFileStillNotifies() throws Exception {
        startService(login("demo", "demo123"));
        setNotificationSound("default");
        poll();
        Notification n = posted();
        assertEquals("default", n.getChannelId());
        assertEquals(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI,
                nm().getNotificationChannel("default").getSound());

        nm().cancel(4);
        setNotificationSound("sinarchivo");
        newAlarm("1020", "101", "20261201130000");
        poll();
        n = posted();
        assertEquals("sinarchivo", n.getChannelId());
        assertNull(nm().getNotificationChannel("sinarchivo").getSound());
    }
}
