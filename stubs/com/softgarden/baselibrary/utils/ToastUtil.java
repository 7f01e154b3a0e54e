// Stand-in for the softgarden base library's context-free toast: shows on the running application.
package com.softgarden.baselibrary.utils;

import android.app.ActivityThread;
import android.widget.Toast;

public class ToastUtil {
    /** duration in milliseconds: up to 2 s is a short toast, longer a long one */
    public static void show(String text, int duration) {
        Toast.makeText(ActivityThread.currentApplication(), text,
                duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
