// Stand-in of B4A's XUI library (B4XCanvas, B4XPath, B4XRect), written from the app's calls; not that library's code.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/** A canvas drawing on a bitmap of its view's size, shown as the view's background. */
public class B4XCanvas {
    private View view;
    private Bitmap bitmap;
    private Canvas canvas;
    private final B4XRect target = new B4XRect();

    public void Initialize(B4XViewWrapper view) {
        this.view = view.getObject();
        int w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        target.rect.set(0, 0, w, h);
        this.view.setBackground(new BitmapDrawable(this.view.getResources(), bitmap));
    }

    /** The whole canvas: 0, 0, width, height. */
    public B4XRect getTargetRect() {
        return target;
    }

    public void ClipPath(B4XPath path) {
        canvas.save();
        canvas.clipPath(path.path);
    }

    public void RemoveClip() {
        canvas.restore();
    }

    public void DrawBitmap(Bitmap bmp, B4XRect dest) {
        canvas.drawBitmap(bmp, null, dest.rect, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
    }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        canvas.drawCircle(x, y, radius, p);
    }

    public void Invalidate() {
        view.invalidate();
    }

    /** A copy of what is drawn so far. */
    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        return B4XViewWrapper.B4XBitmapWrapper.of(bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    public void Release() {
        canvas = null;
    }

    public static class B4XRect {
        final RectF rect = new RectF();

        public float getWidth() {
            return rect.width();
        }

        public float getCenterX() {
            return rect.centerX();
        }

        public float getCenterY() {
            return rect.centerY();
        }
    }

    public static class B4XPath {
        final Path path = new Path();

        /** The oval inside rect. */
        public B4XPath InitializeOval(B4XRect rect) {
            path.reset();
            path.addOval(rect.rect, Path.Direction.CW);
            return this;
        }
    }
}
