// Stand-in of B4A's XUI library (B4XView, XUI, B4XBitmap), written from the app's calls; not that library's code.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/** A cross-platform view: here any Android view, placed like the other view wrappers. */
public class B4XViewWrapper extends ViewWrapper<View> {

    public static class XUI {
        /** A new panel (an absolute layout) whose events go to eventName. */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            B4XViewWrapper p = new B4XViewWrapper();
            p.bind(ba, new BALayout(ba.getUiContext()), eventName);
            return p;
        }

        /** Loads a picture scaled to width x height (inside it when keepAspectRatio). */
        public static B4XBitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
                boolean keepAspectRatio) throws java.io.IOException {
            return B4XBitmapWrapper.of(Common.LoadBitmapResize(dir, fileName, width, height, keepAspectRatio).getObject());
        }
    }

    /** A bitmap; Resize and Crop give new B4XBitmaps. */
    public static class B4XBitmapWrapper extends CanvasWrapper.BitmapWrapper {
        static B4XBitmapWrapper of(Bitmap bitmap) {
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.setObject(bitmap);
            return b;
        }

        @Override
        public B4XBitmapWrapper Resize(float width, float height, boolean keepAspectRatio) {
            return of(super.Resize(width, height, keepAspectRatio).getObject());
        }

        @Override
        public B4XBitmapWrapper Crop(int left, int top, int width, int height) {
            return of(super.Crop(left, top, width, height).getObject());
        }
    }
}
