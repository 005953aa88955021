// Stand-in of B4A's Msgbox: the modal message boxes, which wait for the answer by running the
// main thread's message queue until the dialog closes. Not B4A's code.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog visible;

    /** Closes the dialog that is showing (when its activity pauses). */
    public static void dismiss(boolean closing) {
        if (visible != null) {
            isDismissing = true;
            visible.dismiss();
            visible = null;
        }
    }

    /**
     * Shows b modal with the buttons that have a text and the icon, running the main queue until it
     * closes; returns the DialogResponse of the button that closed it. onPositive, when given, runs
     * as the positive button closes it.
     */
    public static int showModal(BA ba, AlertDialog.Builder b, String positive, String cancel, String negative,
            Bitmap icon, final Runnable onPositive) {
        final int[] result = {AlertDialog.BUTTON_NEUTRAL};
        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                result[0] = which;
                if (which == AlertDialog.BUTTON_POSITIVE && onPositive != null)
                    onPositive.run();
            }
        };
        if (positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative.length() > 0)
            b.setNegativeButton(negative, l);
        if (icon != null)
            b.setIcon(new BitmapDrawable(ba.getUiContext().getResources(), icon));
        final boolean[] done = {false};
        Dialog dialog = b.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                done[0] = true;
            }
        });
        dialog.setCancelable(false);
        visible = dialog;
        dialog.show();
        waitUntil(done);
        visible = null;
        return result[0];
    }

    public static AlertDialog.Builder builder(BA ba, CharSequence message, CharSequence title) {
        return new AlertDialog.Builder(ba.getUiContext()).setMessage(message).setTitle(title);
    }

    /** Runs the main looper's messages one by one until done[0] is set. */
    public static void waitUntil(boolean[] done) {
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (!done[0]) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null)
                    return;
                msg.getTarget().dispatchMessage(msg);
                Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
                recycle.setAccessible(true);
                recycle.invoke(msg);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
