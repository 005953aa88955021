// Stand-in of B4A's ScrollView (Core library), written from the app's calls; not that library's code.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A vertical ScrollView whose content is one panel (an absolute layout) of settable height. */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private PanelWrapper panel;

    @Override
    protected void innerInitialize(BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        panel = null;
        getPanel();
    }

    /** The inner panel: the ScrollView's child from the layout, or a new BALayout put inside it. */
    public PanelWrapper getPanel() {
        if (panel == null) {
            ScrollView sv = getObject();
            ViewGroup inner;
            if (sv.getChildCount() > 0 && sv.getChildAt(0) instanceof ViewGroup) {
                inner = (ViewGroup) sv.getChildAt(0);
            } else {
                inner = new InnerLayout(sv);
                sv.addView(inner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            panel = new InnerPanel();
            panel.setObject(inner);
        }
        return panel;
    }

    /** A BALayout that keeps the height it was given, although its ScrollView measures it unbounded. */
    private static class InnerLayout extends BALayout {
        InnerLayout(View parent) {
            super(parent.getContext());
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null && lp.height >= 0)
                heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    /** The inner panel's size lives in its ScrollView's (frame) layout params, not absolute ones. */
    private class InnerPanel extends PanelWrapper {
        private ViewGroup.LayoutParams lp() {
            return getObject().getLayoutParams();
        }

        @Override
        public int getHeight() {
            return lp().height >= 0 ? lp().height : getObject().getHeight();
        }

        @Override
        public void setHeight(int height) {
            ViewGroup.LayoutParams lp = lp();
            lp.height = height;
            getObject().setLayoutParams(lp);
        }

        @Override
        public int getWidth() {
            if (lp().width >= 0)
                return lp().width;
            return getObject().getWidth() > 0 ? getObject().getWidth() : ScrollViewWrapper.this.getWidth();
        }

        @Override
        public void setWidth(int width) {
            ViewGroup.LayoutParams lp = lp();
            lp.width = width;
            getObject().setLayoutParams(lp);
        }
    }
}
