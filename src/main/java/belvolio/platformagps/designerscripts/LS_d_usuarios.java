/*
 * Lays out a user screen: a grid filling the whole screen, a square menu centred on it, and a
 * full-size add panel with six text fields in equal bands above two buttons that split the bottom
 * edge. The one static method takes the views keyed by name plus the available width, height and
 * scale. It scales everything, then sets each view's position and size. Each size is set before
 * any position that reads it back through getWidth or getHeight.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_d_usuarios {
 
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The general scaling runs first, so the explicit settings below replace it for every property
// they set.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("dgvusuarios").vw.setLeft((int)(0d));
views.get("dgvusuarios").vw.setTop((int)(0d));
views.get("dgvusuarios").vw.setHeight((int)((height) * 1d));
views.get("dgvusuarios").vw.setWidth((int)((width) * 1d));
views.get("dgvmenu").vw.setWidth((int)(200d * scale));
views.get("dgvmenu").vw.setHeight((int)(200d * scale));
// Centring uses the width just set: at scale 2 the menu is 400 px, so on a 1080 px width its left
// is 540 - 200 = 340.
views.get("dgvmenu").vw.setLeft((int)((width) * 0.5 - ((views.get("dgvmenu").vw.getWidth()) / 2d)));
views.get("dgvmenu").vw.setTop((int)((height) * 0.5 - ((views.get("dgvmenu").vw.getHeight()) / 2d)));
views.get("pnlagregar").vw.setHeight((int)((height) * 1d));
views.get("pnlagregar").vw.setWidth((int)((width) * 1d));
views.get("pnlagregar").vw.setLeft((int)((width) * 0.5 - ((views.get("pnlagregar").vw.getWidth()) / 2d)));
views.get("pnlagregar").vw.setTop((int)((height) * 0.5 - ((views.get("pnlagregar").vw.getHeight()) / 2d)));
views.get("txtnombre").vw.setHeight((int)((height) * 0.15));
views.get("txtapellido").vw.setHeight((int)((height) * 0.15));
views.get("txtemail").vw.setHeight((int)((height) * 0.15));
views.get("txtmovil").vw.setHeight((int)((height) * 0.15));
views.get("txtusuario").vw.setHeight((int)((height) * 0.15));
views.get("txtclave").vw.setHeight((int)((height) * 0.15));
views.get("btagregar").vw.setHeight((int)(50d * scale));
views.get("btcancelar").vw.setHeight((int)(50d * scale));
views.get("btagregar").vw.setLeft((int)(0d));
views.get("btcancelar").vw.setLeft((int)((width) * 0.5));
views.get("btagregar").vw.setWidth((int)((width) * 0.5));
views.get("btcancelar").vw.setWidth((int)((width) * 0.5));
views.get("txtnombre").vw.setTop((int)(0d));
views.get("txtapellido").vw.setTop((int)((height) * 0.15));
views.get("txtemail").vw.setTop((int)((height) * 0.3));
views.get("txtmovil").vw.setTop((int)((height) * 0.45));
views.get("txtusuario").vw.setTop((int)((height) * 0.6));
views.get("txtclave").vw.setTop((int)((height) * 0.75));
// Buttons sit flush with the bottom edge, while the six fields end at 90 percent of the height,
// for example 900 of 1000 px.
views.get("btagregar").vw.setTop((int)((height) * 1d - (views.get("btagregar").vw.getHeight())));
views.get("btcancelar").vw.setTop((int)((height) * 1d - (views.get("btcancelar").vw.getHeight())));
}
}
