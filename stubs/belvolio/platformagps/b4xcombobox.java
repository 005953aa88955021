// Stand-in of XUI Views' B4XComboBox (a B4X class module compiled into the app) over the layout's Spinner, written from the app's calls; not that library's code.
package belvolio.platformagps;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class b4xcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvolio.platformagps.b4xcombobox");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    /** B4A's Spinner. */
    public static class SpinnerWrapper extends ViewWrapper<Spinner> {
        public String getSelectedItem() {
            Object o = getObject().getSelectedItem();
            return o == null ? "" : o.toString();
        }
    }

    public Common __c = null;
    public SpinnerWrapper _cmbbox = null;
    public Object _mcallback = null;
    public String _meventname = "";
    public ArrayList<String> _items = null;

    public String _class_globals() throws Exception {
        _cmbbox = new SpinnerWrapper();
        _items = new ArrayList<String>();
        return "";
    }

    /**
     * The callback and event name are stored, but nothing here ever raises
     * <event>_SelectedIndexChanged with them. XUI Views' B4XComboBox, by contrast, raises that
     * event on the callback when the user picks an item.
     */
    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _mcallback = _callback;
        _meventname = _eventname;
        return "";
    }

    public String _designercreateview(Object _base, Object _lbl, Object _props) throws Exception {
        _cmbbox.bind(ba, (Spinner) _base, "cmbbox");
        return "";
    }

    public String _setitems(List _list) throws Exception {
        _items.clear();
        for (Object o : _list.getObject())
            _items.add(BA.ObjectToString(o));
        ArrayAdapter<String> a = new ArrayAdapter<String>(_cmbbox.getObject().getContext(),
                android.R.layout.simple_spinner_item, _items);
        a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        _cmbbox.getObject().setAdapter(a);
        return "";
    }

    public String _getitem(int _index) throws Exception {
        return _items.get(_index);
    }

    public int _getsize() throws Exception {
        return _items.size();
    }

    public String _setselectedindex(int _index) throws Exception {
        _cmbbox.getObject().setSelection(_index);
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
