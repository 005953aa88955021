/*
 * Lays out the current-user screen in order, one view after another. The title, a centred image
 * and three label and text-field rows stack from the top, and the sv view fills what remains above
 * the footer. A row of icon buttons runs along the bottom. Each top is computed from heights set
 * on earlier lines, so the statements depend on their order.
 */
package belvolio.platformagps.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_usuario_actual {

    /**
     * Every key read below must be in the views map, since each lookup is used directly; width and
     * height are the layout's pixel size.
     */
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                  int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        views.get("lbltitulo").vw.setLeft((int)(0d));
        views.get("lbltitulo").vw.setTop((int)(0d));
        views.get("lbltitulo").vw.setHeight((int)(1d * 35 * scale));
        views.get("lbltitulo").vw.setWidth((int)(1d * width));
        views.get("lblpie").vw.setHeight((int)(1d * 45 * scale));
        views.get("lblpie").vw.setWidth((int)(1d * width));
        views.get("lblpie").vw.setLeft((int)(0d));
        views.get("lblpie").vw.setTop((int)(1d * height - views.get("lblpie").vw.getHeight()));
        views.get("imageview1").vw.setWidth((int)(1d * 100 * scale));
        views.get("imageview1").vw.setHeight((int)(1d * 100 * scale));
        // Centres the image under the title: with width 480 and scale 2 it is 200 wide at left 240
        // - 100 = 140, and the next line puts its top at 70 + 10 = 80.
        views.get("imageview1").vw.setLeft((int)(1d * width * 0.5d - views.get("imageview1").vw.getWidth() / 2d));
        views.get("imageview1").vw.setTop((int)(views.get("lbltitulo").vw.getHeight() + 1d * 5 * scale));
        views.get("label1").vw.setHeight((int)(1d * 35 * scale));
        // Labels take 15% of the width and text fields 80%. Each field starts 10 * scale after
        // label1's width: with width 480 and scale 2, that is 72 + 20 = 92.
        views.get("label1").vw.setWidth((int)(1d * width * 0.15));
        views.get("label1").vw.setLeft((int)(1d * 5 * scale));
        views.get("label1").vw.setTop((int)(views.get("lbltitulo").vw.getHeight() + views.get("imageview1").vw.getHeight() + 1d * 15 * scale));
        views.get("txtusuario").vw.setHeight((int)(1d * 35 * scale));
        views.get("txtusuario").vw.setWidth((int)(1d * width * 0.8));
        views.get("txtusuario").vw.setLeft((int)(views.get("label1").vw.getWidth() + 1d * 10 * scale));
        views.get("txtusuario").vw.setTop((int)(views.get("lbltitulo").vw.getHeight() + views.get("imageview1").vw.getHeight() + 1d * 15 * scale));
        views.get("label2").vw.setHeight((int)(1d * 35 * scale));
        views.get("label2").vw.setWidth((int)(1d * width * 0.15));
        views.get("label2").vw.setLeft((int)(1d * 5 * scale));
        // Each row's top sums the title, the image and the rows above, plus a gap that grows by 5
        // * scale per row. With height 800 and scale 2, the rows start at 300, 380 and 460.
        views.get("label2").vw.setTop((int)(views.get("lbltitulo").vw.getHeight() + views.get("imageview1").vw.getHeight() + views.get("label1").vw.getHeight() + 1d * 20 * scale));
        views.get("txtmovil").vw.setHeight((int)(1d * 35 * scale));
        views.get("txtmovil").vw.setWidth((int)(1d * width * 0.8));
        views.get("txtmovil").vw.setLeft((int)(views.get("label1").vw.getWidth() + 1d * 10 * scale));
        views.get("txtmovil").vw.setTop((int)(views.get("lbltitulo").vw.getHeight() + views.get("imageview1").vw.getHeight() + views.get("label1").vw.getHeight() + 1d * 20 * scale));
        views.get("label3").vw.setHeight((int)(1d * 35 * scale));
        views.get("label3").vw.setWidth((int)(1d * width * 0.15));
        views.get("label3").vw.setLeft((int)(1d * 5 * scale));
        views.get("label3").vw.setTop((int)(views.get("lbltitulo").vw.getHeight() + views.get("imageview1").vw.getHeight() + views.get("label1").vw.getHeight() + views.get("label2").vw.getHeight() + 1d * 25 * scale));
        views.get("txtcorreo").vw.setHeight((int)(1d * 35 * scale));
        views.get("txtcorreo").vw.setWidth((int)(1d * width * 0.8));
        views.get("txtcorreo").vw.setLeft((int)(views.get("label1").vw.getWidth() + 1d * 10 * scale));
        views.get("txtcorreo").vw.setTop((int)(views.get("lbltitulo").vw.getHeight() + views.get("imageview1").vw.getHeight() + views.get("label1").vw.getHeight() + views.get("label2").vw.getHeight() + 1d * 25 * scale));
        views.get("btguardar").vw.setHeight((int)(1d * 35 * scale));
        views.get("btguardar").vw.setWidth((int)(1d * width * 0.2));
        views.get("btguardar").vw.setLeft((int)(1d * 5 * scale));
        views.get("btguardar").vw.setTop((int)(1d * height - views.get("lblpie").vw.getHeight() - views.get("btguardar").vw.getHeight() - 1d * 5 * scale));
        views.get("sv").vw.setWidth((int)(1d * width * 0.95));
        // sv gets the height left after the footer, title, image, three label rows and 40 * scale.
        // With height 800 and scale 2, that is 800 - 90 - 70 - 200 - 210 - 80 = 150.
        views.get("sv").vw.setHeight((int)(1d * height - views.get("lblpie").vw.getHeight() - views.get("lbltitulo").vw.getHeight() - views.get("label1").vw.getHeight() - views.get("label2").vw.getHeight() - views.get("label3").vw.getHeight() - views.get("imageview1").vw.getHeight() - 1d * 40 * scale));
        views.get("sv").vw.setLeft((int)(1d * width * 0.02));
        // sv starts 5 * scale below the bottom of label3, read from its top plus height: 460 + 70
        // + 10 = 540 in the example.
        views.get("sv").vw.setTop((int)(views.get("label3").vw.getTop() + views.get("label3").vw.getHeight() + 1d * 5 * scale));
        // btguardar's size and position are set again here. These last values are what the
        // following buttons measure from, and its top now ignores the footer.
        views.get("btguardar").vw.setHeight((int)(1d * 35 * scale));
        views.get("btguardar").vw.setWidth((int)(1d * 35 * scale));
        views.get("btguardar").vw.setLeft((int)(1d * 5 * scale));
        views.get("btguardar").vw.setTop((int)(1d * height - views.get("btguardar").vw.getHeight() - 1d * 5 * scale));
        views.get("btdispositivos").vw.setHeight((int)(1d * 35 * scale));
        views.get("btdispositivos").vw.setWidth((int)(1d * 35 * scale));
        // The icon buttons go left to right, each offset by the widths of the buttons before it.
        // With scale 2, btguardar is at 10, btdispositivos at 90, bteliminar at 170 and
        // btresetearpassword at 250.
        views.get("btdispositivos").vw.setLeft((int)(1d * 10 * scale + views.get("btguardar").vw.getWidth()));
        // Every button shares btguardar's height and bottom margin, so the row lines up at 800 -
        // 70 - 10 = 720 with height 800 and scale 2.
        views.get("btdispositivos").vw.setTop((int)(1d * height - views.get("btguardar").vw.getHeight() - 1d * 5 * scale));
        views.get("bteliminar").vw.setHeight((int)(1d * 35 * scale));
        views.get("bteliminar").vw.setWidth((int)(1d * 35 * scale));
        views.get("bteliminar").vw.setLeft((int)(1d * 10 * scale + views.get("btguardar").vw.getWidth() + views.get("btdispositivos").vw.getWidth() + 1d * 5 * scale));
        views.get("bteliminar").vw.setTop((int)(1d * height - views.get("btguardar").vw.getHeight() - 1d * 5 * scale));
        views.get("btresetearpassword").vw.setHeight((int)(1d * 35 * scale));
        views.get("btresetearpassword").vw.setWidth((int)(1d * 35 * scale));
        views.get("btresetearpassword").vw.setLeft((int)(1d * 10 * scale + views.get("btguardar").vw.getWidth() + views.get("btdispositivos").vw.getWidth() + views.get("bteliminar").vw.getWidth() + 1d * 10 * scale));
        views.get("btresetearpassword").vw.setTop((int)(1d * height - views.get("btguardar").vw.getHeight() - 1d * 5 * scale));

    }
}
