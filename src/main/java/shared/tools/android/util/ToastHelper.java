/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package shared.tools.android.util;

import android.widget.Toast;

import com.ixtetix.app.App;

public class ToastHelper {
    public static void show(String text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
