// Stand-in of B4A's EditText: raises <event>_EnterPressed when the IME action is done. Not B4A's code.
package anywheresoftware.b4a.objects;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        if (ba.subExists(eventName + "_enterpressed")) {
            getObject().setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    ba.raiseEventFromUI(EditTextWrapper.this, eventName + "_enterpressed");
                    return false;
                }
            });
        }
    }
}
