// Stand-in of B4A's Intent object. Not B4A's code.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_SEND = Intent.ACTION_SEND;
    public static final String EXTRA_TEXT = Intent.EXTRA_TEXT;

    public void Initialize(String action, String uri) {
        setObject(new Intent(action));
        if (uri != null && uri.length() > 0)
            getObject().setData(android.net.Uri.parse(uri));
    }

    public void PutExtra(String name, Object value) {
        getObject().putExtra(name, String.valueOf(value));
    }

    public void SetPackage(String packageName) {
        getObject().setPackage(packageName);
    }

    public void SetType(String type) {
        getObject().setType(type);
    }
}
