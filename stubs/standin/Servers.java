// STAND-IN entry, not a real service: starts the stand-in web service (SoapServer, HTTP) and the
// stand-in FTP server (FtpStandIn) over one temporary picture folder. main() keeps them running:
//   java standin.Servers [httpPort=80] [ftpPort=21]
package standin;

import java.io.File;
import java.nio.file.Files;

public class Servers {
    /** The loopback address the servers listen on: the one the hosts file (-Djdk.net.hosts.file) names. */
    public static final String ADDRESS = System.getProperty("standin.address", "127.0.0.1");
    /** The picture folder: FTP home, and web root of /dispositivos/... */
    public final File folder;
    public final SoapServer soap;
    public final FtpStandIn ftp;

    public Servers(int httpPort, int ftpPort) throws Exception {
        folder = Files.createTempDirectory("standin").toFile();
        new File(folder, "dispositivos").mkdirs();
        soap = new SoapServer(folder, httpPort);
        ftp = new FtpStandIn(folder, ftpPort);
    }

    /** Starts both on the given ports (0 = any free port). */
    public static Servers start(int httpPort, int ftpPort) throws Exception {
        Servers s = new Servers(httpPort, ftpPort);
        s.soap.start();
        try {
            s.ftp.start();
        } catch (Exception e) {
            s.soap.stop();
            throw e;
        }
        return s;
    }

    /** Starts both on the ports the app names: HTTP 80, FTP 21. */
    public static Servers start() throws Exception { return start(80, 21); }

    public void stop() {
        ftp.stop();
        soap.stop();
    }

    public static void main(String[] args) throws Exception {
        Servers s = start(args.length > 0 ? Integer.parseInt(args[0]) : 80, args.length > 1 ? Integer.parseInt(args[1]) : 21);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("stand-in servers: http " + s.soap.getPort() + ", ftp " + s.ftp.getPort() + ", folder " + s.folder);
        Thread.currentThread().join();
    }
}
