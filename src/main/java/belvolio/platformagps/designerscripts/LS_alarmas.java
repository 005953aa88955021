/*
 * Positions the views of one screen for any size after calling scaleAll at rate 0.3. lbltitulo is
 * pinned to the top and lblpie to the bottom, both at full width, and two 40*scale icons sit side
 * by side at the bottom-left. dgvalarmas fills the space between title and footer, and webinfo is
 * centered. Later positions read sizes set earlier, so statement order matters.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_alarmas {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbltitulo").vw.setLeft(0);
views.get("lbltitulo").vw.setTop(0);
views.get("lbltitulo").vw.setWidth((int)((width)*1.0));
views.get("lbltitulo").vw.setHeight((int)((45d*scale)));
views.get("lblpie").vw.setLeft(0);
views.get("lblpie").vw.setWidth((int)((width)*1.0));
views.get("lblpie").vw.setHeight((int)((45d*scale)));
// Reads the height set just above, so with height 480 and scale 1 the top is 480 - 45 = 435.
views.get("lblpie").vw.setTop((int)((height)*1.0-(views.get("lblpie").vw.getHeight())));
views.get("imgactualizar").vw.setHeight((int)((40d*scale)));
views.get("imgactualizar").vw.setWidth((int)((40d*scale)));
views.get("imgactualizar").vw.setLeft((int)(0));
views.get("imgactualizar").vw.setTop((int)((height)*1.0-(views.get("imgactualizar").vw.getHeight())-(2d*scale)));
views.get("imgvaciar").vw.setHeight((int)((40d*scale)));
views.get("imgvaciar").vw.setWidth((int)((40d*scale)));
views.get("imgvaciar").vw.setLeft((int)((0)+(views.get("imgactualizar").vw.getWidth())+(3d*scale)));
views.get("imgvaciar").vw.setTop((int)((height)*1.0-(views.get("imgvaciar").vw.getHeight())-(2d*scale)));
views.get("dgvalarmas").vw.setTop((int)(views.get("lbltitulo").vw.getHeight()));
views.get("dgvalarmas").vw.setLeft(0);
views.get("dgvalarmas").vw.setWidth((int)((width)*1.0));
// Needs both label heights set above; with height 480 and scale 1 this is 480 - 45 - 45 = 390.
views.get("dgvalarmas").vw.setHeight((int)((height)*1.0-(views.get("lbltitulo").vw.getHeight())-(views.get("lblpie").vw.getHeight())));
views.get("webinfo").vw.setHeight((int)((height)*0.7));
views.get("webinfo").vw.setWidth((int)((width)*0.8));
views.get("webinfo").vw.setLeft((int)((width)*0.5-(views.get("webinfo").vw.getWidth())/2d));
views.get("webinfo").vw.setTop((int)((height)*0.5-(views.get("webinfo").vw.getHeight())/2d));
}
}
