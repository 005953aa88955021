/*
 * Lays out the pdi screen's views for the given size after one shared auto-scaling pass. A title
 * bar, the dgvpdi view and a footer stack over the full area, and btagregar sits near the
 * bottom-left corner. The pnlpdi form holds three fields and a centred button, and pgmapa sits
 * below it with gmapa at full size. Many lines read heights set by earlier lines, so the
 * statements must keep their order.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_pdi {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                  int width, int height, float scale) {
        // Auto-scaling runs first so that the explicit sizes set afterwards replace the scaled
        // ones for the views named here.
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        views.get("pnlprincipal").vw.setLeft((int)(0d));
        views.get("pnlprincipal").vw.setTop((int)(0d));
        views.get("pnlprincipal").vw.setWidth((int)(1d * width));
        views.get("pnlprincipal").vw.setHeight((int)(1d * height));
        views.get("lbltitulo").vw.setLeft((int)(0d));
        views.get("lbltitulo").vw.setTop((int)(0d));
        views.get("lbltitulo").vw.setHeight((int)(1d * 35 * scale));
        views.get("lbltitulo").vw.setWidth((int)(1d * width));
        views.get("lblpie").vw.setHeight((int)(1d * 40 * scale));
        views.get("lblpie").vw.setWidth((int)(1d * width));
        views.get("lblpie").vw.setLeft((int)(0d));
        // The footer's top reads the height set just above it, so with height 800 and scale 2 it
        // sits at 800 - 80 = 720.
        views.get("lblpie").vw.setTop((int)(1d * height - views.get("lblpie").vw.getHeight()));
        views.get("dgvpdi").vw.setLeft((int)(0d));
        views.get("dgvpdi").vw.setTop((int)(views.get("lbltitulo").vw.getHeight()));
        // dgvpdi fills the space between title and footer: with the numbers above, its top is 70
        // and its height is 800 - 70 - 80 = 650.
        views.get("dgvpdi").vw.setHeight((int)(1d * height - views.get("lbltitulo").vw.getHeight() - views.get("lblpie").vw.getHeight()));
        views.get("dgvpdi").vw.setWidth((int)(1d * width));
        views.get("btagregar").vw.setWidth((int)(1d * 30 * scale));
        views.get("btagregar").vw.setHeight((int)(1d * 30 * scale));
        views.get("btagregar").vw.setLeft((int)(1d * 5 * scale));
        // With scale 2, btagregar is 60 by 60 at left 10 and top 800 - 60 - 10 = 730.
        views.get("btagregar").vw.setTop((int)(1d * height - views.get("btagregar").vw.getHeight() - 1d * 5 * scale));
        views.get("pnlpdi").vw.setWidth((int)(1d * width));
        views.get("pnlpdi").vw.setHeight((int)(1d * 250 * scale));
        views.get("pnlpdi").vw.setLeft((int)(0d));
        views.get("pnlpdi").vw.setTop((int)(0d));
        views.get("txtnombrepdi").vw.setWidth((int)(1d * width));
        views.get("txtnombrepdi").vw.setHeight((int)(1d * 50 * scale));
        views.get("txtnombrepdi").vw.setLeft((int)(0d));
        views.get("txtnombrepdi").vw.setTop((int)(0d));
        views.get("txtcomentarios").vw.setHeight((int)(1d * 75 * scale));
        views.get("txtcomentarios").vw.setWidth((int)(1d * width));
        views.get("txtcomentarios").vw.setLeft((int)(0d));
        views.get("txtcomentarios").vw.setTop((int)(views.get("txtnombrepdi").vw.getHeight() + 1d * 5 * scale));
        views.get("txtimagen").vw.setWidth((int)(1d * width));
        views.get("txtimagen").vw.setHeight((int)(1d * 50 * scale));
        views.get("txtimagen").vw.setLeft((int)(0d));
        // Each field's top is the sum of the heights above it plus a gap that grows by 5 * scale
        // per row. With scale 2, txtcomentarios starts at 110, txtimagen at 270 and btagregarpdi
        // at 380.
        views.get("txtimagen").vw.setTop((int)(views.get("txtnombrepdi").vw.getHeight() + views.get("txtcomentarios").vw.getHeight() + 1d * 10 * scale));
        views.get("btagregarpdi").vw.setWidth((int)(1d * 200 * scale));
        views.get("btagregarpdi").vw.setHeight((int)(1d * 50 * scale));
        // Centring subtracts half the button's own width from the midpoint: with width 480 and
        // scale 2 that is 240 - 200 = 40.
        views.get("btagregarpdi").vw.setLeft((int)(1d * width * 0.5d - views.get("btagregarpdi").vw.getWidth() / 2d));
        views.get("btagregarpdi").vw.setTop((int)(views.get("txtnombrepdi").vw.getHeight() + views.get("txtcomentarios").vw.getHeight() + views.get("txtimagen").vw.getHeight() + 1d * 15 * scale));
        views.get("pgmapa").vw.setWidth((int)(1d * width));
        // pgmapa takes the height left after pnlpdi and starts 3 * scale below it: with height 800
        // and scale 2, that gives height 300 at top 506.
        views.get("pgmapa").vw.setHeight((int)(1d * height - views.get("pnlpdi").vw.getHeight()));
        views.get("pgmapa").vw.setLeft((int)(0d));
        views.get("pgmapa").vw.setTop((int)(views.get("pnlpdi").vw.getHeight() + 0d + 1d * 3 * scale));
        views.get("gmapa").vw.setWidth((int)(1d * width));
        views.get("gmapa").vw.setHeight((int)(1d * height));
        views.get("gmapa").vw.setLeft((int)(0d));
        views.get("gmapa").vw.setTop((int)(0d));

    }
}
