/*
 * Lays out a title bar at the top, an equally tall footer at the bottom, and a device grid filling
 * the height between them, all at full width.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_dispositivos_disponibles {
 
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbltitulo").vw.setLeft((int)(0d));
views.get("lbltitulo").vw.setTop((int)(0d));
views.get("lbltitulo").vw.setHeight((int)(35d * scale));
views.get("lbltitulo").vw.setWidth((int)((width) * 1d));
views.get("lblpie").vw.setHeight((int)(35d * scale));
views.get("lblpie").vw.setWidth((int)((width) * 1d));
views.get("lblpie").vw.setLeft((int)(0d));
views.get("lblpie").vw.setTop((int)((height) * 1d - (views.get("lblpie").vw.getHeight())));
views.get("dgvdispositivos").vw.setLeft((int)(0d));
views.get("dgvdispositivos").vw.setTop((int)(views.get("lbltitulo").vw.getHeight()));
// Grid height is what remains after both bars: at scale 2 on a 1920 px height, 1920 - 70 - 70 =
// 1780.
views.get("dgvdispositivos").vw.setHeight((int)((height) * 1d - (views.get("lbltitulo").vw.getHeight()) - (views.get("lblpie").vw.getHeight())));
views.get("dgvdispositivos").vw.setWidth((int)((width) * 1d));
}
}
