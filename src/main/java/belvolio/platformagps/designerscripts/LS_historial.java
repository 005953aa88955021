/*
 * Lays out the history screen's views in pixels for the given screen width and height, with scale
 * turning dip values into pixels. All views are first scaled at rate 0.3, and then each view gets
 * a fixed position and size. Later statements read widths and heights already set on earlier
 * views, so the order of statements matters. The screen has a title band at the top, a footer and
 * a row of seven 40dip buttons at the bottom, a seek bar above the footer, and panels that overlap
 * these areas.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_historial{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// scaleAll runs before any explicit placement, so the sizes set below override whatever it
// produced for those views. Every name looked up below must be a key in views, or the .vw access
// fails on null.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbltitulo").vw.setLeft((int)(0d));
views.get("lbltitulo").vw.setTop((int)(0d));
views.get("lbltitulo").vw.setWidth((int)((100d / 100 * width)));
// The title height is 45*scale, which is 90 px at scale 2. Later lines read it back through
// getHeight instead of recomputing it.
views.get("lbltitulo").vw.setHeight((int)((45d*scale)));
views.get("btdispositivos").vw.setLeft((int)(0d));
views.get("btdispositivos").vw.setTop((int)(2d*scale + 0d));
views.get("btdispositivos").vw.setWidth((int)((40d*scale)));
views.get("btdispositivos").vw.setHeight((int)((40d*scale)));
views.get("lblinfo").vw.setLeft((int)(0d));
views.get("lblinfo").vw.setHeight((int)((20d*scale)));
views.get("lblinfo").vw.setWidth((int)((100d / 100 * width)));
// This reads lbltitulo's height, so it must run after the title's height is set above.
views.get("lblinfo").vw.setTop((int)(views.get("lbltitulo").vw.getHeight()));
views.get("lblpie").vw.setLeft((int)(0d));
views.get("lblpie").vw.setHeight((int)((45d*scale)));
views.get("lblpie").vw.setWidth((int)((100d / 100 * width)));
// The footer top is the screen height minus the footer's own height, set just above. With height
// 1280 and scale 2 it is 1280 - 90 = 1190. Setting the top first would use the height left by
// scaleAll.
views.get("lblpie").vw.setTop((int)(100d / 100 * height - views.get("lblpie").vw.getHeight()));
// bottom row of buttons, placed 41dip above the bottom edge with a 2dip gap between buttons
views.get("btfechas").vw.setHeight((int)((40d*scale)));
views.get("btfechas").vw.setWidth((int)((40d*scale)));
views.get("btfechas").vw.setLeft((int)(0d));
// The top is the height minus 41dip, the 40dip button plus 1dip margin. At scale 2 and height 1280
// it is 1280 - 82 = 1198, inside the 45dip footer band.
views.get("btfechas").vw.setTop((int)(100d / 100 * height - 41d*scale));
views.get("btruta").vw.setHeight((int)((40d*scale)));
views.get("btruta").vw.setWidth((int)((40d*scale)));
// Each button's left is the sum of the widths of the buttons before it plus 2dip per gap. At scale
// 2, btruta lands at 80 + 4 = 84, btreproducir at 168 and btcapas at 252.
views.get("btruta").vw.setLeft((int)(views.get("btfechas").vw.getWidth() + 0d + 2d*scale));
views.get("btruta").vw.setTop((int)(100d / 100 * height - 41d*scale));
views.get("btreproducir").vw.setHeight((int)((40d*scale)));
views.get("btreproducir").vw.setWidth((int)((40d*scale)));
views.get("btreproducir").vw.setLeft((int)(views.get("btfechas").vw.getWidth() + 0d + views.get("btruta").vw.getWidth() + 4d*scale));
views.get("btreproducir").vw.setTop((int)(100d / 100 * height - 41d*scale));
views.get("btcapas").vw.setHeight((int)((40d*scale)));
views.get("btcapas").vw.setWidth((int)((40d*scale)));
views.get("btcapas").vw.setLeft((int)(views.get("btfechas").vw.getWidth() + 0d + views.get("btruta").vw.getWidth() + views.get("btreproducir").vw.getWidth() + 6d*scale));
views.get("btcapas").vw.setTop((int)(100d / 100 * height - 41d*scale));
views.get("bttrafico").vw.setHeight((int)((40d*scale)));
views.get("bttrafico").vw.setWidth((int)((40d*scale)));
views.get("bttrafico").vw.setLeft((int)(views.get("btfechas").vw.getWidth() + 0d + views.get("btruta").vw.getWidth() + views.get("btreproducir").vw.getWidth() + views.get("btcapas").vw.getWidth() + 8d*scale));
views.get("bttrafico").vw.setTop((int)(100d / 100 * height - 41d*scale));
views.get("btcobertura").vw.setHeight((int)((40d*scale)));
views.get("btcobertura").vw.setWidth((int)((40d*scale)));
views.get("btcobertura").vw.setLeft((int)(views.get("btfechas").vw.getWidth() + 0d + views.get("btruta").vw.getWidth() + views.get("btreproducir").vw.getWidth() + views.get("btcapas").vw.getWidth() + views.get("bttrafico").vw.getWidth() + 10d*scale));
views.get("btcobertura").vw.setTop((int)(100d / 100 * height - 41d*scale));
views.get("btregla").vw.setHeight((int)((40d*scale)));
views.get("btregla").vw.setWidth((int)((40d*scale)));
// The last button sits after six widths and six gaps: 480 + 24 = 504 at scale 2.
views.get("btregla").vw.setLeft((int)(views.get("btfechas").vw.getWidth() + 0d + views.get("btruta").vw.getWidth() + views.get("btreproducir").vw.getWidth() + views.get("btcapas").vw.getWidth() + views.get("bttrafico").vw.getWidth() + views.get("btcobertura").vw.getWidth() + 12d*scale));
views.get("btregla").vw.setTop((int)(100d / 100 * height - 41d*scale));
views.get("sbhistorial").vw.setHeight((int)((30d*scale)));
views.get("sbhistorial").vw.setLeft((int)(0d));
// The seek bar sits directly above the footer. At scale 2 and height 1280 its top is 1280 - 90 -
// 60 = 1130.
views.get("sbhistorial").vw.setTop((int)(100d / 100 * height - views.get("lblpie").vw.getHeight() - 30d*scale));
views.get("sbhistorial").vw.setWidth((int)((100d / 100 * width)));
views.get("wbhistorial").vw.setLeft((int)(0d));
views.get("wbhistorial").vw.setTop((int)(views.get("lbltitulo").vw.getHeight()));
views.get("wbhistorial").vw.setWidth((int)((100d / 100 * width)));
// This view fills everything below the title to the screen bottom, so it lies under the footer,
// the seek bar and the button row.
views.get("wbhistorial").vw.setHeight((int)(height - views.get("lbltitulo").vw.getHeight()));
views.get("dgvposiciones").vw.setWidth((int)((80d / 100 * width)));
views.get("dgvposiciones").vw.setHeight((int)((240d*scale)));
views.get("dgvposiciones").vw.setLeft((int)(0d));
// Anchored at the top-left corner, so it overlaps the title band.
views.get("dgvposiciones").vw.setTop((int)(0d));
views.get("dgvdispositivos").vw.setLeft((int)(0d));
views.get("dgvdispositivos").vw.setTop((int)(views.get("lbltitulo").vw.getHeight()));
views.get("dgvdispositivos").vw.setWidth((int)((70d / 100 * width)));
// This spans exactly between the title and the footer: the height minus both of their heights.
views.get("dgvdispositivos").vw.setHeight((int)(height - views.get("lbltitulo").vw.getHeight() - views.get("lblpie").vw.getHeight()));
views.get("imgalarma").vw.setHeight((int)((40d*scale)));
views.get("imgalarma").vw.setWidth((int)((40d*scale)));
views.get("imgalarma").vw.setTop((int)(views.get("lbltitulo").vw.getHeight() + 5d*scale));
// Right-aligned with a 5dip margin, using its own width set above. With width 720 and scale 2 its
// left is 720 - 80 - 10 = 630.
views.get("imgalarma").vw.setLeft((int)(100d / 100 * width - views.get("imgalarma").vw.getWidth() - 5d*scale));
views.get("dgvmapas").vw.setWidth((int)((80d / 100 * width)));
views.get("dgvmapas").vw.setHeight((int)((240d*scale)));
// centered on screen
views.get("dgvmapas").vw.setLeft((int)((100d / 100 * width) / 2d - (views.get("dgvmapas").vw.getWidth() / 2d)));
// With height 1280 and scale 2, the 480 px panel gets top 640 - 240 = 400. The (int) cast
// truncates any half pixel.
views.get("dgvmapas").vw.setTop((int)((100d / 100 * height) / 2d - (views.get("dgvmapas").vw.getHeight() / 2d)));
}
}
