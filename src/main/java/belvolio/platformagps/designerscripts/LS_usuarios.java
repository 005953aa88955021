/*
 * Lays out a user-list screen: a title bar across the top, a footer bar on the bottom edge, and a
 * grid that fills the space between them. Two square buttons sit at the top-right corner, over the
 * title. Positions use the heights and widths set on earlier lines, so the statement order
 * matters.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_usuarios {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbltitulo").vw.setLeft((int)(0d));
views.get("lbltitulo").vw.setTop((int)(0d));
views.get("lbltitulo").vw.setHeight((int)(35d*scale));
views.get("lbltitulo").vw.setWidth((int)((width)*1.0));
views.get("lblpie").vw.setHeight((int)(35d*scale));
views.get("lblpie").vw.setWidth((int)((width)*1.0));
views.get("lblpie").vw.setLeft((int)(0d));
views.get("lblpie").vw.setTop((int)(((height)*1.0)-views.get("lblpie").vw.getHeight()));
views.get("dgvusuarios").vw.setLeft((int)(0d));
views.get("dgvusuarios").vw.setTop((int)(views.get("lbltitulo").vw.getHeight()));
// The grid's height is the screen height minus the title and footer heights. At height 600, scale
// 1, that is 600 - 35 - 35 = 530.
views.get("dgvusuarios").vw.setHeight((int)((((height)*1.0)-views.get("lbltitulo").vw.getHeight())-(views.get("lblpie").vw.getHeight())));
views.get("dgvusuarios").vw.setWidth((int)((width)*1.0));
views.get("btagregar").vw.setHeight((int)(30d*scale));
views.get("btagregar").vw.setWidth((int)(30d*scale));
// The top is a fixed 5 units, not multiplied by scale like the other offsets here.
views.get("btagregar").vw.setTop((int)(5d));
// The add button's right edge is 5 units from the screen edge. At width 400, scale 1, its left is
// 400 - 30 - 5 = 365.
views.get("btagregar").vw.setLeft((int)(((width)*1.0)-views.get("btagregar").vw.getWidth()-(5d)*scale));
views.get("btactualizar").vw.setHeight((int)(30d*scale));
views.get("btactualizar").vw.setWidth((int)(30d*scale));
views.get("btactualizar").vw.setTop((int)(5d));
// Placed left of the add button: a 5-unit margin on the right plus a 5-unit gap between the two,
// 10 units in all; it relies on that button being sized first.
views.get("btactualizar").vw.setLeft((int)(((width)*1.0)-views.get("btagregar").vw.getWidth()-views.get("btactualizar").vw.getWidth()-(10d)*scale));
}
}
