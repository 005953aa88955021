/*
 * Robolectric tests that load the login layout under a portrait and a landscape configuration.
 * Each view's position and size are compared with values recomputed here from the layout's width
 * and height and Common.Density. Every expected value is cast to int at the same step the script
 * would round, so a single-pixel difference fails. Some checks are relative, placing one view from
 * the edges of another.
 */
package belvolio.platformagps;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A layout loads with its views bound and placed by its designer script, per variant. */
public class LayoutScriptTest extends AppHarness {
    private login open() throws Exception {
        // The layout's views are bound after setup returns, so open() waits for the login button
        // before any view is read.
        login a = Robolectric.buildActivity(login.class).setup().get();
        waitUntil(() -> a._btingresar != null && a._btingresar.getObject() != null);
        return a;
    }

    /**
     * All four of left, top, width and height are checked.
     */
    private static void assertPlaced(ViewWrapper<?> v, int left, int top, int width, int height) {
        assertEquals(left, v.getLeft());
        assertEquals(top, v.getTop());
        assertEquals(width, v.getWidth());
        assertEquals(height, v.getHeight());
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp-port-mdpi")
    public void portraitStacksTheFormUnderTheLogo() throws Exception {
        login a = open();
        int w = a.layout.getWidth(), h = a.layout.getHeight();
        // At mdpi the density is 1, so 300 * s is 300 pixels.
        float s = Common.Density;
        // The form width is 75% of the layout width; for a width of 320 it is 240.
        int fw = (int) (75d * w / 100);
        // The logo is centred horizontally with a 300-dip width: for w = 320 its left is 160 - 150
        // = 10. Its top sits at 5% of the height.
        assertPlaced(a._imglogo, (int) (50d * w / 100 - 150 * s), (int) (h * 0.05), (int) (300 * s), (int) (280 * s));
        // The user field is centred like the logo: 160 - 120 = 40 for w = 320. Its top is at half
        // the height.
        assertPlaced(a._txtusuario, (int) (50d * w / 100 - fw / 2.0), (int) (50d * h / 100), fw, (int) (45 * s));
        // The password field sits 5 pixels below the user field, a gap not scaled by density.
        assertEquals(a._txtusuario.getTop() + a._txtusuario.getHeight() + 5, a._txtclave.getTop());
        // The checkbox is right-aligned to the form's right edge.
        assertEquals(a._txtclave.getLeft() + fw - a._chrecordar.getWidth(), a._chrecordar.getLeft());
        assertEquals(a._chrecordar.getTop() + a._chrecordar.getHeight() + (int) (10 * s), a._btingresar.getTop());
        // _qrcrv is cast to ViewWrapper so its left can be read; it shares the logo's left edge.
        assertEquals(a._imglogo.getLeft(), ((ViewWrapper<?>) a._qrcrv).getLeft());
    }

    @Test
    @Config(qualifiers = "w480dp-h320dp-land-mdpi")
    public void landscapePutsTheLogoLeftAndTheFormRight() throws Exception {
        login a = open();
        int w = a.layout.getWidth(), h = a.layout.getHeight();
        float s = Common.Density;
        int lh = (int) (220 * s);
        // The logo is centred vertically on 40% of the height: for h = 320 and s = 1 its top is
        // 128 - 110 = 18.
        assertPlaced(a._imglogo, (int) (0.05 * w), (int) (0.4 * h - lh / 2.0), (int) (250 * s), lh);
        // w / 4 * 3 - w / 4 is half the width, so for w = 480 the user field starts at 240 and
        // spans 45% of the width.
        assertPlaced(a._txtusuario, (int) (w / 4d * 3 - w / 4d), (int) (h * 0.2), (int) (0.45 * w), (int) (50 * s));
        // The button is centred on the three-quarter line: 360 minus half its width when w = 480.
        assertEquals((int) (w / 4d * 3 - a._btingresar.getWidth() / 2.0), a._btingresar.getLeft());
    }
}
