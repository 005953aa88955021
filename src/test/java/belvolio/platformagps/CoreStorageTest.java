/*
 * Checks the storage and hashing classes directly, each initialized with a BA that has no
 * activity. It covers the session, the saved user, the current user and current device maps, the
 * alarm table with its hidden rows, and the SHA-256 helper. Several readers return the text null
 * or an empty string for a value never set, and the assertions pin that down.
 */
package belvolio.platformagps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The storage and hashing classes as the screens and the service use them. */
public class CoreStorageTest extends AppHarness {
    /**
     * A BA with no activity or layout is enough for these classes' _initialize.
     */
    private final BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "belvolio.platformagps",
            "belvolio.platformagps.test");

    @Test
    public void sha256IsTheUpperCaseHexOfTheUtf8Text() throws Exception {
        c_seguridad s = new c_seguridad();
        s._initialize(ba);
        assertEquals("BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD", s._sha256("abc"));
    }

    @Test
    public void sessionStartsReadsAndEnds() throws Exception {
        c_sesion s = new c_sesion();
        s._initialize(ba);
        assertFalse(s._comprobar());
        assertNull(s._leer());
        Map m = new Map();
        m.Initialize();
        m.Put("Nombre", "Usuario Demo");
        m.Put("PermisoMotor", "1");
        s._iniciar(m);
        assertTrue(s._comprobar());
        assertEquals("1", s._leer().Get("PermisoMotor"));
        s._finalizar();
        assertFalse(s._comprobar());
        assertEquals("null", s._leer().Get("Nombre"));
    }

    @Test
    public void userIsSavedReadAndForgotten() throws Exception {
        m_usuario u = new m_usuario();
        u._initialize(ba);
        Map none = u._usuario_leer();
        assertEquals("null", none.Get("Usuario"));
        assertTrue(Common.File.Exists(Common.File.getDirInternal(), "datos.conf"));
        assertTrue(u._usuario_guardar("demo", "demo123", "si", "no", 5, "NORMAL", "PRIVADA", "notificacion1"));
        Map m = u._usuario_leer();
        assertEquals("demo", m.Get("Usuario"));
        assertEquals("si", m.Get("Recordar"));
        assertEquals("5", m.Get("TiempoSensor"));
        u._usuario_eliminar("demo", "demo123");
        assertEquals("no", u._usuario_leer().Get("Recordar"));
        // "**" marks a user that was removed: reading gives the empty user
        m.Put("Recordar", "**");
        Common.File.WriteMap(Common.File.getDirInternal(), "datos.conf", m);
        assertEquals("null", u._usuario_leer().Get("Usuario"));
    }

    @Test
    public void currentUserIsSavedAndDeleted() throws Exception {
        m_usuario_actual u = new m_usuario_actual();
        u._initialize(ba);
        assertTrue(u._usuario_guardar("demo", "5550001", "demo@example.com"));
        assertEquals("5550001", u._usuario_leer().Get("Movil"));
        assertTrue(u._usuario_eliminar("demo", "x"));
        Map m = u._usuario_leer();
        assertEquals("**", m.Get("Usuario"));
        assertEquals("", m.Get("Movil"));
    }

    @Test
    public void currentDeviceIsSavedAndShown() throws Exception {
        m_dispositivoactual d = new m_dispositivoactual();
        d._initialize(ba);
        assertEquals("", d._dispositivo_mostrar().Get("Id"));
        Map m = new Map();
        m.Initialize();
        m.Put("Id", "101");
        m.Put("Numero", "5551234");
        m.Put("Llave", "LL101");
        m.Put("Nombre", "not kept");
        assertTrue(d._dispositivo_guardar(m));
        Map shown = d._dispositivo_mostrar();
        assertEquals("LL101", shown.Get("Llave"));
        assertNull(shown.Get("Nombre"));
    }

    @Test
    public void alarmsAreStoredShownHiddenAndDeleted() throws Exception {
        c_alarmas a = new c_alarmas();
        a._initialize(ba);
        assertEquals("0", a._alarmas_ultima());
        assertTrue(a._alarma_agregar("7", "IMEI1", "Camioneta", "camioneta", "1", "20261201100000", "19.4", "-99.1", "95", "N", "Exceso de Velocidad"));
        assertTrue(a._alarma_agregar("9", "IMEI2", "Auto", "automovil", "0", "20261201120000", "19.5", "-99.2", "0", "S", "Boton de Panico"));
        assertEquals("9", a._alarmas_ultima());
        SQL.CursorWrapper c = a._alarmas_mostrar();
        assertEquals(2, c.getRowCount());
        c.setPosition(0);
        assertEquals("9", c.GetString("IdRegistro"));
        c.Close();
        String detalle = a._alarma_mostrar("7");
        // The stored detail keeps the raw date and separates its lines with newlines.
        assertTrue(detalle, detalle.startsWith("Hora de Alarma:20261201100000\nExceso de Velocidad\nCamioneta\nVelocidad: 95"));
        assertEquals("", a._alarma_mostrar("8"));
        a._alarma_eliminar("9");
        c = a._alarmas_mostrar();
        assertEquals(1, c.getRowCount());
        c.Close();
        a._alarma_eliminar("*");
        c = a._alarmas_mostrar();
        assertEquals(0, c.getRowCount());
        c.Close();
        assertEquals("9", a._alarmas_ultima());
        assertTrue(a._alarmas_eliminar());
        assertEquals("0", a._alarmas_ultima());
    }
}
