/*
 * Sets the window's status bar colour; setStatusBarColor needs API 21 or later.
 */
package shared.statusbar.util;

import android.app.Activity;

public class StatusBarHelper {
    public static void setColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
