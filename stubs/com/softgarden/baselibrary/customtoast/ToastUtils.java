// Stand-in for the softgarden base library's custom toast: a plain Toast.
package com.softgarden.baselibrary.customtoast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
