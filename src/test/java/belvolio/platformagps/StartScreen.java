/*
 * Starts main_2 the same way the start test does and waits for the licence message dialog. It then
 * prints every visible non-empty text of the activity's view tree and of the dialog's view tree.
 * Finally it composes a PNG from the screen, a half-transparent black layer and the dialog drawn
 * centred on top.
 */
package belvolio.platformagps;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command (README): the stand-in servers up, the manifest's launcher activity (main_2)
 * launched as the host would, the texts the screen shows printed and a PNG of it saved.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen extends AppHarness {
    @Test
    public void start() throws Exception {
        main_2 a = Robolectric.buildActivity(main_2.class).setup().get();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        View screen = a.getWindow().getDecorView();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        View dialog = d.getWindow().getDecorView();
        printTexts(screen);
        printTexts(dialog);
        Bitmap b = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        screen.draw(c);
        // 0x80000000 is black at alpha 128, which dims the screen to about half behind the dialog.
        c.drawColor(0x80000000);
        // The dialog is centred: for example, a 1080 px wide screen and an 800 px wide dialog give
        // an x offset of (1080 - 800) / 2 = 140.
        c.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
        dialog.draw(c);
        // The "start.png" system property can override the output path; the target folder must
        // already exist for the stream to open.
        String file = System.getProperty("start.png", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void printTexts(View v) {
        // An invisible view returns before its children are visited, so text inside a hidden group
        // is never printed.
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println("text: " + ((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                printTexts(((ViewGroup) v).getChildAt(i));
    }
}
