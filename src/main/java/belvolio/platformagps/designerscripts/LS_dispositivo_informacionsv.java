/*
 * Arranges a title bar at the top, save and cancel buttons along the bottom, and a scroll area
 * filling the space between them. Button sizes are not set here, so they come from the scaled
 * layout. The scroll area's height is derived from the title and save-button heights after those
 * are final.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_dispositivo_informacionsv {
 
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbltitulo").vw.setLeft((int)(0d));
views.get("lbltitulo").vw.setTop((int)(0d));
views.get("lbltitulo").vw.setHeight((int)(35d * scale));
views.get("lbltitulo").vw.setWidth((int)((width) * 1d));
views.get("btguardar").vw.setLeft((int)(5d * scale));
views.get("btguardar").vw.setTop((int)((height) * 1d - (views.get("btguardar").vw.getHeight()) - 5d * scale));
// Cancel starts one save-button width plus two 5*scale gaps from the left, so the gap between the
// buttons equals the left margin.
views.get("btcancelar").vw.setLeft((int)((views.get("btguardar").vw.getWidth()) + 5d * scale + 5d * scale));
views.get("btcancelar").vw.setTop((int)((height) * 1d - (views.get("btcancelar").vw.getHeight()) - 5d * scale));
views.get("sv").vw.setLeft((int)(0d));
views.get("sv").vw.setTop((int)(views.get("lbltitulo").vw.getHeight()));
views.get("sv").vw.setWidth((int)((width) * 1d));
views.get("sv").vw.setHeight((int)((height) * 1d - (views.get("lbltitulo").vw.getHeight()) - (views.get("btguardar").vw.getHeight()) - (7d * scale)));
}
}
