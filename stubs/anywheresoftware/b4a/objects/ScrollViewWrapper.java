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

    /** The inner panel: a BALayout put inside the ScrollView. */
    public PanelWrapper getPanel() {
        if (panel == null) {
            ScrollView sv = getObject();
            ViewGroup inner = new InnerLayout(sv);
            sv.addView(inner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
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

    /** The inner panel's height lives in its ScrollView's (frame) layout params, not absolute ones. */
    private static class InnerPanel extends PanelWrapper {
        @Override
        public void setHeight(int height) {
            ViewGroup.LayoutParams lp = getObject().getLayoutParams();
            lp.height = height;
            getObject().setLayoutParams(lp);
        }
    }
}
