// Stand-in of B4A's Canvas library: the Bitmap wrapper. Not B4A's code.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.OutputStream;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws java.io.IOException {
            setObject(anywheresoftware.b4a.keywords.Common.LoadBitmap(dir, fileName).getObject());
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        /** A copy scaled to width x height, or inside it keeping the proportions. */
        public BitmapWrapper Resize(float width, float height, boolean keepAspectRatio) {
            float w = width, h = height;
            if (keepAspectRatio) {
                float r = Math.min(width / getWidth(), height / getHeight());
                w = getWidth() * r;
                h = getHeight() * r;
            }
            BitmapWrapper b = new BitmapWrapper();
            b.setObject(Bitmap.createScaledBitmap(getObject(), Math.max(1, Math.round(w)), Math.max(1, Math.round(h)), true));
            return b;
        }

        public BitmapWrapper Crop(int left, int top, int width, int height) {
            BitmapWrapper b = new BitmapWrapper();
            b.setObject(Bitmap.createBitmap(getObject(), left, top, width, height));
            return b;
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }
    }
}
