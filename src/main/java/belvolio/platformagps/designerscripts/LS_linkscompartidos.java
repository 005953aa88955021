/*
 * Lays out the shared-links screen after scaling all views at rate 0.3: a 35dip title band at the
 * top, a 35dip footer at the bottom, and dgvlinks filling the space between them.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_linkscompartidos{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbltitulo").vw.setLeft((int)(0d));
views.get("lbltitulo").vw.setTop((int)(0d));
views.get("lbltitulo").vw.setWidth((int)((100d / 100 * width)));
views.get("lbltitulo").vw.setHeight((int)((35d*scale)));
views.get("lblpie").vw.setHeight((int)((35d*scale)));
views.get("lblpie").vw.setWidth((int)((100d / 100 * width)));
views.get("lblpie").vw.setLeft((int)(0d));
views.get("lblpie").vw.setTop((int)(100d / 100 * height - views.get("lblpie").vw.getHeight()));
views.get("dgvlinks").vw.setWidth((int)((100d / 100 * width)));
// The height subtracts 70dip, the title and footer heights together, and the top uses 35dip
// directly instead of reading the title height back. Changing either band's height needs these
// constants changed too.
views.get("dgvlinks").vw.setHeight((int)((100d / 100 * height - 70d*scale)));
views.get("dgvlinks").vw.setLeft((int)(0d));
views.get("dgvlinks").vw.setTop((int)((35d*scale)));
}
}
