/*
 * One static field holds the current dialog for every screen at once.
 */
package shared.app.core.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One loading dialog at a time: show() keeps the one already showing, dismiss() closes it.
 */
public class LoadingDialogHelper {
    private static ProgressDialog dialog;

    public static void show(Activity activity) {
        // A new dialog is made only when none is showing, so a second show() while one is up does
        // nothing, even from another activity.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field lets the next show() make a fresh dialog.
            dialog = null;
        }
    }
}
