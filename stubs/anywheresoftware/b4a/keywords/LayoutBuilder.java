// Stand-in of B4A's LayoutBuilder: inflates res/layout/<name>.xml (Android XML whose views carry
// their B4A name as tag), binds each named view to the module's _<name> field and wires its
// events, then runs the designer script LS_<name> (general, then the variant that fits). Not B4A's code.
package anywheresoftware.b4a.keywords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Moves the inflated layout's top-level views into parent, then walks them and the children of any
 * AbsoluteLayout, binding each view whose tag is a String and collecting it by name in order. The
 * designer script gets that map with the parent's size, or the display's size while the parent is
 * not yet measured. The variant is picked only by landscape or portrait, where B4A picks the
 * variant nearest the screen.
 */
@SuppressWarnings({"deprecation", "rawtypes", "unchecked"})
public class LayoutBuilder {
    private static double scaleRate = 0.3;
    private static float screenWidth, screenHeight;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** The designer's auto scale: views grow with the screen's diagonal against 320 x 480 dip. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        // Only left, top, width and height are scaled in this stub; B4A's AutoScaleAll also scales
        // text size.
        float d = Common.Density;
        double diagonal = Math.sqrt(screenWidth * screenWidth + screenHeight * screenHeight) / d;
        double factor = 1 + scaleRate * (diagonal / Math.sqrt(320 * 320 + 480 * 480) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.SetLayout((int) (w.getLeft() * factor), (int) (w.getTop() * factor), (int) (w.getWidth() * factor),
                    (int) (w.getHeight() * factor));
        }
    }

    /** Loads layout name into parent for the module of ba. */
    public static void loadLayout(String name, BA ba, ViewGroup parent)
            throws Exception {
        String file = name.toLowerCase(BA.cul);
        android.content.Context ctx = ba.getUiContext();
        int id = ctx.getResources().getIdentifier(file, "layout", ctx.getPackageName());
        ViewGroup root = (ViewGroup) LayoutInflater.from(ctx).inflate(id, null, false);
        ArrayList<View> children = new ArrayList<View>();
        for (int i = 0; i < root.getChildCount(); i++)
            children.add(root.getChildAt(i));
        root.removeAllViews();
        for (View c : children)
            parent.addView(c);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        Object module = ba.activity != null ? ba.activity : ba.eventsTarget;
        bindAll(ba, module, parent, children, views);
        runScript(file, views, parent);
    }

    private static void bindAll(BA ba, Object module, ViewGroup parent, java.util.List<View> children,
            LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        for (View v : children) {
            Object tag = v.getTag();
            if (tag instanceof String) {
                String n = (String) tag;
                Object w = bindField(ba, module, n, v);
                views.put(n, new ViewWrapperAndAnchor(w instanceof ViewWrapper ? (ViewWrapper<?>) w : plain(v)));
            }
            if (v instanceof AbsoluteLayout) {
                ArrayList<View> inner = new ArrayList<View>();
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                    inner.add(((ViewGroup) v).getChildAt(i));
                bindAll(ba, module, (ViewGroup) v, inner, views);
            }
        }
    }

    private static ViewWrapper<?> plain(View v) {
        ViewWrapper w = new ViewWrapper();
        w.setObject(v);
        return w;
    }

    /** Puts view into the module's field _name: a view wrapper gets the view, a custom view class its base. */
    private static Object bindField(BA ba, Object module, String name, View view) throws Exception {
        Field f;
        try {
            f = module.getClass().getField("_" + name);
        } catch (NoSuchFieldException e) {
            // a view no global names still raises its events (btcobertura_click)
            ViewWrapper w = new ViewWrapper();
            w.bind(ba, view, name);
            return w;
        }
        Object w = f.get(module);
        if (w == null) {
            w = f.getType().getDeclaredConstructor().newInstance();
            f.set(module, w);
        }
        if (w instanceof ViewWrapper) {
            ((ViewWrapper) w).bind(ba, view, name);
        } else if (w instanceof B4AClass) {
            Object target = ba.activity != null ? ba.activity.getClass() : module;
            w.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(w, ba, target, name);
            Method m = w.getClass().getMethod("_designercreateview", Object.class, Object.class, Object.class);
            m.invoke(w, view, null, null);
        }
        return w;
    }

    private static void runScript(String file, LinkedHashMap<String, ViewWrapperAndAnchor> views, ViewGroup parent)
            throws Exception {
        Class<?> script;
        try {
            script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + file);
        } catch (ClassNotFoundException e) {
            return;
        }
        android.util.DisplayMetrics dm = parent.getResources().getDisplayMetrics();
        int width = parent.getWidth() > 0 ? parent.getWidth() : dm.widthPixels;
        int height = parent.getHeight() > 0 ? parent.getHeight() : dm.heightPixels;
        screenWidth = width;
        screenHeight = height;
        Class<?>[] types = {LinkedHashMap.class, int.class, int.class, float.class};
        String variant = width > height ? "LS_480x320_1" : "LS_320x480_1";
        for (String sub : new String[] {"LS_general", variant}) {
            try {
                script.getMethod(sub, types).invoke(null, views, width, height, Common.Density);
            } catch (NoSuchMethodException e) {
                // this layout has no script for that variant
            }
        }
    }
}
