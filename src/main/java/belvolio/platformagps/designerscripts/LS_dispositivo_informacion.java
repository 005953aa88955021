/*
 * Stretches a panel across the top, places an image just inside the screen edges, and pins a small
 * square button to the image's bottom-left corner, all after the general scaling.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_dispositivo_informacion {
 
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int)(0d));
views.get("panel1").vw.setTop((int)(0d));
views.get("panel1").vw.setWidth((int)((width) * 1d));
views.get("imgunidad").vw.setLeft((int)((width) * 0.01));
views.get("imgunidad").vw.setTop((int)((height) * 0.01));
views.get("imgunidad").vw.setWidth((int)((width) * 0.98));
views.get("imgunidad").vw.setHeight((int)(250d * scale));
views.get("btseleccionar").vw.setWidth((int)(35d * scale));
views.get("btseleccionar").vw.setHeight((int)(35d * scale));
views.get("btseleccionar").vw.setLeft((int)(3d * scale));
// Image top plus image height minus button height lines up their bottom edges: at scale 2 on a
// 2000 px height, 20 + 500 - 70 = 450.
views.get("btseleccionar").vw.setTop((int)((views.get("imgunidad").vw.getTop() + views.get("imgunidad").vw.getHeight()) - (views.get("btseleccionar").vw.getHeight())));
}
}
