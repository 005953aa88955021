/*
 * Sets the horizontal layout of a password-change screen. A panel spans the full width from the
 * top-left corner. Three label and field rows split the width into a 5% left margin, a 45% label
 * and a 45% field starting at the midpoint, which leaves a 5% right margin. A button is centred
 * using its scaled width.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_usuario_clave2 {

/**
 * Only horizontal placement and panel1's top are set here; other heights and tops stay as the scaled
 * designer values.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int)(0d));
views.get("panel1").vw.setTop((int)(0d));
views.get("panel1").vw.setWidth((int)(width*1.0));
// The label is inset 5% and spans 90%, so it ends 5% from the right edge.
views.get("label1").vw.setLeft((int)((width*0.05)));
views.get("label1").vw.setWidth((int)(width*0.9));
views.get("lblclave0").vw.setLeft((int)((width*0.05)));
views.get("lblclave0").vw.setWidth((int)(width*0.45));
views.get("txtclave0").vw.setWidth((int)(width*0.45));
views.get("txtclave0").vw.setLeft((int)((width*0.5)));
views.get("lblclave1").vw.setWidth((int)(width*0.45));
views.get("lblclave1").vw.setLeft((int)((width*0.05)));
views.get("txtclave1").vw.setWidth((int)(width*0.45));
views.get("txtclave1").vw.setLeft((int)(width*0.5));
views.get("lblclave2").vw.setWidth((int)(width*0.45));
views.get("lblclave2").vw.setLeft((int)((width*0.05)));
views.get("txtclave2").vw.setWidth((int)(width*0.45));
views.get("txtclave2").vw.setLeft((int)(width*0.5));
// The button keeps its scaled width, and half of that is taken from the screen's midpoint to
// centre it.
views.get("btcambiar").vw.setLeft((int)(((width*0.5)-views.get("btcambiar").vw.getWidth()/2.0)));
}
}
