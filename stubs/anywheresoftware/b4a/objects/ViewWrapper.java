// Stand-in of B4A's ViewWrapper: the base of the view wrappers, placing a view in its BALayout by
// pixels and raising its events (<event>_Click, ...) on the module. Not B4A's code.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** Binds this wrapper to a view of a loaded layout and wires its events to eventName. */
    public void bind(BA ba, T view, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(view);
        innerInitialize(ba, this.eventName);
    }

    /** Wires the view's events; subclasses add their own. */
    protected void innerInitialize(final BA ba, final String eventName) {
        if (ba.subExists(eventName + "_click")) {
            getObject().setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ba.raiseEventFromUI(ViewWrapper.this, eventName + "_click");
                }
            });
        }
    }

    private AbsoluteLayout.LayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof AbsoluteLayout.LayoutParams)
            return (AbsoluteLayout.LayoutParams) lp;
        AbsoluteLayout.LayoutParams a = new AbsoluteLayout.LayoutParams(lp == null ? 0 : lp.width,
                lp == null ? 0 : lp.height, 0, 0);
        getObject().setLayoutParams(a);
        return a;
    }

    private void apply(AbsoluteLayout.LayoutParams lp) {
        getObject().setLayoutParams(lp);
    }

    public int getLeft() {
        return params().x;
    }

    public void setLeft(int left) {
        AbsoluteLayout.LayoutParams lp = params();
        lp.x = left;
        apply(lp);
    }

    public int getTop() {
        return params().y;
    }

    public void setTop(int top) {
        AbsoluteLayout.LayoutParams lp = params();
        lp.y = top;
        apply(lp);
    }

    public int getWidth() {
        return params().width;
    }

    public void setWidth(int width) {
        AbsoluteLayout.LayoutParams lp = params();
        lp.width = width;
        apply(lp);
    }

    public int getHeight() {
        return params().height;
    }

    public void setHeight(int height) {
        AbsoluteLayout.LayoutParams lp = params();
        lp.height = height;
        apply(lp);
    }

    public void SetLayout(int left, int top, int width, int height) {
        apply(new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    /**
     * The duration is ignored in this stub, so the view jumps straight to its new bounds, unlike
     * B4A, where SetLayoutAnimated moves and resizes the view over duration milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        SetLayout(left, top, width, height);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }
}
