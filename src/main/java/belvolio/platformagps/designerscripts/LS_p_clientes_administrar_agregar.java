/*
 * Scales every view, then sets scrollview1 to cover the whole screen.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_p_clientes_administrar_agregar{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// These bounds come after scaleAll, so they replace the scaled ones for scrollview1 and are not
// scaled again.
views.get("scrollview1").vw.setLeft((int)(0));
views.get("scrollview1").vw.setTop((int)(0));
views.get("scrollview1").vw.setWidth((int)(100d*width/100));
views.get("scrollview1").vw.setHeight((int)(100d*height/100));
}

}
