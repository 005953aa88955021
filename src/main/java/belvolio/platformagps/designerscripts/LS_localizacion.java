/*
 * Lays out one screen's views by name for a pixel Width, Height and Scale: LayoutBuilder first
 * scales every view, then chosen views get explicit sizes and positions that override it. A
 * 45-unit top bar holds a title label and a row of buttons packed against its right edge. A bottom
 * bar holds seven equally spaced buttons, and wblocalizacion fills the space between the two bars,
 * with gmapa and dgvdispositivos sized to it. Several other views are centred on the screen, and
 * pnlpdi stacks its fields top to bottom. Many values read sizes set earlier in the same method,
 * so the order of statements matters.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_localizacion {


/**
 * Each key must be present in views, because every views.get result is dereferenced at once and a
 * missing name throws. Sizes are design units times Scale, truncated by the int casts; for
 * example, 2.5 units at Scale 3 gives 7.
 */
public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width , int Height  , float Scale ) {

//Posicionar componentes en la pantalla
LayoutBuilder.setScaleRate(0.3d);
     LayoutBuilder.scaleAll(views);
	views.get("pnltitulo").vw.setHeight((int)(45d*Scale));
	views.get("pnltitulo").vw.setWidth((int)(1d*Width));
	views.get("pnltitulo").vw.setLeft(0);
	views.get("pnltitulo").vw.setTop(0);
	views.get("imgunidad").vw.setLeft((int)(0.03d*Width));
	views.get("imgunidad").vw.setTop((int)(0.07d*Height));
        views.get("imgunidad").vw.setHeight((int)(100d*Scale));
	views.get("imgunidad").vw.setWidth((int)(100d*Scale));
	views.get("lbltitulo").vw.setHeight((int)(45d*Scale));
	// Width left for the title up to btpdi, after subtracting the five 40-unit buttons and the
	// 17.5 units of margin and gaps right of btpdi; this reads the buttons' widths before their own
	// sizes are set further down, so it uses whatever width scaleAll left them. Example at Width 720,
	// Scale 2 with all five at 80: 720 - 400 - 35 = 285.
	views.get("lbltitulo").vw.setWidth((int)  (1d* Width - views.get ("btdispositivos").vw.getWidth() - views.get ("btpdi").vw.getWidth () - views.get ("btconfiguracion").vw.getWidth () - views.get ("btcompartir").vw.getWidth () - views.get ("btllamar").vw.getWidth () - 17.5d*Scale));
	views.get("lbltitulo").vw.setLeft((int)  (0d + views.get ("btdispositivos").vw.getWidth ()    ));
	views.get("lbltitulo").vw.setTop(0);
	views.get("btdispositivos").vw.setHeight((int)(40d*Scale));
	views.get("btdispositivos").vw.setWidth((int)(40d*Scale));
	views.get("btdispositivos").vw.setLeft((int)(5d*Scale));
	views.get("btdispositivos").vw.setTop((int)(2.5d*Scale));
	views.get("btllamar").vw.setHeight((int)(40d*Scale));
	views.get("btllamar").vw.setWidth((int)(40d*Scale));
	views.get("btllamar").vw.setTop((int)(2.5d*Scale));
	// Right-aligned 2.5 units in from the edge. At Width 720 and Scale 2 its width is 80, so its
	// left is 720 - 5 - 80 = 635.
	views.get("btllamar").vw.setLeft((int)(1d* Width - 2.5d*Scale - views.get ("btllamar").vw.getWidth () ));
	views.get("btcompartir").vw.setHeight((int)(40d*Scale));
	views.get("btcompartir").vw.setWidth((int)(40d*Scale));
	views.get("btcompartir").vw.setTop((int)(2.5d*Scale));
	// Each button to the left of btllamar subtracts the widths of all buttons to its right plus 5
	// units for each gap. Tracing Width 720 and Scale 2 gives 545, 455 and 365 for btcompartir,
	// btconfiguracion and btpdi, leaving 10 pixels between neighbours.
	views.get("btcompartir").vw.setLeft((int)  (views.get ("btllamar").vw.getLeft() - views.get ("btcompartir").vw.getWidth() - 5d*Scale  ));
	views.get("btconfiguracion").vw.setHeight((int)(40d*Scale));
	views.get("btconfiguracion").vw.setWidth((int)(40d*Scale));
	views.get("btconfiguracion").vw.setTop((int)(2.5d*Scale));
	views.get("btconfiguracion").vw.setLeft((int)  (views.get ("btllamar").vw.getLeft() - views.get ("btcompartir").vw.getWidth() - views.get ("btconfiguracion").vw.getWidth() - 10d*Scale  ));
	views.get("btpdi").vw.setHeight((int)(40d*Scale));
	views.get("btpdi").vw.setWidth((int)(40d*Scale));
	views.get("btpdi").vw.setTop((int)(2.5d*Scale));
	views.get("btpdi").vw.setLeft((int)  (views.get ("btllamar").vw.getLeft() - views.get ("btcompartir").vw.getWidth() - views.get ("btconfiguracion").vw.getWidth() - views.get ("btpdi").vw.getWidth() - 15d*Scale  ));
	views.get("pnlbotones").vw.setHeight((int)(45d*Scale));
	views.get("pnlbotones").vw.setWidth((int)(1d*Width));
	views.get("pnlbotones").vw.setLeft(0);
	// Bottom-anchored 3 units above the screen edge using its own height just set, so the height
	// must be assigned before this line.
	views.get("pnlbotones").vw.setTop((int)  (1d* Height - views.get("pnlbotones").vw.getHeight() - 3d*Scale ));
	views.get("lblpie").vw.setHeight((int)(45d*Scale));
	views.get("lblpie").vw.setWidth((int)(1d*Width));
	views.get("lblpie").vw.setLeft(0);
	views.get("lblpie").vw.setTop((int)(1d* Height - views.get ("lblpie").vw.getHeight() - 3d*Scale ));
	views.get("btinfo").vw.setHeight((int)(40d*Scale));
	views.get("btinfo").vw.setWidth((int)(40d*Scale));
	views.get("btinfo").vw.setTop((int)(5d*Scale));
	// The seven bottom buttons use left = (40k + 5 + 2k) units for k = 0..6, a 40-unit button plus
	// a 2-unit gap per step. That gives 5, 47, 89 up to 257, so the row ends at 297 units.
	views.get("btinfo").vw.setLeft((int)(5d*Scale));
	views.get("btcapas").vw.setHeight((int)(40d*Scale));
	views.get("btcapas").vw.setWidth((int)(40d*Scale));
	views.get("btcapas").vw.setTop((int)(5d*Scale));
	views.get("btcapas").vw.setLeft((int)(40d*Scale*1d+7d*Scale));
	views.get("btlocalizame").vw.setHeight((int)(40d*Scale));
	views.get("btlocalizame").vw.setWidth((int)(40d*Scale));
	views.get("btlocalizame").vw.setTop((int)(5d*Scale));
	views.get("btlocalizame").vw.setLeft((int)(40d*Scale*2d+9d*Scale));
	views.get("btcomandos").vw.setHeight((int)(40d*Scale));
	views.get("btcomandos").vw.setWidth((int)(40d*Scale));
	views.get("btcomandos").vw.setTop((int)(5d*Scale));
	views.get("btcomandos").vw.setLeft((int)(40d*Scale*3d+11d*Scale));
	views.get("bttrafico").vw.setHeight((int)(40d*Scale));
	views.get("bttrafico").vw.setWidth((int)(40d*Scale));
	views.get("bttrafico").vw.setTop((int)(5d*Scale));
	views.get("bttrafico").vw.setLeft((int)(40d*Scale*4d+13d*Scale));
	views.get("bthistorial").vw.setHeight((int)(40d*Scale));
	views.get("bthistorial").vw.setWidth((int)(40d*Scale));
	views.get("bthistorial").vw.setTop((int)(5d*Scale));
	views.get("bthistorial").vw.setLeft((int)(40d*Scale*5d+15d*Scale));
	views.get("btregla").vw.setHeight((int)(40d*Scale));
	views.get("btregla").vw.setWidth((int)(40d*Scale));
	views.get("btregla").vw.setTop((int)(5d*Scale));
	views.get("btregla").vw.setLeft((int)(40d*Scale*6d+17d*Scale));
	views.get("wblocalizacion").vw.setLeft(0);
	// Starts right under the title bar, so pnltitulo's height must already be set.
	views.get("wblocalizacion").vw.setTop(views.get ("pnltitulo").vw.getHeight());
	views.get("wblocalizacion").vw.setWidth((int)(1d*Width));
	// Screen height minus both bars and one unit. At Height 1280 and Scale 2 this is 1280 - 90 -
	// 90 - 2 = 1098.
	views.get("wblocalizacion").vw.setHeight((int)(1d* Height -  views.get("pnltitulo").vw.getHeight() - views.get("pnlbotones").vw.getHeight()-1d*Scale ));
	views.get("gmapa").vw.setLeft(0);
	views.get("gmapa").vw.setTop(0);
	views.get("gmapa").vw.setWidth(views.get("wblocalizacion").vw.getWidth());
	// The top and left of 0 and the width copied from wblocalizacion make gmapa match that view,
	// one unit shorter.
	views.get("gmapa").vw.setHeight((int)(views.get ("wblocalizacion").vw.getHeight()-1d*Scale ));
	views.get("dgvdispositivos").vw.setLeft(0);
	views.get("dgvdispositivos").vw.setTop(0);
	views.get("dgvdispositivos").vw.setHeight(views.get("wblocalizacion").vw.getHeight());
	views.get("dgvdispositivos").vw.setWidth(views.get("wblocalizacion").vw.getWidth());
	views.get("dgvcomandos").vw.setWidth((int)((1d*Width)*0.80d));
	views.get("dgvcomandos").vw.setHeight((int)((1d*Height)*0.5d));
	// Centres horizontally by taking half the view's own width off the screen midpoint. At 720 x
	// 1280 the view is 576 wide, so its left is 360 - 288 = 72. The same pattern repeats for
	// dgvmapas, webinfo, pnlhistorial and pnlpdi.
	views.get("dgvcomandos").vw.setLeft((int) ( (1d*Width) *0.5d - (views.get ("dgvcomandos").vw.getWidth() / 2d )   ));
	// Vertical centring of the 640-pixel height in the 720 x 1280 example gives a top of 640 - 320
	// = 320.
	views.get("dgvcomandos").vw.setTop((int) ( ((1d*Height)*.5d) - (views.get ("dgvcomandos").vw.getHeight () / 2d )   ));
	views.get("dgvmapas").vw.setWidth((int)((1d*Width)*0.80d));
	views.get("dgvmapas").vw.setHeight((int)(240d*Scale));
	views.get("dgvmapas").vw.setLeft((int) ( (1d*Width) *0.5d - (views.get ("dgvmapas").vw.getWidth() / 2d )   ));
	views.get("dgvmapas").vw.setTop((int) ( ((1d*Height)*.5d) - (views.get ("dgvmapas").vw.getHeight () / 2d )   ));
	views.get("webinfo").vw.setWidth((int)((1d*Width)*0.80d));
	views.get("webinfo").vw.setHeight((int)((1d*Height)*0.7d));
	views.get("webinfo").vw.setLeft((int) ( (1d*Width) *0.5d - (views.get ("webinfo").vw.getWidth() / 2d )   ));
	views.get("webinfo").vw.setTop((int) ( ((1d*Height)*.5d) - (views.get ("webinfo").vw.getHeight () / 2d )   ));
	views.get("imgalarma").vw.setHeight((int)(40d*Scale));
	views.get("imgalarma").vw.setWidth((int)(40d*Scale));
	views.get("imgalarma").vw.setTop((int)(5d*Scale));
	// Pinned 5 units from the right edge and 5 from the top, the same inset the first bottom
	// button has on the left.
	views.get("imgalarma").vw.setLeft((int)(1d* Width - views.get ("imgalarma").vw.getWidth() - 5d*Scale  ));
	views.get("notificacion_img").vw.setWidth((int)(150d*Scale));
	// Centred on half of Width using the 150-unit width just set; the height and top below follow
	// the same order.
	views.get("notificacion_img").vw.setLeft((int) ( (1d*Width)/2d - (views.get ("notificacion_img").vw.getWidth() /2d)  ));
	views.get("notificacion_img").vw.setHeight((int)(150d*Scale));
	views.get("notificacion_img").vw.setTop((int) ( (1d*Height)/2d - (views.get ("notificacion_img").vw.getHeight() /2d)  ));
	views.get("pnlhistorial").vw.setWidth((int)(300d*Scale));
	views.get("pnlhistorial").vw.setHeight((int)(100d*Scale));
	views.get("pnlhistorial").vw.setLeft((int) ( (1d*Width) *0.5d - (views.get ("pnlhistorial").vw.getWidth() / 2d )   ));
	views.get("pnlhistorial").vw.setTop((int) ( ((1d*Height)*.5d) - (views.get ("pnlhistorial").vw.getHeight () / 2d )   ));
	views.get("lblhistorial").vw.setLeft(0);
	views.get("lblhistorial").vw.setTop(0);
	// Only the width is tied to pnlhistorial; the height stays as scaleAll left it.
	views.get("lblhistorial").vw.setWidth(views.get("pnlhistorial").vw.getWidth());
	views.get("barrahistorial").vw.setHeight((int)(70d*Scale));
	views.get("barrahistorial").vw.setWidth((int)(1d*Width));
	views.get("barrahistorial").vw.setLeft(0);
	// Bottom-anchored the same way as pnlbotones but 70 units tall.
	views.get("barrahistorial").vw.setTop((int)  (1d* Height - views.get("barrahistorial").vw.getHeight() - 3d*Scale ));
	views.get("bhistorial").vw.setLeft(0);
	views.get("bhistorial").vw.setWidth(views.get("barrahistorial").vw.getWidth());
	// Starts 3 units right of btruta, using btruta's scaled position and size because this method
	// never sets them.
	views.get("lblinfohistorial").vw.setLeft((int) (views.get ("btruta").vw.getLeft() + views.get ("btruta").vw.getWidth() + 3d*Scale ));
	// Fills the rest of barrahistorial to the right of btruta: 10 units come off the width, 3 of them
	// for the gap on the left, so 7 are left free on the right.
	views.get("lblinfohistorial").vw.setWidth((int)(views.get("barrahistorial").vw.getWidth() - (views.get ("btruta").vw.getLeft() + views.get ("btruta").vw.getWidth() + 10d*Scale )));
	views.get("pnllinks").vw.setWidth((int)((1d*Width)*0.80d));
	views.get("pnllinks").vw.setHeight((int)(70d*Scale));
	// A 10% left margin with 80% width leaves the same 10% on the right, which centres it without
	// reading the width back.
	views.get("pnllinks").vw.setLeft((int)((1d*Width)*0.10d));
	views.get("pnllinks").vw.setTop((int) ( ((1d*Height)*.5d) - (views.get ("pnllinks").vw.getHeight () / 2d )   ));
	views.get("lbllinks").vw.setLeft(0);
	views.get("lbllinks").vw.setTop(0);
	views.get("lbllinks").vw.setWidth(views.get("pnllinks").vw.getWidth());
	views.get("lbllinks").vw.setHeight((int)(30d*Scale));
	views.get("txtlinknombre").vw.setLeft(0);
	// Placed directly below lbllinks. The 30-unit label plus this 40-unit field fill exactly the
	// 70-unit height of pnllinks.
	views.get("txtlinknombre").vw.setTop(views.get("lbllinks").vw.getHeight());
	views.get("txtlinknombre").vw.setWidth(views.get("pnllinks").vw.getWidth());
	views.get("txtlinknombre").vw.setHeight((int)(40d*Scale));
	views.get("pnlpdi").vw.setWidth((int)(300d*Scale));
	views.get("pnlpdi").vw.setHeight((int)(260d*Scale));
	views.get("pnlpdi").vw.setLeft((int) ( (1d*Width) *0.5d - (views.get ("pnlpdi").vw.getWidth() / 2d )   ));
	views.get("pnlpdi").vw.setTop((int) ( ((1d*Height)*.5d) - (views.get ("pnlpdi").vw.getHeight () / 2d )   ));
	views.get("txtnombrepdi").vw.setWidth((int)(300d*Scale));
	views.get("txtnombrepdi").vw.setHeight((int)(50d*Scale));
	views.get("txtnombrepdi").vw.setLeft(0);
	views.get("txtnombrepdi").vw.setTop(0);
	views.get("txtcomentarios").vw.setHeight((int)(75d*Scale));
	views.get("txtcomentarios").vw.setWidth((int)(300d*Scale));
	views.get("txtcomentarios").vw.setLeft(0);
	// Below the name field with a 5-unit gap: at Scale 1 the name field covers 0 to 50 and this
	// field starts at 55.
	views.get("txtcomentarios").vw.setTop((int) (views.get ("txtnombrepdi").vw.getHeight() + 5d*Scale ));
	views.get("txtimagen").vw.setWidth((int)(300d*Scale));
	views.get("txtimagen").vw.setHeight((int)(50d*Scale));
	views.get("txtimagen").vw.setLeft(0);
	// Adds both heights above it plus two 5-unit gaps, so at Scale 1 it starts at 50 + 75 + 10 =
	// 135 and ends at 185.
	views.get("txtimagen").vw.setTop((int)  (views.get ("txtnombrepdi").vw.getHeight() + views.get("txtcomentarios").vw.getHeight() + 10d*Scale ));
	views.get("btagregarpdi").vw.setWidth((int)(200d*Scale));
	views.get("btagregarpdi").vw.setHeight((int)(50d*Scale));
	// Centered in the 300-unit pnlpdi that holds it.
	views.get("btagregarpdi").vw.setLeft((int) ( views.get ("pnlpdi").vw.getWidth() *0.5d - (views.get ("btagregarpdi").vw.getWidth() / 2d )   ));
	// Continues the stack with a third 5-unit gap: at Scale 1 the top is 50 + 75 + 50 + 15 = 190
	// and the bottom 240, inside the 260-unit panel.
	views.get("btagregarpdi").vw.setTop((int)  (views.get ("txtnombrepdi").vw.getHeight() + views.get("txtcomentarios").vw.getHeight() + views.get("txtimagen").vw.getHeight() + 15d*Scale ));
}
}
