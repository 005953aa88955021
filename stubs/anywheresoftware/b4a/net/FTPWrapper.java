// Stand-in of B4A's FTP (Net library) over commons-net's FTPClient, written from the app's calls; not that library's code.
package anywheresoftware.b4a.net;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;

/** An FTP account; each transfer runs on its own thread and its connection, then raises its event. */
public class FTPWrapper {
    private BA ba;
    private String eventName, host, user, password;
    private int port;
    private boolean passiveMode;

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
        new Thread(new Runnable() {
            public void run() {
                boolean success = upload(dir, fileName, asciiFile, serverPath);
                FTPWrapper.this.ba.raiseEventFromDifferentThread(sender, null, 0, eventName + "_uploadcompleted", false,
                        new Object[] {serverPath, success});
            }
        }, "FTP upload").start();
        return sender;
    }

    private boolean upload(String dir, String fileName, boolean asciiFile, String serverPath) {
        FTPClient c = new FTPClient();
        c.setConnectTimeout(30000);
        c.setDefaultTimeout(30000);
        try {
            c.connect(host, port);
            if (!FTPReply.isPositiveCompletion(c.getReplyCode()))
                throw new IOException("FTP server refused: " + c.getReplyString());
            if (!c.login(user, password))
                throw new IOException("FTP login failed: " + c.getReplyString());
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
            c.logout();
            return true;
        } catch (Exception e) {
            ba.setLastException(e);
            BA.LogInfo("FTP upload of " + fileName + " failed: " + e);
            return false;
        } finally {
            if (c.isConnected()) {
                try {
                    c.disconnect();
                } catch (IOException ignored) {
                    // the connection is gone either way
                }
            }
        }
    }
}
