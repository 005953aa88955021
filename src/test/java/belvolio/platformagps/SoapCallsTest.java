/*
 * Each test drives one web-service client class of the app, or c_soap itself, with its
 * _initialize(ba, receiver, sub) and a call, then reads the answer from Receiver.take, which runs
 * the main looper until the named sub has been called. Every test gets its own BA, built on the
 * Robolectric application, and its own Receiver, and claves runs first to hash the demo and admin
 * passwords that the calls send as the Clave. Answers are strings of records split by "@" (by "#"
 * for users) with comma-separated fields, or B4A Maps. Assertions check both the answer and the
 * rows of the tables in servers.soap, read through row and assigned. Within a test the order of
 * calls matters, because later calls see the rows that earlier calls changed.
 */
package belvolio.platformagps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.SoapServer;

/** Each web-service call through c_soap and the class that makes it, against the stand-in server. */
public class SoapCallsTest extends AppHarness {
    /**
     * There is no layout and no processBA, so this BA becomes its own process BA with a fresh
     * SharedProcessBA; the Receiver and every class initialized with it share that state.
     */
    private final BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "belvolio.platformagps",
            "belvolio.platformagps.test");
    /**
     * JUnit 4 makes a new test instance for each test method, so no test sees another test's ba, r
     * or leftover answers.
     */
    private final Receiver r = new Receiver(ba);
    private c_seguridad seguridad;
    private String demo, admin;

    /**
     * Runs before every test, so seguridad, demo and admin are always set before any call uses
     * them.
     */
    @Before
    public void claves() throws Exception {
        seguridad = new c_seguridad();
        seguridad._initialize(ba);
        // The client classes are given this hash, never the plain password, except m_login, which
        // takes "demo123" as typed.
        demo = seguridad._sha256("demo123");
        admin = seguridad._sha256("admin123");
    }

    /**
     * Looks up one row of a server table by a column value; the tests read a null result as "no
     * such row", for example after a delete.
     */
    private static java.util.Map<String, String> row(String table, String col, String value) {
        return servers.soap.find(table, col, value);
    }

    /**
     * True when any row of asignados pairs this user with this device; it reads the table
     * directly, not through the web service.
     */
    private static boolean assigned(String user, String device) {
        return servers.soap.table("asignados").stream()
                .anyMatch(a -> a.get("Usuario").equals(user) && a.get("Dispositivo").equals(device));
    }

    @Test
    public void loginGivesTheSessionOrFalseForAWrongPassword() throws Exception {
        m_login l = new m_login();
        l._initialize(ba, r, "Resultado");
        // A right password answers a Sesion document whose permission fields the later command
        // test relies on: PermisoMotor 1 and PermisoChapa 0.
        l._loguear("demo", "demo123", "ID1");
        String s = (String) r.take();
        assertTrue(s, s.startsWith("<Sesion><Nombre>Usuario Demo</Nombre><Administrador>0</Administrador>"));
        assertTrue(s, s.contains("<PermisoMotor>1</PermisoMotor><PermisoBeep>1</PermisoBeep><PermisoChapa>0</PermisoChapa>"));
        // The same m_login instance is reused; a wrong password comes back as the string "false",
        // not as a Boolean.
        l._loguear("demo", "otra", "ID1");
        assertEquals("false", r.take());
    }

    @Test
    public void devicesPositionsAndPositionInfoAreTheUsersOnes() throws Exception {
        m_dispositivos d = new m_dispositivos();
        d._initialize(ba, r, "Resultado");
        // The device list ends with "@", so its last record is followed by an empty field.
        d._cargar("demo", demo);
        assertEquals("LL101,camioneta,Camioneta Reparto,101,5551234501,RANGER,ABC-123-A@"
                + "LL102,automovil,Auto Gerencia,102,5551234502,SENTRA,XYZ-987-B@", r.take());
        m_posicion p = new m_posicion();
        p._initialize(ba, r, "Resultado");
        p._posicion_mostrar("demo", demo, "1", "0");
        // String.split drops trailing empty strings, so an answer such as "a@b@" gives two
        // records, not three.
        String[] all = ((String) r.take()).split("@");
        assertEquals(2, all.length);
        assertTrue(all[0], all[0].startsWith("1012,356938035643809,Camioneta Reparto,camioneta,Motor Encendido,"));
        assertTrue(all[1], all[1].endsWith(",22.1420,-100.9940,45,270,Informacion de Posicion"));
        // The second argument pair names a device and a position id; only positions newer than
        // that id would be listed.
        p._posicion_mostrar("demo", demo, "101", "1012"); // nothing newer: an empty list
        assertEquals("", r.take());
        m_informacion i = new m_informacion();
        i._initialize(ba, r, "Resultado");
        // 1010 is the position that the history test also finds as today's speeding record; its
        // information comes back as an HTML fragment.
        i._posicion_informacion("demo", demo, "1010");
        String html = (String) r.take();
        assertTrue(html, html.contains("<h3>Camioneta Reparto</h3>") && html.contains("Evento: Exceso de Velocidad"));
    }

    @Test
    public void historyOfTodayAndYesterday() throws Exception {
        m_historial h = new m_historial();
        h._initialize(ba, r, "Resultado");
        // "hoy" is used as both ends of the range, so only today's records of device 101 are
        // listed.
        h._historial_mostrar("demo", demo, "101", "hoy", "hoy");
        String[] hoy = ((String) r.take()).split("@");
        assertEquals(5, hoy.length);
        assertTrue(hoy[2], hoy[2].startsWith("1010,") && hoy[2].endsWith(",105,35,Exceso de Velocidad"));
        h._historial_mostrar("demo", demo, "102", "ayer", "ayer");
        // The expected history holds yesterday's date in the same year/month/day form that the
        // server writes, built from the local clock at test time.
        String ayer = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        assertEquals("1005,356938035643817,Auto Gerencia,automovil,Motor Encendido," + ayer
                + " 09:00:00,22.1410,-100.9950,30,180,Informacion de Posicion@1006,356938035643817,Auto Gerencia,"
                + "automovil,Motor Apagado," + ayer + " 10:00:00,22.1350,-100.9960,0,0,Informacion de Posicion@", r.take());
    }

    @Test
    public void commandsAreSentOrRefusedByPermission() throws Exception {
        m_comandos c = new m_comandos();
        c._initialize(ba, r, "Resultado");
        // Demo has the motor permission, so the stop command is sent and the device row's Paro
        // flag becomes "1".
        c._dispositivos_comandos("demo", demo, "101", "activarparo", "", "");
        assertEquals("Comando Enviado", r.take());
        assertEquals("1", row("dispositivos", "Id", "101").get("Paro"));
        // Demo lacks the lock permission (PermisoChapa 0 at login), so the answer is "Sin
        // Permiso".
        c._dispositivos_comandos("demo", demo, "101", "activarchapa", "", "");
        assertEquals("Sin Permiso", r.take());
        // The server's command log is checked directly; its first entry must be the accepted stop
        // command.
        assertEquals(2, servers.soap.commands().size());
        assertEquals("activarparo", servers.soap.commands().get(0).get("Comando"));
    }

    @Test
    public void sharedLinksAreAddedShownAndDeleted() throws Exception {
        c_linkscompartidos l = new c_linkscompartidos();
        l._initialize(ba, r, "Resultado");
        // The expiry is passed as a 14-digit string and comes back unchanged as the second-to-last
        // field of the listed link.
        l._af_dispositivos_compartir_agregar("demo", demo, "android", "ABC123", "20301231235900", "101", "Visita");
        assertEquals("true", r.take());
        l._af_dispositivos_compartir_mostrar("demo", demo, "android");
        String[] links = ((String) r.take()).split("@");
        assertEquals(2, links.length);
        // The new link gets Id 2, so it is the second record, after the one already in the table.
        assertTrue(links[1], links[1].startsWith("2,Visita,") && links[1].endsWith(",ABC123,20301231235900,Camioneta Reparto"));
        // Deletion names a link by its code string, not by its numeric Id; the check that follows
        // shows that this code belongs to row 1.
        l._af_dispositivos_compartir_eliminar("demo", demo, "android", "9F2C4A7B1E3D5F60718293A4B5C6D7E8");
        assertEquals("true", r.take());
        assertNull(row("compartidos", "Id", "1"));
    }

    @Test
    public void pointsOfInterestAreAddedShownAndDeletedAndNoneIsAnEmptyList() throws Exception {
        c_pdi p = new c_pdi();
        p._initialize(ba, r, "Resultado");
        p._af_pdi_agregar("demo", demo, "Android", "Cliente", "Entrega", "22.16", "-100.97", "50", "pdi", "verde");
        assertEquals("true", r.take());
        // The new point gets Id 3, so two points existed before it; the listing after it holds
        // three records.
        assertEquals("Cliente", row("pdi", "Id", "3").get("Nombre"));
        p._af_pdi_mostrar("demo", demo, "Android");
        String[] l = ((String) r.take()).split("@");
        assertEquals(3, l.length);
        // Field order of a point record: id, name, description, latitude, longitude, radius, date,
        // then two text fields; the stored coordinates keep four decimals.
        assertEquals("1,Almacen Central,Carga y descarga,22.1565,-100.9855,50,2024/01/10 09:30:00,Almacen,verde", l[0]);
        p._af_pdi_eliminar("demo", demo, "Android", "1"); // answered to the caller's AF_PDI_Eliminar sub
        // The delete answer goes to a different sub than "Resultado", so the plain take() would
        // keep waiting and never see it.
        assertEquals("true", r.take("af_pdi_eliminar"));
        assertNull(row("pdi", "Id", "1"));
        // A user with no points gets an empty string, not null.
        p._af_pdi_mostrar("chofer", seguridad._sha256("chofer123"), "Android");
        assertEquals("", r.take());
    }

    @Test
    public void deviceDataIsShownAndSaved() throws Exception {
        m_dispositivo_informacion_mostrar m = new m_dispositivo_informacion_mostrar();
        m._initialize(ba, r, "Resultado");
        // The device is named here by its "LL" code rather than its Id, and the answer is a Map
        // keyed by field name.
        m._dispositivo_informacion_mostrar("demo", demo, "LL101");
        Map info = (Map) r.take();
        assertEquals("Camioneta Reparto", info.Get("NombreDispositivo"));
        assertEquals("ABC-123-A", info.Get("Placas"));
        assertEquals("90", info.Get("VelocidadMaxima"));
        assertEquals("2021", info.Get("Año"));
        m_dispositivo_informacion_guardar g = new m_dispositivo_informacion_guardar();
        // "ImagenOK" is a sub that Receiver does not have, so the test waits for the confirmation
        // toast instead of calling take.
        g._initialize(ba, r, "ImagenOK");
        Map d = new Map();
        // A B4A Map must be initialized before Put.
        d.Initialize();
        d.Put("Dispositivo", "101");
        d.Put("NombreDispositivo", "Camioneta Norte");
        d.Put("VelocidadMAX", "100");
        // Only three fields are sent; the test then checks that the name and the speed limit were
        // stored.
        g._dispositivo_informacion_guardar("demo", demo, d);
        waitUntil(() -> "La informacion se actualizó".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Camioneta Norte", row("dispositivos", "Id", "101").get("Nombre"));
        m._dispositivo_informacion_mostrar("demo", demo, "LL101");
        // A value saved under VelocidadMAX comes back under VelocidadMaxima, so the keys differ
        // between saving and showing.
        assertEquals("100", ((Map) r.take()).Get("VelocidadMaxima"));
    }

    @Test
    public void usersAreListedAddedResetAndDeleted() throws Exception {
        m_usuarios u = new m_usuarios();
        u._initialize(ba, r, "Resultado");
        // The user list uses "#" between records and also ends with one.
        u._af_usuarios_mostrar("admin", admin, "Android");
        assertEquals("demo,5550000001,demo@example.com#admin,5550000002,admin@example.com#"
                + "chofer,5550000003,chofer@example.com#", r.take());
        u._af_usuario_agregar("admin", admin, "Android", "nuevo", "5550000004", "nuevo@example.com",
                seguridad._sha256("nuevo123"), "0", "1");
        assertEquals("true", r.take());
        // The comparison ignores case, so it holds whether the app's hash and the server's hash
        // use upper-case or lower-case hex.
        assertTrue(SoapServer.sha256("nuevo123").equalsIgnoreCase(row("usuarios", "Usuario", "nuevo").get("Clave")));
        u._af_usuario_clave_resetear("admin", admin, "Android", "nuevo");
        assertEquals("Clave reseteada", r.take());
        // After a reset the stored Clave is the server's hash of its reset password; this
        // comparison is exact.
        assertEquals(SoapServer.sha256(SoapServer.RESET_PASSWORD), row("usuarios", "Usuario", "nuevo").get("Clave"));
        u._af_usuario_eliminar("admin", admin, "Android", "nuevo");
        assertEquals("Usuario eliminado", r.take());
        assertNull(row("usuarios", "Usuario", "nuevo"));
    }

    @Test
    public void permissionsAreShownAndSaved() throws Exception {
        m_usuarios_permisos p = new m_usuarios_permisos();
        p._initialize(ba, r, "Resultado");
        // Permissions come back as a Map of "0"/"1" strings, not as a delimited string.
        p._af_usuarios_permisos_mostrar("admin", admin, "Android", "demo");
        Map m = (Map) r.take();
        assertEquals("0", m.Get("PChapa"));
        assertEquals("1", m.Get("PDetenerMotor"));
        assertEquals("1", m.Get("EnviarMail"));
        assertEquals("0", m.Get("EnviarWhatsAPP"));
        // chofer: every permission but the last three; fotografias and a-usuarios on
        p._af_usuarios_permisos_guardar("admin", admin, "Android", "chofer", "1", "1", "1", "1", "1", "1", "1", "1",
                "1", "1", "1", "1", "1", "1", "1", "1", "1", "0", "0", "1");
        // The save answer goes to a separate sub, permisos_guardar, so take must name it.
        assertEquals("Permisos actualizados con exito", r.take("permisos_guardar"));
        // The saved values are read back from the server's permisos row, not through the mostrar
        // call.
        java.util.Map<String, String> c = row("permisos", "Usuario", "chofer");
        assertEquals("1", c.get("PFotografia"));
        assertEquals("1", c.get("PAUsuarios"));
        assertEquals("0", c.get("EnviarSMS"));
        assertEquals("1", c.get("EnviarWhatsAPP"));
    }

    @Test
    public void assignedDevicesAreShownAddedAndDeleted() throws Exception {
        m_dispositivos_asignados a = new m_dispositivos_asignados();
        a._initialize(ba, r, "Resultado");
        a._af_dispositivos_asignados_mostrar("admin", admin, "Android", "demo");
        // Record fields: name, plates, model, type.
        assertEquals("Camioneta Reparto,ABC-123-A,RANGER,camioneta@Auto Gerencia,XYZ-987-B,SENTRA,automovil@", r.take());
        a._af_dispositivos_asignados_agregar("admin", admin, "Android", "chofer", "101");
        assertEquals("Dispositivo Agregado", r.take());
        assertTrue(assigned("chofer", "101"));
        // Removing device 102 from demo is checked in the asignados table, not through another
        // listing.
        a._af_dispositivos_asignados_eliminar("admin", admin, "Android", "demo", "102");
        assertEquals("Dispositivo Eliminado", r.take());
        assertFalse(assigned("demo", "102"));
    }

    @Test
    public void theLicenceCheckIsRefused() throws Exception {
        m_app a = new m_app();
        a._initialize(ba, r, "Resultado");
        // The answer here is a Boolean, so assertEquals(false, …) compares Boolean.FALSE and would
        // fail on the string "false".
        a._validar("belvolio.platformagps");
        assertEquals(false, r.take());
    }

    @Test
    public void aServerThatDoesNotAnswerGivesSeProdujoUnError() throws Exception {
        // The finally block restarts the server even when an assertion fails, so the tests that
        // run after this one still have a server to call.
        servers.soap.stop();
        try {
            c_soap s = new c_soap();
            // A raw c_soap call: _initialize takes the web method, the target and the sub; fields
            // are added in order, then the request is sent.
            s._initialize(ba, "AF_Dispositivos_Mostrar", r, "Resultado");
            s._addfield("Usuario", "demo");
            s._addfield("Clave", demo);
            s._sendrequest();
            // A failed request gives this fixed text to the caller's sub instead of an exception.
            assertEquals("Se produjo un error", r.take());
            m_app a = new m_app(); // the one caller that hands the failure on: as a refusal
            a._initialize(ba, r, "Resultado");
            a._validar("belvolio.platformagps");
            assertEquals(false, r.take());
        } finally {
            servers.soap.start();
        }
    }

    @Test
    public void fingerprintIsNotDetectedAndAnOldReadingNeedsIt() throws Exception {
        m_usuario u = new m_usuario();
        u._initialize(ba);
        // This writes datos.conf through m_usuario; the sensor tests below read and rewrite that
        // file.
        u._usuario_guardar("demo", "demo123", "si", "si", 5, "NORMAL", "PRIVADA", "notificacion1");
        m_sensor s = new m_sensor();
        s._initialize(ba, r, "Resultado");
        // The Robolectric device reports no fingerprint hardware, so _detectar is false.
        assertFalse(s._detectar());
        s._autenticar(); // read just now: no fingerprint asked
        assertEquals(true, r.take());
        Map m = u._usuario_leer();
        // UltimaLectura is set far in the past, so the stored reading counts as old.
        m.Put("UltimaLectura", "202001010000");
        // The file is written directly, and each check after that uses a fresh m_sensor made after
        // the rewrite.
        Common.File.WriteMap(Common.File.getDirInternal(), "datos.conf", m);
        s = new m_sensor();
        s._initialize(ba, r, "Resultado");
        s._autenticar(); // the reading is old: the sensor is asked, and there is none
        assertEquals(false, r.take());
        m.Put("TiempoSensor", 100); // read 90 minutes ago, across an hour: not yet old
        // 90 * TicksPerMinute is 5,400,000 ms before now; with TiempoSensor 100 the reading is 90
        // of 100 minutes old, so no fingerprint is asked.
        m.Put("UltimaLectura", Common.DateTime.Date(Common.DateTime.getNow() - 90 * Common.DateTime.TicksPerMinute));
        Common.File.WriteMap(Common.File.getDirInternal(), "datos.conf", m);
        s = new m_sensor();
        s._initialize(ba, r, "Resultado");
        s._autenticar();
        assertEquals(true, r.take());
    }
}
