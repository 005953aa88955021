// Stand-in of the HttpUtils2 HttpJob class module that B4A compiles into the app, written from the
// app's calls: the request runs off the main thread over HttpURLConnection, and its end raises
// JobDone(job) on the target (resuming a sub that waits for it). Not that module's code.
package belvolio.platformagps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

public class httpjob extends B4AClass.ImplB4AClass {
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    public Object _target;
    private final Request request = new Request();
    private byte[] response;

    /** The request of a job: headers may be set until it is sent, after the current sub ends. */
    public static class Request {
        private String url, method = "GET", contentType;
        private byte[] body;
        private final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }

        public void SetContentType(String type) {
            contentType = type;
        }
    }

    public String _initialize(BA _ba, String name, Object target) {
        ba = _ba;
        _jobname = name;
        _target = target;
        return "";
    }

    public String _poststring(String link, String text) {
        request.method = "POST";
        request.body = text.getBytes(StandardCharsets.UTF_8);
        return submit(link);
    }

    public String _download(String link) {
        return submit(link);
    }

    public Request _getrequest() {
        return request;
    }

    public String _getstring() {
        return _getstring2("UTF8");
    }

    public String _getstring2(String encoding) {
        return new String(response, java.nio.charset.Charset.forName(encoding));
    }

    public File.InputStreamWrapper _getinputstream() {
        File.InputStreamWrapper in = new File.InputStreamWrapper();
        in.setObject(new ByteArrayInputStream(response));
        return in;
    }

    public String _release() {
        response = null;
        return "";
    }

    private String submit(String link) {
        request.url = link;
        BA.handler.post(new Runnable() {
            public void run() {
                new Thread(new Runnable() {
                    public void run() {
                        execute();
                    }
                }, "HttpJob").start();
            }
        });
        return "";
    }

    private void execute() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(30000);
            c.setRequestMethod(request.method);
            for (java.util.Map.Entry<String, String> h : request.headers.entrySet())
                c.setRequestProperty(h.getKey(), h.getValue());
            if (request.body != null) {
                if (request.contentType != null)
                    c.setRequestProperty("Content-Type", request.contentType);
                c.setDoOutput(true);
                OutputStream out = c.getOutputStream();
                out.write(request.body);
                out.close();
            }
            int code = c.getResponseCode();
            // HttpUtils2 puts a non-empty error body into ErrorMessage, but this stub does not.
            // Here a status of 300 or more keeps the error body as the response, so GetString can
            // read it, and ErrorMessage gets "HTTP" followed by the code and the reason phrase.
            InputStream in = code < 300 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null)
                Common.File.Copy2(in, bytes);
            response = bytes.toByteArray();
            _success = code < 300;
            if (!_success)
                _errormessage = "HTTP " + code + " " + c.getResponseMessage();
        } catch (Exception e) {
            _success = false;
            _errormessage = e.toString();
            response = new byte[0];
        }
        BA.handler.post(new Runnable() {
            public void run() {
                BA target = Common.getComponentBA(ba, _target);
                if (target != null)
                    target.raiseEventFromDifferentThread(httpjob.this, null, 0, "jobdone", false,
                            new Object[] {httpjob.this});
            }
        });
    }
}
