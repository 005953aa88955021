/*
 * Lays out a screen with a title bar across the top, imgcuenta in its right corner, a footer bar
 * lblpie along the bottom and dgvmenu filling the space between. Both shape methods size the two
 * bars first because dgvmenu's height subtracts their heights, so the order of statements matters.
 * The general method scales every view in the map.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menu{

public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("lbltitulo").vw.setTop((int)(0));
views.get("lbltitulo").vw.setLeft((int)(0));
views.get("lbltitulo").vw.setWidth((int)(100d*width/100));
views.get("lbltitulo").vw.setHeight((int)(45d*scale));
views.get("imgcuenta").vw.setWidth((int)(40d*scale));
views.get("imgcuenta").vw.setHeight((int)(40d*scale));
views.get("imgcuenta").vw.setTop((int)(2d*scale));
// Sits 2*scale in from the right edge and 2*scale down, inside the 45*scale title bar.
views.get("imgcuenta").vw.setLeft((int)(100d*width/100-views.get("imgcuenta").vw.getWidth()-2d*scale));
views.get("lblpie").vw.setWidth((int)(100d*width/100));
views.get("lblpie").vw.setHeight((int)(45d*scale));
views.get("lblpie").vw.setLeft((int)(0));
views.get("lblpie").vw.setTop((int)(100d*height/100-views.get("lblpie").vw.getHeight()));
views.get("dgvmenu").vw.setWidth((int)(0.9*width));
// With height 480 and scale 1, the height is 456-45-45-5=361.
views.get("dgvmenu").vw.setHeight((int)(0.95*height-views.get("lbltitulo").vw.getHeight()-views.get("lblpie").vw.getHeight()-5d*scale));
views.get("dgvmenu").vw.setLeft((int)(0.05*width));
// Centred vertically rather than placed under the title: 240-180.5 gives top 59 in the example,
// with width 288 and left 16.
views.get("dgvmenu").vw.setTop((int)(50d*height/100-views.get("dgvmenu").vw.getHeight()/2.0));
}
public static void LS_480x320_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("lbltitulo").vw.setTop((int)(0));
views.get("lbltitulo").vw.setLeft((int)(0));
views.get("lbltitulo").vw.setWidth((int)(100d*width/100));
views.get("lbltitulo").vw.setHeight((int)(45d*scale));
views.get("imgcuenta").vw.setWidth((int)(40d*scale));
views.get("imgcuenta").vw.setHeight((int)(40d*scale));
views.get("imgcuenta").vw.setTop((int)(2d*scale));
views.get("imgcuenta").vw.setLeft((int)(100d*width/100-views.get("imgcuenta").vw.getWidth()-2d*scale));
views.get("lblpie").vw.setWidth((int)(100d*width/100));
views.get("lblpie").vw.setHeight((int)(45d*scale));
views.get("lblpie").vw.setLeft((int)(0));
views.get("lblpie").vw.setTop((int)(100d*height/100-views.get("lblpie").vw.getHeight()));
views.get("dgvmenu").vw.setWidth((int)(100d*width/100));
// Full width here; with height 320 and scale 1 the height is 320-45-45-2=228.
views.get("dgvmenu").vw.setHeight((int)(100d*height/100-views.get("lbltitulo").vw.getHeight()-views.get("lblpie").vw.getHeight()-2d*scale));
views.get("dgvmenu").vw.setLeft((int)(0));
// Placed from the top bar rather than centred: 45+5=50 for scale 1.
views.get("dgvmenu").vw.setTop((int)(views.get("lbltitulo").vw.getHeight()+5d*scale));
}
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}

}
