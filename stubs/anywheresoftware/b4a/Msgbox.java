// Stand-in of B4A's Msgbox: the modal message boxes, which wait for the answer by running the
// main thread's message queue until the dialog closes. Not B4A's code.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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

    /** Shows dialog and runs the main queue until it is dismissed; returns the button that closed it. */
    public static int showModal(final Dialog dialog, final int[] result) {
        final boolean[] done = {false};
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

    /** A listener that records which button closed the dialog in result[0]. */
    public static DialogInterface.OnClickListener recorder(final int[] result) {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                result[0] = which;
            }
        };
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
