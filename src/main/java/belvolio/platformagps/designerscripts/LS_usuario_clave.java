package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_usuario_clave {

/**
 * The scroll view fills the space under the title; its height depends on the title height set just
 * before.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbltitulo").vw.setLeft((int)(0d));
views.get("lbltitulo").vw.setTop((int)(0d));
views.get("lbltitulo").vw.setWidth((int)((width)*1.0));
views.get("lbltitulo").vw.setHeight((int)(30d*scale));
views.get("scrollview1").vw.setLeft((int)(0d));
views.get("scrollview1").vw.setTop((int)(views.get("lbltitulo").vw.getHeight()+(2d)*scale));
views.get("scrollview1").vw.setWidth((int)((width)*1.0));
// The height is what is left under the title and the 2-unit gap, so the view ends at the bottom edge.
views.get("scrollview1").vw.setHeight((int)((((height)*1.0)-views.get("lbltitulo").vw.getHeight())-(2d)*scale));
}
}
