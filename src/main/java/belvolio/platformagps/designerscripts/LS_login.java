/*
 * Lays out the views of one screen for two shapes, one method each, plus a general method; every
 * method takes a map of views keyed by name, the screen width and height, and a scale factor.
 * Sizes are mostly a fixed number times scale, and positions are fractions of width or height or
 * offsets from views placed earlier. Statements must keep their order: qrcrv copies imglogo's box,
 * txtclave stacks under txtusuario, chrecordar and lblqr sit under txtclave, and btingresar goes
 * below chrecordar. Every name must be in the map, since get returns null for a missing key and
 * reading vw then throws.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_login{

/**
 * Tall-screen variant. With width 320, height 480 and scale 1, imglogo is 300 by 280 at left
 * 160-150=10 and top 24; txtusuario is 240 wide at left 40 and top 240.
 */
public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("imglogo").vw.setWidth((int)(300d*scale));
views.get("imglogo").vw.setHeight((int)(280d*scale));
views.get("imglogo").vw.setLeft((int)(50d*width/100-views.get("imglogo").vw.getWidth()/2.0));
views.get("imglogo").vw.setTop((int)(height*0.05));
// qrcrv takes imglogo's finished box, so it must come after imglogo is sized and placed; the two
// views share one rectangle.
views.get("qrcrv").vw.setWidth(views.get("imglogo").vw.getWidth());
views.get("qrcrv").vw.setHeight(views.get("imglogo").vw.getHeight());
views.get("qrcrv").vw.setLeft(views.get("imglogo").vw.getLeft());
views.get("qrcrv").vw.setTop(views.get("imglogo").vw.getTop());
views.get("txtusuario").vw.setWidth((int)(75d*width/100));
views.get("txtusuario").vw.setHeight((int)(45d*scale));
views.get("txtusuario").vw.setLeft((int)(50d*width/100-views.get("txtusuario").vw.getWidth()/2.0));
views.get("txtusuario").vw.setTop((int)(50d*height/100));
views.get("txtclave").vw.setWidth((int)(75d*width/100));
views.get("txtclave").vw.setHeight((int)(45d*scale));
// The field is centred using txtusuario's width, which equals its own because both are 75% of
// width, so both fields share left 40 in the example.
views.get("txtclave").vw.setLeft((int)(50d*width/100-views.get("txtusuario").vw.getWidth()/2.0));
// Stacks 5 pixels below txtusuario, not scaled; in the example its top is 240+45+5=290.
views.get("txtclave").vw.setTop((int)(views.get("txtusuario").vw.getTop()+views.get("txtusuario").vw.getHeight()+5));
views.get("chrecordar").vw.setWidth((int)(90d*scale));
views.get("chrecordar").vw.setHeight((int)(30d*scale));
// Right edges line up with txtclave: left 40+240-90=190, top 290+45=335 in the example.
views.get("chrecordar").vw.setLeft((int)(views.get("txtclave").vw.getLeft()+views.get("txtclave").vw.getWidth()-views.get("chrecordar").vw.getWidth()));
views.get("chrecordar").vw.setTop((int)(views.get("txtclave").vw.getTop()+views.get("txtclave").vw.getHeight()));
// lblqr shares chrecordar's row, starting at txtclave's left edge and taking half its width, 120
// in the example.
views.get("lblqr").vw.setLeft(views.get("txtclave").vw.getLeft());
views.get("lblqr").vw.setTop(views.get("chrecordar").vw.getTop());
views.get("lblqr").vw.setWidth((int)(views.get("txtclave").vw.getWidth()/2));
views.get("lblqr").vw.setHeight((int)(30d*scale));
views.get("btingresar").vw.setHeight((int)(50d*scale));
views.get("btingresar").vw.setWidth((int)(150d*scale));
// Adds a 10*scale gap under chrecordar: 335+30+10=375 in the example, with left 160-75=85 to
// centre it.
views.get("btingresar").vw.setTop((int)(views.get("chrecordar").vw.getTop()+views.get("chrecordar").vw.getHeight()+10d*scale));
views.get("btingresar").vw.setLeft((int)(50d*width/100-views.get("btingresar").vw.getWidth()/2.0));
}
/**
 * Wide-screen variant: imglogo goes on the left and the fields fill a column on the right.
 */
public static void LS_480x320_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("imglogo").vw.setWidth((int)(250d*scale));
views.get("imglogo").vw.setHeight((int)(220d*scale));
views.get("imglogo").vw.setLeft((int)(0.05*width));
// Centres imglogo on the line at 40% of height: with height 320 and scale 1, 128-110=18.
views.get("imglogo").vw.setTop((int)(0.4*height-views.get("imglogo").vw.getHeight()/2.0));
views.get("qrcrv").vw.setWidth(views.get("imglogo").vw.getWidth());
views.get("qrcrv").vw.setHeight(views.get("imglogo").vw.getHeight());
views.get("qrcrv").vw.setLeft(views.get("imglogo").vw.getLeft());
views.get("qrcrv").vw.setTop(views.get("imglogo").vw.getTop());
// With width 480 the fields are 216 wide starting at 360-120=240, so they end at 456.
views.get("txtusuario").vw.setWidth((int)(0.45*width));
views.get("txtusuario").vw.setHeight((int)(50d*scale));
// three quarters of the width minus one quarter
views.get("txtusuario").vw.setLeft((int)(1d*width/4*3-1d*width/4));
views.get("txtusuario").vw.setTop((int)(height*0.2));
views.get("txtclave").vw.setWidth((int)(0.45*width));
views.get("txtclave").vw.setHeight((int)(50d*scale));
views.get("txtclave").vw.setLeft((int)(1d*width/4*3-1d*width/4));
views.get("txtclave").vw.setTop((int)(views.get("txtusuario").vw.getTop()+views.get("txtusuario").vw.getHeight()+5));
views.get("chrecordar").vw.setWidth((int)(90d*scale));
views.get("chrecordar").vw.setHeight((int)(50d*scale));
// With width 480 and scale 1, txtclave's top is 64+50+5=119, so chrecordar sits at left
// 240+216-90=366 and top 119+50=169.
views.get("chrecordar").vw.setLeft((int)(views.get("txtclave").vw.getLeft()+views.get("txtclave").vw.getWidth()-views.get("chrecordar").vw.getWidth()));
views.get("chrecordar").vw.setTop((int)(views.get("txtclave").vw.getTop()+views.get("txtclave").vw.getHeight()));
views.get("lblqr").vw.setLeft(views.get("txtclave").vw.getLeft());
views.get("lblqr").vw.setTop(views.get("chrecordar").vw.getTop());
views.get("lblqr").vw.setWidth((int)(views.get("txtclave").vw.getWidth()/2));
views.get("lblqr").vw.setHeight((int)(30d*scale));
views.get("btingresar").vw.setHeight((int)(50d*scale));
views.get("btingresar").vw.setWidth((int)(150d*scale));
// Unlike the tall variant there is no extra gap, so the top is 169+50=219 in the example.
views.get("btingresar").vw.setTop((int)(views.get("chrecordar").vw.getTop()+views.get("chrecordar").vw.getHeight()));
// Centres the button on the three-quarter line: 360-75=285 for width 480 and scale 1.
views.get("btingresar").vw.setLeft((int)(1d*width/4*3-views.get("btingresar").vw.getWidth()/2.0));
}
/**
 * Sets the same 0.3 scale rate as the other methods, then passes every view in the map to
 * scaleAll.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}

}
