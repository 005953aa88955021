package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_configuracion {
/**
 * Variant for the 320x480 scale-1 layout; the layout has no general script and this one does
 * not call scaleAll, so only the sizes set here change.
 */
public static void LS_320x480_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("lbltitulo").vw.setLeft(0);
views.get("lbltitulo").vw.setTop(0);
views.get("lbltitulo").vw.setWidth((int)((width)*1.0));
views.get("lbltitulo").vw.setHeight((int)((30d*scale)));
views.get("btguardar").vw.setWidth((int)((width)*1.0));
views.get("btguardar").vw.setHeight((int)((60d*scale)));
views.get("btguardar").vw.setLeft(0);
views.get("btguardar").vw.setTop((int)((height)*1.0-(views.get("btguardar").vw.getHeight())));
views.get("scrollview1").vw.setLeft(0);
// Starts 2*scale below the title, but its height below does not subtract that gap, so it reaches
// under the save button by that amount.
views.get("scrollview1").vw.setTop((int)((views.get("lbltitulo").vw.getHeight())+(2d*scale)));
views.get("scrollview1").vw.setWidth((int)((width)*1.0));
views.get("scrollview1").vw.setHeight((int)((height)*1.0-(views.get("lbltitulo").vw.getHeight())-(views.get("btguardar").vw.getHeight())));
}
}
