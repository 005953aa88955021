/*
 * Builds a device list screen: a fixed-height title bar at the top, a footer of equal height at
 * the bottom, a grid filling the space between, and two small square buttons at the title's right
 * end. The bars are sized before the grid reads their heights. The add button is sized before the
 * refresh button, whose left offset reads the add button's width.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_dispositivos_asignados {
 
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
views.get("dgvdispositivos").vw.setHeight((int)((height) * 1d - (views.get("lbltitulo").vw.getHeight()) - (views.get("lblpie").vw.getHeight())));
views.get("dgvdispositivos").vw.setWidth((int)((width) * 1d));
views.get("btagregar").vw.setHeight((int)(30d * scale));
views.get("btagregar").vw.setWidth((int)(30d * scale));
// The 5 px top is not multiplied by scale, unlike the button size and the right margins.
views.get("btagregar").vw.setTop((int)(5d));
views.get("btagregar").vw.setLeft((int)((width) * 1d - (views.get("btagregar").vw.getWidth()) - 5d * scale));
views.get("btactualizar").vw.setHeight((int)(30d * scale));
views.get("btactualizar").vw.setWidth((int)(30d * scale));
views.get("btactualizar").vw.setTop((int)(5d));
// Refresh sits left of add: at scale 2 on a 1080 px width, 1080 - 60 - 60 - 20 = 940, while add is
// at 1080 - 60 - 10 = 1010.
views.get("btactualizar").vw.setLeft((int)((width) * 1d - (views.get("btagregar").vw.getWidth()) - (views.get("btactualizar").vw.getWidth()) - 10d * scale));
}
}
