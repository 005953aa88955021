// STAND-IN, not the real service: replaces the GPS platform's SOAP 1.2 web service
// (http://ws.gps-platform.example/webservicemovil.asmx) and the web folders serving device pictures
// (http://gps.example/dispositivos/..., http://devices.example/dispositivos/...), for tests and runs.
// It answers every AF_* function the app calls (c_soap callers), with the element names their
// parsers read, from a small seeded store (store.txt beside this file) that add/delete/save change
// in memory. Usuario / Clave (SHA-256 hex, any case) are checked on every call.
//
// Reply shape: <soap:Envelope><soap:Body><FnResponse xmlns=NS><FnResult>...</FnResult>...; lists are
// <Registro> records of field elements inside FnResult; plain results are text ("true"/"false", ...).
// Refusals: text results say "false" ("Sin Permiso" for commands); lists come back empty; functions
// whose parser cannot tell a refusal (AF_Dispositivo_Informacion_Mostrar, AF_Dispositivos_Compartir_
// Eliminar, AF_Dispositivos_Asignados_Agregar/_Eliminar) get a SOAP Fault with HTTP 500.
// AF_Clientes_ValidarAPP (licence check) always answers DESACTIVADO.
//
// LOGIN: AF_Usuario_Login2Result's text is escaped XML, one element per session key:
//   <Sesion><Nombre>Usuario Demo</Nombre><Administrador>0</Administrador><PermisoPosicion>1</PermisoPosicion>
//   <PermisoMotor>1</PermisoMotor><PermisoBeep>1</PermisoBeep><PermisoChapa>0</PermisoChapa>
//   <PermisoArmar>1</PermisoArmar><AlarmasCargarAut>1</AlarmasCargarAut></Sesion>
// (values "0"/"1"). A refused login gives the text "false".
//
// Pictures: GET /dispositivos/X is the file <folder>/dispositivos/X (404 if missing); <folder> is
// also the FTP stand-in's home, where the app uploads /dispositivos/X.png.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapServer {
    public static final String NS = "http://ws.gps-platform.example/webservicemovil.asmx";
    /** Password given by AF_Usuario_Clave_Resetear. */
    public static final String RESET_PASSWORD = "123456";
    static final String INFO_POS = "Informacion de Posicion";
    static final String CT = "application/soap+xml; charset=utf-8";
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    static final DateTimeFormatter SHOW = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    // in the order m_usuarios_permisos reads them: EnviarSMS last, it delivers the map
    static final String[] PERMS = {"PEmergencias", "PDetenerMotor", "PHistorial", "PMensaje", "PBeep", "PChapa",
        "PPosicion", "PArmar", "PFotografia", "PAGeocercas", "PVelocidad", "PMovimiento", "PAUsuarios",
        "PADispositivos", "PAChoferes", "PAPuntos", "PARutas", "EnviarMail", "EnviarWhatsAPP", "EnviarSMS"};
    // the fields of AF_Dispositivo_Informacion_Mostrar, which _Guardar saves (VelocidadMAX as VelocidadMaxima)
    static final String[] INFO = {"Imei", "Llave", "Numero", "Serie", "FechaInstalacion", "NombreDispositivo",
        "TipoDispositivo", "Marca", "Placas", "Modelo", "A\u00f1o", "Color", "KilometrajeActual", "ZonaHoraria",
        "Informacion", "Chofer", "AlarmaPDI", "AlarmaACC", "AlarmaPanico", "AlarmaBateria", "AlarmaVelocidad",
        "VelocidadMaxima", "ApagadoVelocidad", "AlarmaTiempoEstacionado", "TiempoEstacionado",
        "ApagadoTiempoEstacionado", "AlarmaHorario", "ApagadoHorario", "AlarmaTemperatura", "TemperaturaMAX",
        "AlarmaGeocerca", "AlarmaGeocercaSeguridad", "ApagadoGeocerca", "NombreGeocerca", "AlarmaCombustible",
        "AlarmaNivelCombustible", "AlarmaRuta", "NombreRuta", "Mostrar"};
    // command: permission needed, device state column it sets, value
    static final String[][] CMDS = {{"obtenerposicion", "PPosicion", "", ""},
        {"activarparo", "PDetenerMotor", "Paro", "1"}, {"desactivarparo", "PDetenerMotor", "Paro", "0"},
        {"activarcorte", "PDetenerMotor", "Corte", "1"}, {"desactivarcorte", "PDetenerMotor", "Corte", "0"},
        {"activarclaxon", "PBeep", "Claxon", "1"}, {"desactivarclaxon", "PBeep", "Claxon", "0"},
        {"activarchapa", "PChapa", "Chapa", "1"}, {"desactivarchapa", "PChapa", "Chapa", "0"},
        {"armar", "PArmar", "Armado", "1"}, {"desarmar", "PArmar", "Armado", "0"}};

    private final File folder, storeFile;
    private final int port;
    private HttpServer http;
    private final Map<String, List<Map<String, String>>> store = new LinkedHashMap<>();
    private final List<Map<String, String>> commands = new ArrayList<>();

    public SoapServer(File folder, int port) {
        this.folder = folder;
        this.port = port;
        this.storeFile = new File("stubs/standin/store.txt");
        reset();
    }

    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(Servers.ADDRESS, port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The bound port (useful when constructed with port 0). */
    public int getPort() { return http == null ? port : http.getAddress().getPort(); }

    /** Reloads the store from the data file and forgets the recorded commands. */
    public synchronized void reset() {
        store.clear();
        commands.clear();
        List<String> lines;
        try {
            lines = Files.readAllLines(storeFile.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String[] cols = null;
        List<Map<String, String>> t = null;
        for (String l : lines) {
            if (l.isBlank() || l.startsWith("#")) continue;
            if (l.startsWith("[")) {
                t = table(l.substring(1, l.indexOf(']')));
                cols = l.substring(l.indexOf(']') + 1).trim().split("\\|");
                continue;
            }
            String[] v = l.split("\\|", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < cols.length; i++) row.put(cols[i], when(i < v.length ? v[i].trim() : ""));
            t.add(row);
        }
    }

    /** A table of the store (live rows): usuarios, permisos, dispositivos, asignados, registros, pdi, compartidos. */
    public synchronized List<Map<String, String>> table(String name) {
        return store.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row of the table whose column equals the value, or null. */
    public synchronized Map<String, String> find(String table, String col, String value) {
        for (Map<String, String> r : table(table)) if (value != null && value.equals(r.get(col))) return r;
        return null;
    }

    /** Commands received: Usuario, Dispositivo, Comando, Parametros, Parametros2, Respuesta, Fecha. */
    public synchronized List<Map<String, String>> commands() { return new ArrayList<>(commands); }

    public static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            if (method.equals("GET") && path.startsWith("/dispositivos/")) {
                File f = new File(folder, path.substring(1));
                if (path.contains("..") || !f.isFile()) send(ex, 404, "text/plain", "Not found");
                else send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream",
                        Files.readAllBytes(f.toPath()));
            } else if (method.equals("POST") && path.endsWith(".asmx")) {
                Map<String, String> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                String fn = null, r = null;
                try {
                    fn = parse(ex.getRequestBody(), q);
                    r = answer(fn, q);
                } catch (Exception e) {
                    r = null;
                }
                if (r == null) send(ex, 500, CT, fault(fn == null ? "Bad request" : "Refused: " + fn));
                else send(ex, 200, CT, "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
                        + " xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\""
                        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                        + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body><" + fn + "Response xmlns=\""
                        + NS + "\"><" + fn + "Result>" + r + "</" + fn + "Result></" + fn
                        + "Response></soap:Body></soap:Envelope>");
            } else send(ex, 404, "text/plain", "Not found");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private static String fault(String why) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\">"
            + "<soap:Body><soap:Fault><soap:Code><soap:Value>soap:Receiver</soap:Value></soap:Code><soap:Reason>"
            + "<soap:Text xml:lang=\"es\">" + esc(why) + "</soap:Text></soap:Reason></soap:Fault></soap:Body></soap:Envelope>";
    }

    /** Reads the function name (first element in the Body) and its fields into q. */
    private static String parse(InputStream in, Map<String, String> q) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Node n = f.newDocumentBuilder().parse(in).getElementsByTagNameNS("*", "Body").item(0).getFirstChild();
        while (!(n instanceof Element)) n = n.getNextSibling();
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element) q.put(c.getLocalName(), c.getTextContent());
        return n.getLocalName();
    }

    // ---- the functions ----

    /** The inner XML of FnResult, or null for a SOAP Fault. */
    synchronized String answer(String fn, Map<String, String> q) {
        Map<String, String> u = user(q), d, e;
        String me = u == null ? null : u.get("Usuario"), v;
        StringBuilder b = new StringBuilder();
        switch (fn) {
            case "AF_Clientes_ValidarAPP":
                return "DESACTIVADO"; // the licence check never accepts
            case "AF_Usuario_Login2":
                if (u == null) return "false";
                b.append(x("Nombre", u.get("Nombre"))).append(x("Administrador", u.get("Administrador")));
                for (String[] p : new String[][] {{"PermisoPosicion", "PPosicion"}, {"PermisoMotor", "PDetenerMotor"},
                        {"PermisoBeep", "PBeep"}, {"PermisoChapa", "PChapa"}, {"PermisoArmar", "PArmar"}})
                    b.append(x(p[0], perm(u, p[1])));
                return esc("<Sesion>" + b.append(x("AlarmasCargarAut", u.get("AlarmasCargarAut"))) + "</Sesion>");
            case "AF_Dispositivos_Mostrar":
                for (Map<String, String> r : devices(u))
                    b.append("<Registro>").append(x("Llave", r.get("Llave"))).append(x("Tipo", tipo(r)))
                        .append(x("Nombre", r.get("Nombre"))).append(x("Id", r.get("Id")))
                        .append(x("Numero", r.get("Numero"))).append(x("VModelo", r.get("Modelo")))
                        .append(x("VPlacas", r.get("Placas"))).append("</Registro>");
                return b.toString();
            case "AF_Posicion_Mostrar": { // Dispositivo "1" = all the user's devices
                d = device(u, q.get("Dispositivo"));
                List<Map<String, String>> ds = d != null ? List.of(d) : "1".equals(q.get("Dispositivo")) ? devices(u) : List.of();
                long after = d != null ? num(q.get("UltimoRegistro")) : 0;
                for (Map<String, String> r : ds) {
                    Map<String, String> p = latest(r);
                    if (p != null && num(p.get("IdRegistro")) > after) b.append(pos(p));
                }
                return b.toString();
            }
            case "AF_Historial_Mostrar": { // Imei = the device's Id; bounds "hoy", "ayer" or yyyyMMddHHmmss
                d = device(u, q.get("Imei"));
                if (d == null || !may(u, "PHistorial")) return "";
                String from = bound(q.get("FechaInicio"), "000000"), to = bound(q.get("FechaFin"), "235959");
                for (Map<String, String> r : regs(Set.of(d.get("Id"))))
                    if (r.get("Fecha").compareTo(from) >= 0 && r.get("Fecha").compareTo(to) <= 0) b.append(pos(r));
                return b.toString();
            }
            case "AF_Posicion_Informacion": { // HTML for the info page's WebView
                Map<String, String> r = find("registros", "IdRegistro", q.get("IdRegistro"));
                d = r == null ? null : device(u, r.get("Dispositivo"));
                if (d == null) return "";
                return esc("<html><body><h3>" + esc(d.get("Nombre")) + "</h3><p>Fecha: " + show(r.get("Fecha"))
                    + "<br>Evento: " + esc(r.get("Posicion")) + "<br>" + esc(r.get("Motor")) + "<br>Velocidad: "
                    + esc(r.get("Velocidad")) + " km/h<br>Direccion: " + esc(r.get("Direccion")) + "<br>Latitud: "
                    + esc(r.get("Latitud")) + "<br>Longitud: " + esc(r.get("Longitud")) + "<br>Placas: "
                    + esc(d.get("Placas")) + "</p></body></html>");
            }
            case "AF_Dispositivos_Comandos":
                return command(u, q);
            case "AF_Dispositivos_Compartir_Agregar2":
                d = device(u, q.get("Dispositivo"));
                if (d == null) return "false";
                add("compartidos", "Id", next("compartidos", "Id"), "Usuario", me, "Dispositivo", d.get("Id"),
                    "Nombre", q.get("Nombre"), "Fecha", now(), "Codigo", q.get("Codigo"), "Vigencia", q.get("Vigencia"));
                return "true";
            case "AF_Dispositivos_Compartir_Eliminar":
                return remove("compartidos", me, "Codigo", q.get("Codigo")) ? "true" : null;
            case "AF_Dispositivos_Compartir_Mostrar":
                for (Map<String, String> r : table("compartidos")) {
                    if (!r.get("Usuario").equals(me)) continue;
                    e = find("dispositivos", "Id", r.get("Dispositivo"));
                    b.append("<Registro>").append(x("Id", r.get("Id"))).append(x("Nombre", r.get("Nombre")))
                        .append(x("Fecha", show(r.get("Fecha")))).append(x("Codigo", r.get("Codigo")))
                        .append(x("Vigencia", r.get("Vigencia")))
                        .append(x("NombreCorto", e == null ? "" : e.get("Nombre"))).append("</Registro>");
                }
                return b.toString();
            case "AF_PDI_Agregar":
                if (u == null) return "false";
                add("pdi", "Id", next("pdi", "Id"), "Usuario", me, "Nombre", q.get("vNombre"), "Comentarios",
                    q.get("vComentarios"), "Latitud", q.get("vLatitud"), "Longitud", q.get("vLongitud"), "Radio",
                    q.get("vRadio"), "Fecha", now(), "Imagen", q.get("vImagen"), "Color", q.get("vColor"));
                return "true";
            case "AF_PDI_Eliminar":
                return remove("pdi", me, "Id", q.get("vId")) ? "true" : "false";
            case "AF_PDI_Mostrar":
                for (Map<String, String> r : table("pdi"))
                    if (r.get("Usuario").equals(me)) {
                        b.append("<Registro>");
                        for (String c : new String[] {"Id", "Nombre", "Comentarios", "Latitud", "Longitud", "Radio"})
                            b.append(x(c, r.get(c)));
                        b.append(x("Fecha", show(r.get("Fecha")))).append(x("Imagen", r.get("Imagen")))
                            .append(x("Color", r.get("Color"))).append("</Registro>");
                    }
                return b.toString();
            case "AF_Dispositivo_Informacion_Mostrar": // Dispositivo = the device's Llave (or Id)
                d = device(u, q.get("Dispositivo"));
                if (d == null) return null;
                for (String f : INFO) b.append(x(f, info(d, f)));
                return b.toString();
            case "AF_Dispositivo_Informacion_Guardar": // Dispositivo = the device's Id (or Llave)
                d = device(u, q.get("Dispositivo"));
                if (d == null) return "false";
                for (String f : INFO) {
                    v = q.get(f.equals("VelocidadMaxima") ? "VelocidadMAX" : f);
                    if (v != null) d.put(f.equals("NombreDispositivo") ? "Nombre" : f, v);
                }
                return "true";
            case "AF_Usuarios_Mostrar":
                if (!admin(u)) return "";
                for (Map<String, String> r : table("usuarios"))
                    b.append("<Registro>").append(x("Usuario", r.get("Usuario"))).append(x("Movil", r.get("Movil")))
                        .append(x("CorreoElectronico", r.get("CorreoElectronico"))).append("</Registro>");
                return b.toString();
            case "AF_Usuario_Agregar": { // VClave: SHA-256 hex, or plain text that gets hashed
                v = q.get("VUsuario");
                if (!admin(u) || v == null || v.isBlank() || find("usuarios", "Usuario", v) != null) return "false";
                String c = String.valueOf(q.get("VClave")), n = q.get("vNombre");
                add("usuarios", "Usuario", v, "Clave", c.matches("[0-9a-fA-F]{64}") ? c : sha256(c), "Nombre",
                    n == null || n.equals("ND") ? v : n + " " + q.get("VApellido"), "Administrador",
                    q.get("VAdministrador"), "Movil", q.get("VMovil"), "CorreoElectronico",
                    q.get("VCorreoElectronico"), "AlarmasCargarAut", "0", "Tipo", q.get("VTipo"));
                Map<String, String> p = add("permisos", "Usuario", v);
                for (String f : PERMS) p.put(f, "0");
                return "true";
            }
            case "AF_Usuario_Eliminar":
                v = q.get("VUsuario");
                if (!admin(u) || me.equals(v) || !remove("usuarios", null, "Usuario", v)) return "false";
                for (String t : new String[] {"permisos", "asignados", "pdi", "compartidos"}) remove(t, v, null, null);
                return "true";
            case "AF_Usuario_Clave_Resetear":
                e = find("usuarios", "Usuario", q.get("VUsuario"));
                if (!admin(u) || e == null) return "false";
                e.put("Clave", sha256(RESET_PASSWORD));
                return "true";
            case "AF_Usuarios_Permisos_Mostrar":
                e = find("permisos", "Usuario", q.get("VUsuario"));
                if (e == null || !(admin(u) || e.get("Usuario").equals(me))) return "";
                for (String f : PERMS) b.append(x(f, e.getOrDefault(f, "0")));
                return b.toString();
            case "AF_Usuarios_Permisos_Actualizar": // sent as PFotografias / PAUsuario
                e = find("permisos", "Usuario", q.get("VUsuario"));
                if (!admin(u) || e == null) return "false";
                for (String f : PERMS) {
                    v = q.get(f.equals("PFotografia") ? "PFotografias" : f.equals("PAUsuarios") ? "PAUsuario" : f);
                    if (v != null) e.put(f, v);
                }
                return "true";
            case "AF_Dispositivos_Asignados_Mostrar":
                if (!admin(u)) return "";
                for (Map<String, String> a : table("asignados")) {
                    e = find("dispositivos", "Id", a.get("Dispositivo"));
                    if (e != null && a.get("Usuario").equals(q.get("VUsuario")))
                        b.append("<Registro>").append(x("Nombre", e.get("Nombre"))).append(x("Placas", e.get("Placas")))
                            .append(x("Modelo", e.get("Modelo"))).append(x("Tipo", tipo(e))).append("</Registro>");
                }
                return b.toString();
            case "AF_Dispositivos_Asignados_Agregar":
            case "AF_Dispositivos_Asignados_Eliminar": {
                Map<String, String> dv = device(u, q.get("VDispositivo"));
                String who = q.get("VUsuario");
                if (!admin(u) || dv == null || find("usuarios", "Usuario", who) == null) return null;
                boolean had = table("asignados").removeIf(a -> a.get("Usuario").equals(who) && a.get("Dispositivo").equals(dv.get("Id")));
                if (fn.endsWith("Eliminar")) return had ? "true" : null;
                add("asignados", "Usuario", who, "Dispositivo", dv.get("Id"));
                return "true";
            }
            case "AF_Alarmas_Mostrar": { // records with an alarm as Posicion, newer than UltimaAlarma
                Set<String> ids = new HashSet<>();
                for (Map<String, String> r : devices(u)) ids.add(r.get("Id"));
                for (Map<String, String> r : regs(ids))
                    if (!INFO_POS.equals(r.get("Posicion")) && num(r.get("IdRegistro")) > num(q.get("UltimaAlarma")))
                        b.append(pos(r));
                return b.toString();
            }
            default:
                return null;
        }
    }

    private String command(Map<String, String> u, Map<String, String> q) {
        Map<String, String> d = device(u, q.get("Dispositivo"));
        String c = String.valueOf(q.get("Comando")).toLowerCase(), res;
        String[] k = null;
        for (String[] e : CMDS) if (e[0].equals(c)) k = e;
        if (d == null || (k != null && !may(u, k[1]))) res = "Sin Permiso";
        else if (k == null) res = "Se produjo un error";
        else if (!"1".equals(d.get("Conectado"))) res = "Dispositivo no Conectado";
        else {
            res = "Comando Enviado";
            Map<String, String> p = latest(d);
            if (!k[2].isEmpty()) d.put(k[2], k[3]);
            else if (p != null) { // the device reports where it is now
                p = new LinkedHashMap<>(p);
                p.put("IdRegistro", next("registros", "IdRegistro"));
                p.put("Fecha", now());
                p.put("Posicion", INFO_POS);
                table("registros").add(p);
            }
        }
        Map<String, String> r = new LinkedHashMap<>();
        r.put("Usuario", q.get("Usuario"));
        r.put("Dispositivo", q.get("Dispositivo"));
        r.put("Comando", q.get("Comando"));
        r.put("Parametros", q.get("Parametros"));
        r.put("Parametros2", q.get("Parametros2"));
        r.put("Respuesta", res);
        r.put("Fecha", now());
        commands.add(r);
        return res;
    }

    // ---- store helpers ----

    private Map<String, String> user(Map<String, String> q) {
        Map<String, String> u = find("usuarios", "Usuario", q.get("Usuario"));
        return u != null && u.get("Clave").equalsIgnoreCase(String.valueOf(q.get("Clave"))) ? u : null;
    }

    private static boolean admin(Map<String, String> u) { return u != null && "1".equals(u.get("Administrador")); }

    private String perm(Map<String, String> u, String p) {
        Map<String, String> r = find("permisos", "Usuario", u.get("Usuario"));
        return r == null ? "0" : r.getOrDefault(p, "0");
    }

    private boolean may(Map<String, String> u, String p) { return admin(u) || (u != null && "1".equals(perm(u, p))); }

    /** The devices a user sees: all for an administrator, else the ones assigned to him. */
    private List<Map<String, String>> devices(Map<String, String> u) {
        if (u == null) return List.of();
        if (admin(u)) return table("dispositivos");
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> a : table("asignados")) {
            Map<String, String> d = find("dispositivos", "Id", a.get("Dispositivo"));
            if (d != null && a.get("Usuario").equals(u.get("Usuario"))) out.add(d);
        }
        return out;
    }

    /** A device the user sees, named by its Id, Llave or Imei. */
    private Map<String, String> device(Map<String, String> u, String key) {
        for (Map<String, String> d : devices(u))
            if (key != null && (key.equals(d.get("Id")) || key.equals(d.get("Llave")) || key.equals(d.get("Imei")))) return d;
        return null;
    }

    private List<Map<String, String>> regs(Set<String> deviceIds) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : table("registros")) if (deviceIds.contains(r.get("Dispositivo"))) out.add(r);
        out.sort(Comparator.comparingLong(r -> num(r.get("IdRegistro"))));
        return out;
    }

    private Map<String, String> latest(Map<String, String> d) {
        List<Map<String, String>> l = regs(Set.of(d.get("Id")));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** A position record as m_posicion, m_historial and s_alarmas read it (Posicion last). */
    private String pos(Map<String, String> r) {
        Map<String, String> d = find("dispositivos", "Id", r.get("Dispositivo"));
        return "<Registro>" + x("IdRegistro", r.get("IdRegistro")) + x("Imei", d.get("Imei")) + x("Nombre", d.get("Nombre"))
            + x("Tipo", tipo(d)) + x("Motor", r.get("Motor")) + x("Fecha", show(r.get("Fecha")))
            + x("Latitud", r.get("Latitud")) + x("Longitud", r.get("Longitud")) + x("Velocidad", r.get("Velocidad"))
            + x("Direccion", r.get("Direccion")) + x("Posicion", r.get("Posicion")) + "</Registro>";
    }

    private static String tipo(Map<String, String> d) { return String.valueOf(d.get("TipoDispositivo")).toLowerCase(); }

    private static String info(Map<String, String> d, String f) {
        if (f.equals("NombreDispositivo")) return d.get("Nombre");
        return d.getOrDefault(f, f.startsWith("Alarma") || f.startsWith("Apagado") ? "0" : "");
    }

    private Map<String, String> add(String table, String... kv) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
        table(table).add(r);
        return r;
    }

    /** Removes the rows of owner (any owner if null) whose col equals val (any if col is null). */
    private boolean remove(String table, String owner, String col, String val) {
        if (col != null && val == null) return false;
        return table(table).removeIf(r -> (owner == null || owner.equals(r.get("Usuario"))) && (col == null || val.equals(r.get(col))));
    }

    private String next(String table, String col) {
        long m = 0;
        for (Map<String, String> r : table(table)) m = Math.max(m, num(r.get(col)));
        return String.valueOf(m + 1);
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static String now() { return LocalDateTime.now().format(STAMP); }

    private static String show(String stamp) {
        try {
            return LocalDateTime.parse(stamp, STAMP).format(SHOW);
        } catch (Exception e) {
            return String.valueOf(stamp);
        }
    }

    /** "hoy" / "ayer" with the given time of day, or the yyyyMMddHHmmss sent. */
    private static String bound(String s, String time) {
        LocalDate d = "hoy".equalsIgnoreCase(s) ? LocalDate.now() : "ayer".equalsIgnoreCase(s) ? LocalDate.now().minusDays(1) : null;
        return d != null ? d.format(DateTimeFormatter.BASIC_ISO_DATE) + time : String.valueOf(s);
    }

    /** Seed times: "HOY-N" (N minutes ago, not before today) and "AYER HHmm"; other values as they are. */
    private static String when(String s) {
        LocalDateTime now = LocalDateTime.now();
        if (s.startsWith("HOY-")) {
            LocalDateTime t = now.minusMinutes(Long.parseLong(s.substring(4)));
            return (t.isBefore(now.toLocalDate().atStartOfDay()) ? now.toLocalDate().atStartOfDay() : t).format(STAMP);
        }
        if (s.startsWith("AYER ")) return now.toLocalDate().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + s.substring(5) + "00";
        return s;
    }

    private static String x(String name, String v) { return "<" + name + ">" + esc(v) + "</" + name + ">"; }

    private static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
