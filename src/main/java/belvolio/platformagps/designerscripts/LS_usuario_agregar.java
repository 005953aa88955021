/*
 * Lays out an add-user form on a screen of the given width and height: a full-width title bar at
 * the top, a footer bar pinned to the bottom, a centred image under the title, four rows that each
 * pair a narrow label with a wide entry field, and a centred button under the last field. Each
 * view is fetched by its name from the map, so a missing key makes get return null and the call
 * throws. Many positions read sizes set on earlier lines, so the order of the statements matters.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_usuario_agregar {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// All views are scaled first, so the explicit sizes and positions set afterwards replace the
// scaled designer values.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbltitulo").vw.setLeft((int)(0d));
views.get("lbltitulo").vw.setTop((int)(0d));
views.get("lbltitulo").vw.setHeight((int)(35d*scale));
views.get("lbltitulo").vw.setWidth((int)((width)*1.0));
views.get("lblpie").vw.setHeight((int)(35d*scale));
views.get("lblpie").vw.setWidth((int)((width)*1.0));
views.get("lblpie").vw.setLeft((int)(0d));
// The footer sits on the bottom edge: its top is the height minus its own height, so it must be
// sized before this line.
views.get("lblpie").vw.setTop((int)(((height)*1.0)-views.get("lblpie").vw.getHeight()));
views.get("imageview1").vw.setWidth((int)(100d*scale));
views.get("imageview1").vw.setHeight((int)(100d*scale));
// Centring subtracts half of the image's width from half the screen width, for example 400 * 0.5 -
// 100 / 2 = 150 at scale 1.
views.get("imageview1").vw.setLeft((int)((((width)*0.5)-(views.get("imageview1").vw.getWidth()/2.0))));
views.get("imageview1").vw.setTop((int)((views.get("lbltitulo").vw.getHeight())+(5d)*scale));
views.get("label1").vw.setHeight((int)(35d*scale));
views.get("label1").vw.setWidth((int)((width)*0.15));
views.get("label1").vw.setLeft((int)((5d)*scale));
// The first row starts below the title and the image. At scale 1 its top is 35 + 100 + 15 = 150,
// and the image, placed at 35 + 5, ends at 140, so there is a 10-unit gap.
views.get("label1").vw.setTop((int)((views.get("lbltitulo").vw.getHeight()+views.get("imageview1").vw.getHeight())+(15d)*scale));
views.get("txtusuario").vw.setHeight((int)(35d*scale));
views.get("txtusuario").vw.setWidth((int)((width)*0.8));
// Each field starts after the label's width plus 10 units. The label itself starts at 5 units, so
// label and field are 5 units apart; at width 400, scale 1, the field runs from 70 to 390.
views.get("txtusuario").vw.setLeft((int)((views.get("label1").vw.getWidth())+(10d)*scale));
views.get("txtusuario").vw.setTop((int)((views.get("lbltitulo").vw.getHeight()+views.get("imageview1").vw.getHeight())+(15d)*scale));
views.get("label2").vw.setHeight((int)(35d*scale));
views.get("label2").vw.setWidth((int)((width)*0.15));
views.get("label2").vw.setLeft((int)((5d)*scale));
// Each lower row adds the height of the row above and 5 more units to the offset. At scale 1 this
// row's top is 35 + 100 + 35 + 20 = 190, while the first row ends at 185.
views.get("label2").vw.setTop((int)((views.get("lbltitulo").vw.getHeight()+views.get("imageview1").vw.getHeight()+views.get("label1").vw.getHeight())+(20d)*scale));
views.get("txtmovil").vw.setHeight((int)(35d*scale));
views.get("txtmovil").vw.setWidth((int)((width)*0.8));
views.get("txtmovil").vw.setLeft((int)((views.get("label1").vw.getWidth())+(10d)*scale));
views.get("txtmovil").vw.setTop((int)((views.get("lbltitulo").vw.getHeight()+views.get("imageview1").vw.getHeight()+views.get("label1").vw.getHeight())+(20d)*scale));
views.get("label3").vw.setHeight((int)(35d*scale));
views.get("label3").vw.setWidth((int)((width)*0.15));
views.get("label3").vw.setLeft((int)((5d)*scale));
views.get("label3").vw.setTop((int)((views.get("lbltitulo").vw.getHeight()+views.get("imageview1").vw.getHeight()+views.get("label1").vw.getHeight()+views.get("label2").vw.getHeight())+(25d)*scale));
views.get("txtcorreo").vw.setHeight((int)(35d*scale));
views.get("txtcorreo").vw.setWidth((int)((width)*0.8));
views.get("txtcorreo").vw.setLeft((int)((views.get("label1").vw.getWidth())+(10d)*scale));
views.get("txtcorreo").vw.setTop((int)((views.get("lbltitulo").vw.getHeight()+views.get("imageview1").vw.getHeight()+views.get("label1").vw.getHeight()+views.get("label2").vw.getHeight())+(25d)*scale));
views.get("label4").vw.setHeight((int)(35d*scale));
views.get("label4").vw.setWidth((int)((width)*0.15));
views.get("label4").vw.setLeft((int)((5d)*scale));
views.get("label4").vw.setTop((int)((views.get("lbltitulo").vw.getHeight()+views.get("imageview1").vw.getHeight()+views.get("label1").vw.getHeight()+views.get("label2").vw.getHeight()+views.get("label3").vw.getHeight())+(30d)*scale));
views.get("txtclave").vw.setHeight((int)(35d*scale));
views.get("txtclave").vw.setWidth((int)((width)*0.8));
views.get("txtclave").vw.setLeft((int)((views.get("label1").vw.getWidth())+(10d)*scale));
views.get("txtclave").vw.setTop((int)((views.get("lbltitulo").vw.getHeight()+views.get("imageview1").vw.getHeight()+views.get("label1").vw.getHeight()+views.get("label2").vw.getHeight()+views.get("label3").vw.getHeight())+(30d)*scale));
views.get("btguardar").vw.setHeight((int)(55d*scale));
views.get("btguardar").vw.setWidth((int)(150d*scale));
// The button goes 15 units below the bottom of the password field, so that field must be placed
// first.
views.get("btguardar").vw.setTop((int)((views.get("txtclave").vw.getTop()+views.get("txtclave").vw.getHeight())+(15d)*scale));
views.get("btguardar").vw.setLeft((int)((((width)*0.5)-(views.get("btguardar").vw.getWidth()/2.0))));
}
}
