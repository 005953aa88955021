// Stand-in of B4A's WebView (core library), written from the app's calls; not B4A's code.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

public class WebViewWrapper extends ViewWrapper<WebView> {
    /** Shows html; relative links resolve against the app's assets. */
    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    public void setZoomEnabled(boolean enabled) {
        getObject().getSettings().setSupportZoom(enabled);
        getObject().getSettings().setBuiltInZoomControls(enabled);
    }
}
