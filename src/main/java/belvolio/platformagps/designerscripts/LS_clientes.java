/*
 * Lays out one screen after calling scaleAll at rate 0.3. Four 90 by 40 scale buttons sit in a row
 * near the bottom edge, 3*scale above it, and dgvclientes fills the full width above them. Each
 * button's left adds the widths already set on the buttons before it, so they must be sized in
 * this order.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_clientes {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("btagregar").vw.setWidth((int)((90d*scale)));
views.get("btagregar").vw.setHeight((int)((40d*scale)));
views.get("btagregar").vw.setLeft((int)((5d*scale)));
views.get("btagregar").vw.setTop((int)((height)*1.0-(views.get("btagregar").vw.getHeight())-(3d*scale)));
views.get("bteliminar").vw.setWidth((int)((90d*scale)));
views.get("bteliminar").vw.setHeight((int)((40d*scale)));
views.get("bteliminar").vw.setLeft((int)((5d*scale)+(views.get("btagregar").vw.getWidth())+(5d*scale)));
views.get("bteliminar").vw.setTop((int)((height)*1.0-(views.get("bteliminar").vw.getHeight())-(3d*scale)));
views.get("btbuscar").vw.setWidth((int)((90d*scale)));
views.get("btbuscar").vw.setHeight((int)((40d*scale)));
// The 10*scale is the 5*scale gap after btagregar and the one after bteliminar, keeping the
// 5*scale spacing between buttons.
views.get("btbuscar").vw.setLeft((int)((5d*scale)+(views.get("btagregar").vw.getWidth())+(views.get("bteliminar").vw.getWidth())+(10d*scale)));
views.get("btbuscar").vw.setTop((int)((height)*1.0-(views.get("btbuscar").vw.getHeight())-(3d*scale)));
views.get("bteditar").vw.setWidth((int)((90d*scale)));
views.get("bteditar").vw.setHeight((int)((40d*scale)));
// The 15*scale covers the three 5*scale gaps; at scale 1 the four lefts come out as 5, 100, 195
// and 290.
views.get("bteditar").vw.setLeft((int)((5d*scale)+(views.get("btagregar").vw.getWidth())+(views.get("bteliminar").vw.getWidth())+(views.get("btbuscar").vw.getWidth())+(15d*scale)));
views.get("bteditar").vw.setTop((int)((height)*1.0-(views.get("bteditar").vw.getHeight())-(3d*scale)));
views.get("dgvclientes").vw.setLeft(0);
views.get("dgvclientes").vw.setTop(0);
views.get("dgvclientes").vw.setWidth((int)((width)*1.0));
// With height 480 and scale 1 the grid ends at 480 - 2 - 40 - 5 = 433, just above the button tops
// at 437.
views.get("dgvclientes").vw.setHeight((int)((height)*1.0-2-(views.get("btagregar").vw.getHeight())-(5d*scale)));
}
}
