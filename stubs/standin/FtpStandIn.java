// STAND-IN, not the real service: replaces the FTP servers the app uploads device pictures to
// (ftp.fleet-host.example in m_cc, ftp.host.example in m_thumbnail), with Apache FtpServer on
// 127.0.0.1, the user and password those modules use, home = the picture folder, write allowed,
// passive mode on 127.0.0.1. An upload to /dispositivos/X.png lands in <home>/dispositivos/X.png.
package standin;

import java.io.File;
import java.util.List;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class FtpStandIn {
    public static final String USER = "FTP_USER", PASSWORD = "FTP_PASSWORD";
    private final File home;
    private final int port;
    private FtpServer server;
    private Listener listener;

    public FtpStandIn(File home, int port) {
        this.home = home;
        this.port = port;
    }

    public synchronized void start() throws FtpException {
        new File(home, "dispositivos").mkdirs();
        ListenerFactory lf = new ListenerFactory();
        lf.setServerAddress(Servers.ADDRESS);
        lf.setPort(port);
        DataConnectionConfigurationFactory dc = new DataConnectionConfigurationFactory();
        dc.setPassiveAddress(Servers.ADDRESS);
        dc.setPassiveExternalAddress(Servers.ADDRESS);
        lf.setDataConnectionConfiguration(dc.createDataConnectionConfiguration());
        listener = lf.createListener();
        PropertiesUserManagerFactory uf = new PropertiesUserManagerFactory();
        uf.setPasswordEncryptor(new ClearTextPasswordEncryptor());
        UserManager um = uf.createUserManager();
        BaseUser u = new BaseUser();
        u.setName(USER);
        u.setPassword(PASSWORD);
        u.setHomeDirectory(home.getAbsolutePath());
        u.setAuthorities(List.of(new WritePermission()));
        um.save(u);
        FtpServerFactory sf = new FtpServerFactory();
        sf.addListener("default", listener);
        sf.setUserManager(um);
        server = sf.createServer();
        server.start();
    }

    public synchronized void stop() {
        if (server != null) server.stop();
        server = null;
    }

    /** The bound port (useful when constructed with port 0). */
    public int getPort() { return listener == null ? port : listener.getPort(); }
}
