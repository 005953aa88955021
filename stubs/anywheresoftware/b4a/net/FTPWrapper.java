// Stand-in of B4A's FTP (Net library) over commons-net's FTPClient, written from the app's calls; not that library's code.
package anywheresoftware.b4a.net;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An FTP account: its transfers run one after another on its own thread over one connection, made at the
 * first transfer and kept until Close.
 */
public class FTPWrapper {
    private BA ba;
    private String eventName, host, user, password;
    private int port;
    private boolean passiveMode;
    private final FTPClient c = new FTPClient();
    private final ExecutorService tasks = Executors.newSingleThreadExecutor(r -> new Thread(r, "FTP upload"));

    public void Initialize(BA ba, String eventName, String host, int port, String user, String password) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
    }

    public void setPassiveMode(boolean passive) {
        passiveMode = passive;
    }

    /**
     * Uploads dir/fileName to serverPath (making its missing folders) in the background, then raises
     * <event>_UploadCompleted(ServerPath, Success) on the main thread with the returned object as sender.
     */
    public Object UploadFile(BA ba, final String dir, final String fileName, final boolean asciiFile,
            final String serverPath) {
        final Object sender = new Object();
        // Only UploadCompleted is raised here, while the Net library's FTP also raises
        // UploadProgress during a transfer.
        tasks.execute(new Runnable() {
            public void run() {
                boolean success = upload(dir, fileName, asciiFile, serverPath);
                FTPWrapper.this.ba.raiseEventFromDifferentThread(sender, null, 0, eventName + "_uploadcompleted", false,
                        new Object[] {serverPath, success});
            }
        });
        return sender;
    }

    /** Closes the connection once the transfers already asked for have ended. */
    public void Close() {
        tasks.execute(this::disconnect);
        tasks.shutdown();
    }

    private boolean upload(String dir, String fileName, boolean asciiFile, String serverPath) {
        c.setConnectTimeout(30000);
        c.setDefaultTimeout(30000);
        try {
            if (!c.isConnected()) {
                c.connect(host, port);
                if (!FTPReply.isPositiveCompletion(c.getReplyCode()))
                    throw new IOException("FTP server refused: " + c.getReplyString());
                if (!c.login(user, password))
                    throw new IOException("FTP login failed: " + c.getReplyString());
            }
            if (passiveMode)
                c.enterLocalPassiveMode();
            else
                c.enterLocalActiveMode();
            c.setFileType(asciiFile ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
            for (int i = serverPath.indexOf('/', 1); i > 0; i = serverPath.indexOf('/', i + 1))
                c.makeDirectory(serverPath.substring(0, i)); // refused when it already exists
            boolean ok;
            InputStream in = Common.File.OpenInput(dir, fileName).getObject();
            try {
                ok = c.storeFile(serverPath, in);
            } finally {
                in.close();
            }
            if (!ok)
                throw new IOException("FTP store failed: " + c.getReplyString());
            return true;
        } catch (Exception e) {
            ba.setLastException(e);
            BA.LogInfo("FTP upload of " + fileName + " failed: " + e);
            disconnect(); // the next transfer connects again
            return false;
        }
    }

    private void disconnect() {
        if (c.isConnected()) {
            try {
                c.logout();
            } catch (IOException ignored) {
                // the connection is dropped below either way
            }
            try {
                c.disconnect();
            } catch (IOException ignored) {
                // the connection is gone either way
            }
        }
    }
}
