/*
 * Calls scaleAll at rate 0.3, then places panel1 at the top-left at full width and twice the
 * screen height, so a 480 height gives a 960 tall panel.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_clientes_administrar_agregar {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft(0);
views.get("panel1").vw.setTop(0);
views.get("panel1").vw.setWidth((int)((width)*1.0));
views.get("panel1").vw.setHeight((int)((height)*2.0));
}
}
