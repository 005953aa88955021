/*
 * Lays out a screen with a square imglogo centred on screen and a full-width lblversion strip
 * along the bottom, in one method per screen shape plus a general method that scales every view.
 * In both shape methods the square's side comes from the screen's shorter-looking edge, and the
 * centring reads the size just set, so sizing must come first.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main{

/**
 * With width 320 and height 480, the side is 288, the top 240-144=96 and the left 16.
 */
public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("imglogo").vw.setWidth((int)(0.9*width));
views.get("imglogo").vw.setHeight(views.get("imglogo").vw.getWidth());
views.get("imglogo").vw.setTop((int)(50d*height/100-views.get("imglogo").vw.getHeight()/2.0));
views.get("imglogo").vw.setLeft((int)(50d*width/100-views.get("imglogo").vw.getWidth()/2.0));
views.get("lblversion").vw.setWidth((int)(100d*width/100));
views.get("lblversion").vw.setHeight((int)(25d*scale));
views.get("lblversion").vw.setLeft((int)(0));
// Leaves 5*scale below the strip: 480-25-5=450 for height 480 and scale 1.
views.get("lblversion").vw.setTop((int)(100d*height/100-views.get("lblversion").vw.getHeight()-5d*scale));
}
public static void LS_480x320_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Height drives the square here: with height 320 the side is 224, the top 48 and, for width 480,
// the left 240-112=128.
views.get("imglogo").vw.setHeight((int)(0.7*height));
views.get("imglogo").vw.setWidth(views.get("imglogo").vw.getHeight());
views.get("imglogo").vw.setTop((int)(50d*height/100-views.get("imglogo").vw.getHeight()/2.0));
views.get("imglogo").vw.setLeft((int)(50d*width/100-views.get("imglogo").vw.getWidth()/2.0));
views.get("lblversion").vw.setWidth((int)(100d*width/100));
views.get("lblversion").vw.setHeight((int)(25d*scale));
views.get("lblversion").vw.setLeft((int)(0));
views.get("lblversion").vw.setTop((int)(100d*height/100-views.get("lblversion").vw.getHeight()-5d*scale));
}
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}

}
