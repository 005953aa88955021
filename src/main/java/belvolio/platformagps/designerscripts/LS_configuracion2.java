/*
 * Holds two layout scripts for one screen. The 320x480 variant sets only lefts and widths, plus
 * panel1's top, and never calls scaleAll. The general script only sets the scale rate and calls
 * scaleAll on the views. The variant centers full-row views at 90% of the width and splits each
 * paired row into a label at 5% and a control at 50%, each 45% wide.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_configuracion2 {
public static void LS_320x480_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("panel1").vw.setLeft(0);
views.get("panel1").vw.setTop(0);
views.get("panel1").vw.setWidth((int)((width)*1.0));
views.get("label1").vw.setWidth((int)((width)*0.9));
// Centering reads the width set just before; with width 320 this is 160 - 288/2 = 16.
views.get("label1").vw.setLeft((int)((width)*1.0/2d-(views.get("label1").vw.getWidth())/2d));
views.get("chsensorhuella").vw.setWidth((int)((width)*0.9));
views.get("chsensorhuella").vw.setLeft((int)((width)*1.0/2d-(views.get("chsensorhuella").vw.getWidth())/2d));
views.get("lbltiempo").vw.setWidth((int)((width)*0.45));
views.get("lbltiempo").vw.setLeft((int)((width)*0.05));
// Starting at half the width leaves the same 5% margin on the right: with width 320 the control
// spans 160 to 304.
views.get("cbtiempo").vw.setWidth((int)((width)*0.45));
views.get("cbtiempo").vw.setLeft((int)((width)*0.5));
views.get("label2").vw.setWidth((int)((width)*0.9));
views.get("label2").vw.setLeft((int)((width)*1.0/2d-(views.get("label2").vw.getWidth())/2d));
views.get("label3").vw.setWidth((int)((width)*0.45));
views.get("label3").vw.setLeft((int)((width)*0.05));
views.get("cbtiponotificacion").vw.setWidth((int)((width)*0.45));
views.get("cbtiponotificacion").vw.setLeft((int)((width)*0.5));
views.get("label4").vw.setWidth((int)((width)*0.45));
views.get("label4").vw.setLeft((int)((width)*0.05));
views.get("cbmostrarnotificacion").vw.setWidth((int)((width)*0.45));
views.get("cbmostrarnotificacion").vw.setLeft((int)((width)*0.5));
views.get("label5").vw.setWidth((int)((width)*0.45));
views.get("label5").vw.setLeft((int)((width)*0.05));
views.get("cbnotificacion").vw.setWidth((int)((width)*0.45));
views.get("cbnotificacion").vw.setLeft((int)((width)*0.5));
}
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
