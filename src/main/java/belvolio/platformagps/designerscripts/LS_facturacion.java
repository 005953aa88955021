/*
 * Places a title bar across the top with a billing grid filling the rest of the screen, and a
 * fixed-size panel centred on the screen with a message label along its top. The panel is sized
 * before it is centred and before the label copies its width.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_facturacion {
 
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbltitulo").vw.setLeft((int)(0d));
views.get("lbltitulo").vw.setTop((int)(0d));
views.get("lbltitulo").vw.setWidth((int)((width) * 1d));
views.get("lbltitulo").vw.setHeight((int)(45d * scale));
views.get("dgvfacturacion").vw.setTop((int)(views.get("lbltitulo").vw.getHeight()));
views.get("dgvfacturacion").vw.setLeft((int)(0d));
views.get("dgvfacturacion").vw.setWidth((int)((width) * 1d));
views.get("dgvfacturacion").vw.setHeight((int)((height) * 1d - (views.get("lbltitulo").vw.getHeight())));
views.get("panel1").vw.setWidth((int)(300d * scale));
views.get("panel1").vw.setHeight((int)(130d * scale));
views.get("panel1").vw.setLeft((int)((width) * 0.5 - ((views.get("panel1").vw.getWidth()) / 2d)));
// At scale 2 the panel is 600 by 260, so on a 1920 px height its top is 960 - 130 = 830.
views.get("panel1").vw.setTop((int)((height) * 0.5 - ((views.get("panel1").vw.getHeight()) / 2d)));
views.get("lblmensaje").vw.setLeft((int)(0d));
views.get("lblmensaje").vw.setTop((int)(0d));
views.get("lblmensaje").vw.setWidth((int)(views.get("panel1").vw.getWidth()));
views.get("lblmensaje").vw.setHeight((int)(40d * scale));
}
}
